// Stand-in for the YouTube player view (YouTube Android Player API, not served as a jar here): an empty FrameLayout
// that plays nothing. initialize() hands the listener, later on the main thread, a player that only records what it
// was asked: the video id cued or loaded, and whether it is playing.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import standin.MainThread;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private String videoId;
    private boolean playing;
    private boolean released;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        released = false;
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, new RecordingPlayer(), false);
            }
        });
    }

    /** Stand-in only: the video id last cued or loaded. */
    public String getVideoId() {
        return videoId;
    }

    /** Stand-in only: whether the player was last asked to play. */
    public boolean isPlaying() {
        return playing;
    }

    private final class RecordingPlayer implements YouTubePlayer {
        @Override
        public void cueVideo(String id) {
            videoId = id;
            playing = false;
        }

        @Override
        public void loadVideo(String id) {
            videoId = id;
            playing = !released;
        }

        @Override
        public void play() {
            playing = !released && videoId != null;
        }

        @Override
        public void pause() {
            playing = false;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void release() {
            released = true;
            playing = false;
        }

        @Override
        public void setShowFullscreenButton(boolean show) {
        }
    }
}
