package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain dialog kept by the home screens as a field for their pop-ups.
 */
public class AppDialog extends Dialog {

    public AppDialog(Context context) {
        super(context);
    }
}
