// Stand-in for the YouTube player initialisation outcome (YouTube Android Player API, not served as a jar here).
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR,
    SERVICE_MISSING
}
