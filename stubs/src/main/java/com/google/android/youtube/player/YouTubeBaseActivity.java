// Stand-in for the YouTube player host activity (YouTube Android Player API, not served as a jar here).
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
