/*
 * Each app-specific method builds a plain-text message and passes it to shareWith. shareWith
 * limits the send intent to that app's package and shows a toast when the app is missing.
 * shareToAll leaves the choice of app to the system chooser.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

/**
 * Shares a workout summary through a chosen app, or through the system chooser.
 */
public class ShareHelper {

    public static void shareOnFacebook(Activity activity, String text, String url) {
        shareWith(activity, "com.facebook.katana", text + "\n" + url, "Facebook");
    }

    public static void shareOnWhatsapp(Activity activity, String text) {
        shareWith(activity, "com.whatsapp", text, "WhatsApp");
    }

    public static void shareOnTwitter(Activity activity, String text, String url, String via, String hashtags) {
        // With text "Done", url "u", via "app" and hashtags "fit", the message is "Done", a line
        // break, then "u via @app #fit"; only one # is added, whatever hashtags holds.
        StringBuilder message = new StringBuilder(text).append("\n").append(url);
        if (via != null && !via.isEmpty()) {
            message.append(" via @").append(via);
        }
        if (hashtags != null && !hashtags.isEmpty()) {
            message.append(" #").append(hashtags);
        }
        shareWith(activity, "com.twitter.android", message.toString(), "Twitter");
    }

    public static void shareToAll(Activity activity, String text) {
        activity.startActivity(Intent.createChooser(textIntent(text), "Share via"));
    }

    public static Intent textIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    public static void shareWith(Activity activity, String packageName, String text, String appName) {
        Intent intent = textIntent(text);
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, appName + " is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
