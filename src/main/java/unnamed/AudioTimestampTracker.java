/*
 * Tracks an AudioTrack's playback timestamp across frame-counter wrap-around: each successful
 * updateTimestamp reads a fresh AudioTimestamp, and the getters return its nano time and a frame
 * position widened by a wrap count. Reset must clear that count whenever tracking restarts on a
 * track.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.AudioTimestamp;
import android.media.AudioTrack;

@TargetApi(19)
public final class AudioTimestampTracker extends AudioPositionTracker {
    public long lastFramePosition;
    public long unwrappedFramePosition;
    public long wrapCount;
    public final AudioTimestamp timestamp = new AudioTimestamp();

    public AudioTimestampTracker() {
        super(null);
    }

    @Override
    public final void reset(AudioTrack audioTrack, boolean z) {
        super.reset(audioTrack, z);
        this.wrapCount = 0;
        this.lastFramePosition = 0;
        this.unwrappedFramePosition = 0;
    }

    @Override
    public final boolean updateTimestamp() {
        // When getTimestamp returns false, every field keeps its previous value.
        boolean timestamp = this.audioTrack.getTimestamp(this.timestamp);
        if (timestamp) {
            long framePosition = this.timestamp.framePosition;
            // A smaller position than before means the 32-bit frame counter wrapped around.
            if (this.lastFramePosition > framePosition) {
                this.wrapCount++;
            }
            this.lastFramePosition = framePosition;
            // Each wrap adds 2^32 frames, e.g. after one wrap a reported position 200 yields 200 +
            // 4294967296 = 4294967496.
            this.unwrappedFramePosition = framePosition + (this.wrapCount << 32);
        }
        return timestamp;
    }

    @Override
    public final long getTimestampNanoTime() {
        return this.timestamp.nanoTime;
    }

    @Override
    public final long getTimestampFramePosition() {
        return this.unwrappedFramePosition;
    }
}
