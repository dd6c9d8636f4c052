/*
 * Builds a confirm dialog in code: Builder collects texts and listeners, and create lays out a
 * vertical white panel with an optional title, the content text and a row of up to two buttons.
 * Settings are read only in create, so every setter must come before it.
 */
package com.zalnemex.stu.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm dialog: title, content and a negative and a positive button. Each button calls its
 * listener and then closes the dialog.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        // The title feature is dropped in the constructor because a window feature has to be
        // requested before any content view is set, which create does later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private Context mContext;
        private CharSequence mTitle;
        private CharSequence mContent;
        private CharSequence mPositiveText;
        private CharSequence mNegativeText;
        private DialogInterface.OnClickListener mPositiveListener;
        private DialogInterface.OnClickListener mNegativeListener;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Resource setters resolve the text at call time through the builder's context.
         */
        public Builder setTitleText(int resId) {
            mTitle = mContext.getText(resId);
            return this;
        }

        public Builder setContentText(int resId) {
            mContent = mContext.getText(resId);
            return this;
        }

        public Builder setContentText(String text) {
            mContent = text;
            return this;
        }

        public Builder setPositiveText(int resId) {
            mPositiveText = mContext.getText(resId);
            return this;
        }

        public Builder setNegativeText(int resId) {
            mNegativeText = mContext.getText(resId);
            return this;
        }

        public Builder setPositiveClickListener(DialogInterface.OnClickListener listener) {
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeClickListener(DialogInterface.OnClickListener listener) {
            mNegativeListener = listener;
            return this;
        }

        /**
         * Builds a new dialog from the current settings, so one Builder can serve several dialogs.
         */
        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(mContext);
            // One 16dp step serves as panel padding, half of it at the bottom, and as the vertical
            // padding around the content.
            int pad = dp(16);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(pad, pad, pad, pad / 2);

            // The title view is left out when the title is null or empty; the content view is
            // always added, even with no text.
            if (!TextUtils.isEmpty(mTitle)) {
                TextView title = new TextView(mContext);
                title.setText(mTitle);
                title.setTextColor(Color.BLACK);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                title.setGravity(Gravity.CENTER);
                root.addView(title);
            }
            TextView content = new TextView(mContext);
            content.setText(mContent);
            content.setTextColor(Color.DKGRAY);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            content.setGravity(Gravity.CENTER);
            content.setPadding(0, pad, 0, pad);
            root.addView(content);

            LinearLayout buttons = new LinearLayout(mContext);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // A button appears only when its text is set, negative first so it sits on the left;
            // with neither, the button row is empty.
            if (mNegativeText != null) {
                addButton(dialog, buttons, android.R.id.button2, mNegativeText, mNegativeListener, DialogInterface.BUTTON_NEGATIVE);
            }
            if (mPositiveText != null) {
                addButton(dialog, buttons, android.R.id.button1, mPositiveText, mPositiveListener, DialogInterface.BUTTON_POSITIVE);
            }
            root.addView(buttons);

            dialog.setContentView(root);
            return dialog;
        }

        private void addButton(final CustomDialog dialog, LinearLayout parent, int id, CharSequence text,
                               final DialogInterface.OnClickListener listener, final int which) {
            Button button = new Button(mContext);
            // The buttons take the platform's button2 and button1 ids, the ones used for negative
            // and positive dialog buttons.
            button.setId(id);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener runs before dismiss, so it still sees the dialog showing; a
                        // button with no listener just closes the dialog.
                        listener.onClick(dialog, which);
                    }
                    dialog.dismiss();
                }
            });
            // Width 0 with weight 1 splits the row equally, so one button fills it and two get
            // half each.
            parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }

        private int dp(int value) {
            // Rounds to the nearest pixel, e.g. 16dp at density 1.33 is 21.28, plus 0.5 is 21.78,
            // truncated to 21.
            return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
