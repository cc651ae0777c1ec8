package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Gives the exercise tip in the user's language for the voice. No translation service is
 * configured in this build, so the tip is handed back as written (the tips are stored in
 * English); a missing text is reported as a failure.
 */
public class Translator {
    public interface Callback {
        void onSuccess(String result);

        void onFailure(String error);
    }

    public String from;
    public String to;
    public String text;

    public Translator(String from, String to, String text) {
        this.from = from;
        this.to = to;
        this.text = text;
    }

    public void execute(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (text == null || text.isEmpty()) {
                    callback.onFailure("nothing to translate");
                } else {
                    callback.onSuccess(text);
                }
            }
        });
    }
}
