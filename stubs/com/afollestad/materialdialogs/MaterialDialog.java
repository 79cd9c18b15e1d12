/*
 * Stand-in for material-dialogs' MaterialDialog (com.afollestad.material-dialogs:core). The served
 * 0.9.6.0 is built on the support library and cannot join this androidx build. This holds only what
 * the app calls: a progress dialog with a message, built through Builder.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    MaterialDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence content;
        private boolean progress;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        /**
         * Both arguments are ignored and the dialog always shows a spinning ProgressBar, whereas
         * material-dialogs shows a horizontal bar counting up to max when indeterminate is false.
         */
        public Builder progress(boolean indeterminate, int max) {
            this.progress = true;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setPadding(48, 48, 48, 48);
            if (progress) layout.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setText(content);
            text.setPadding(32, 0, 0, 0);
            layout.addView(text);
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            dialog.show();
            return dialog;
        }
    }
}
