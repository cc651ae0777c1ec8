// Stand-in for a text-animation helper library (an HTextView-like typewriter; the library is not identified):
// animateText shows the text on its TextView one character at a time on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class TextAnimator {
    private static final long CHAR_DELAY_MS = 40;

    private final TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TextAnimator(TextView textView) {
        this.textView = textView;
    }

    public void animateText(final CharSequence text) {
        handler.removeCallbacksAndMessages(null);
        textView.setText("");
        for (int i = 1; i <= text.length(); i++) {
            final int end = i;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    textView.setText(text.subSequence(0, end));
                }
            }, CHAR_DELAY_MS * i);
        }
    }
}
