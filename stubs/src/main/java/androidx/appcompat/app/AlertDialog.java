// Stand-in for AndroidX AlertDialog (not served as a jar here): a framework AlertDialog; the Builder fills in title, message, custom view, choice lists and buttons and wires their listeners.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * Extends the framework AlertDialog, while the AndroidX class extends AppCompatDialog, so
 * AppCompat theme attributes and layouts do not apply here.
 */
public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context mContext;
        private final int mTheme;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private View mView;
        private CharSequence mPositiveText;
        private CharSequence mNegativeText;
        private DialogInterface.OnClickListener mPositiveListener;
        private DialogInterface.OnClickListener mNegativeListener;
        private boolean mCancelable = true;
        private DialogInterface.OnCancelListener mOnCancelListener;
        private CharSequence[] mItems;
        private int mCheckedItem = -1;
        private boolean[] mCheckedItems;
        private boolean mMultiChoice;
        private DialogInterface.OnClickListener mItemListener;
        private DialogInterface.OnMultiChoiceClickListener mMultiChoiceListener;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            mContext = context;
            mTheme = themeResId;
        }

        /**
         * Returns the context passed in; the AndroidX Builder returns it wrapped in the dialog
         * theme, so views inflated from it there pick up that theme.
         */
        public Context getContext() {
            return mContext;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            mOnCancelListener = onCancelListener;
            return this;
        }

        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            mItems = items;
            mCheckedItem = checkedItem;
            mItemListener = listener;
            mMultiChoice = false;
            return this;
        }

        public Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems,
                DialogInterface.OnMultiChoiceClickListener listener) {
            mItems = items;
            mCheckedItems = checkedItems;
            mMultiChoiceListener = listener;
            mMultiChoice = true;
            return this;
        }

        public AlertDialog create() {
            final AlertDialog dialog = new AlertDialog(mContext, mTheme);
            if (mTitle != null) dialog.setTitle(mTitle);
            if (mMessage != null) dialog.setMessage(mMessage);
            View content = mView;
            // Items are shown even when a message is set; in AndroidX a message takes the content
            // area and the choice list is not shown.
            if (mItems != null) {
                ListView list = choiceList(dialog);
                if (mView != null) {
                    LinearLayout both = new LinearLayout(mContext);
                    both.setOrientation(LinearLayout.VERTICAL);
                    both.addView(list);
                    both.addView(mView);
                    content = both;
                } else {
                    content = list;
                }
            }
            if (content != null) dialog.setView(content);
            if (mPositiveText != null) dialog.setButton(BUTTON_POSITIVE, mPositiveText, mPositiveListener);
            if (mNegativeText != null) dialog.setButton(BUTTON_NEGATIVE, mNegativeText, mNegativeListener);
            dialog.setCancelable(mCancelable);
            if (mCancelable) dialog.setCanceledOnTouchOutside(true);
            dialog.setOnCancelListener(mOnCancelListener);
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        private ListView choiceList(final AlertDialog dialog) {
            final ListView list = new ListView(mContext);
            int layout = mMultiChoice ? android.R.layout.simple_list_item_multiple_choice
                    : android.R.layout.simple_list_item_single_choice;
            list.setAdapter(new ArrayAdapter<>(mContext, layout, android.R.id.text1, mItems));
            list.setChoiceMode(mMultiChoice ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
            if (mMultiChoice) {
                for (int i = 0; mCheckedItems != null && i < mCheckedItems.length && i < mItems.length; i++) {
                    list.setItemChecked(i, mCheckedItems[i]);
                }
            } else if (mCheckedItem >= 0) {
                list.setItemChecked(mCheckedItem, true);
            }
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mMultiChoice) {
                        boolean checked = list.isItemChecked(position);
                        if (mCheckedItems != null && position < mCheckedItems.length) mCheckedItems[position] = checked;
                        if (mMultiChoiceListener != null) mMultiChoiceListener.onClick(dialog, position, checked);
                    } else if (mItemListener != null) {
                        mItemListener.onClick(dialog, position);
                    }
                }
            });
            return list;
        }
    }
}
