// Stand-in for a library internal that unnamed/AudioTimestampTracker extends: tracks an AudioTrack; this base has no timestamp.
package unnamed;

import android.media.AudioTrack;

public class AudioPositionTracker {
    public AudioTrack audioTrack;

    public AudioPositionTracker(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }

    public void reset(AudioTrack audioTrack, boolean passthrough) {
        this.audioTrack = audioTrack;
    }

    public boolean updateTimestamp() {
        return false;
    }

    public long getTimestampNanoTime() {
        throw new UnsupportedOperationException();
    }

    public long getTimestampFramePosition() {
        throw new UnsupportedOperationException();
    }
}
