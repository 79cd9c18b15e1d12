/*
 * General-purpose confirm dialog, configured only through its Builder. The builder collects the
 * message, button texts, listeners and flags, then copies them into a new dialog in build; show
 * builds the dialog and displays it. onCreate applies the copied values once the dialog is first
 * shown. A button with empty text is hidden, the checkbox row appears only on request, and full
 * width docks the window to the bottom. Calls to dismiss, including those from the buttons, notify
 * the dismiss listener.
 */
package com.cysano.common.feedback.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysano.common.R;

/**
 * 通用对话框
 */
public class ConfirmDialog extends Dialog implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = ConfirmDialog.class.getCanonicalName();
    private ButtonClickListener confirmListener;
    private ButtonClickListener cancelListener;
    private String confirmText;
    private String cancelText;
    private String message;
    private DismissListener dismissListener;
    // 是否在点击区域外将对话框关闭
    private boolean canceledOnTouchOutside;
    // 是否使其占满整个屏幕宽度
    private boolean fullWidth;

    private TextView cancelButton;
    private TextView confirmButton;
    private TextView messageView;
    private CheckBox checkBox;
    LinearLayout checkBoxContainer;

    // 是否显示复选框
    private boolean showCheckBox;

    /**
     * The button shows only when its text is non-empty. A click passes the dialog and the text to
     * the listener, then dismisses. With a null listener, clicking neither notifies nor closes the
     * dialog.
     */
    private void setupButton(final TextView button, final String text, final ButtonClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            button.setText(text);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onButtonClick(ConfirmDialog.this, text);
                        dismiss();
                    }
                }
            });
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * The listener runs after the superclass has dismissed the dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }

    /**
     * Valid only after onCreate, because checkBox is assigned there.
     */
    public boolean isCheckBoxChecked(){
        return this.checkBox.isChecked();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    public interface ButtonClickListener {
        public void onButtonClick(ConfirmDialog dialog, String text);
    }

    public interface DismissListener {
        public void onDismiss(ConfirmDialog dialog);
    }

    /**
     * With false, the window keeps the size and gravity from its theme. With true, the padding is
     * cleared, the width fills the parent, the height wraps the content and the window sits at the
     * bottom.
     */
    public void applyFullWidth(final boolean enable) {
        if (enable) {
            Window window = this.getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.FullScreenDialog);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.arb_dialog_confirm_view);
        // Uses the builder flag, which defaults to false.
        this.setCanceledOnTouchOutside(canceledOnTouchOutside);
        cancelButton = (TextView) findViewById(R.id.arb_confirm_cancel);
        confirmButton = (TextView) findViewById(R.id.arb_confirm_confirm);
        messageView = findViewById(R.id.arb_confirm_text);

        checkBoxContainer = findViewById(R.id.arb_confirm_cb_container);
        checkBox = findViewById(R.id.arb_confirm_cb);
        // 增加复选框状态监听
        checkBox.setOnCheckedChangeListener(this);

        // Only the container is toggled; the checkbox is always bound, so isCheckBoxChecked still
        // works when the row is hidden.
        if (showCheckBox) {
            checkBoxContainer.setVisibility(View.VISIBLE);
        } else {
            checkBoxContainer.setVisibility(View.GONE);
        }

        setupButton(confirmButton, confirmText, confirmListener);
        setupButton(cancelButton, cancelText, cancelListener);
        // A null message leaves the text view empty.
        messageView.setText(message);

        applyFullWidth(fullWidth);

        Log.d(TAG, "onCreate");
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private ConfirmDialog(Context context) {
        super(context, R.style.Dialog);
    }

    // 利用静态内部类进行链式处理
    public static final class Builder {
        private Context context;
        private ButtonClickListener confirmListener;
        private ButtonClickListener cancelListener;
        private DismissListener dismissListener;
        private String confirmText;
        private String cancelText;

        private String message;

        private boolean canceledOnTouchOutside;
        private boolean fullWidth;

        private boolean showCheckBox;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call creates a fresh dialog from the current settings, so the builder can be
         * reused.
         */
        public ConfirmDialog build() {
            ConfirmDialog confirmDialog = new ConfirmDialog(context);
            confirmDialog.cancelListener = cancelListener;
            confirmDialog.confirmListener = confirmListener;
            confirmDialog.dismissListener = dismissListener;
            confirmDialog.message = message;
            confirmDialog.confirmText = confirmText;
            confirmDialog.cancelText = cancelText;
            confirmDialog.fullWidth = this.fullWidth;
            confirmDialog.canceledOnTouchOutside = this.canceledOnTouchOutside;

            confirmDialog.showCheckBox = this.showCheckBox;
            return confirmDialog;
        }

        public Builder setFullWidth(boolean fullWidth) {
            this.fullWidth = fullWidth;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 设置取消按钮
         *
         * @param text     提示文字
         * @param listener 监听器
         * @return
         */
        public Builder setCancelButton(String text, ButtonClickListener listener) {
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }

        /**
         * 设置确认按钮
         *
         * @param text     提示文字
         * @param listener 监听器
         * @return
         */
        public Builder setConfirmButton(String text, ButtonClickListener listener) {
            this.confirmText = text;
            this.confirmListener = listener;
            return this;
        }

        public Builder setShowCheckBox(boolean showCheckBox) {
            this.showCheckBox = showCheckBox;
            return this;
        }

        /**
         * 显示对话框
         *
         * @return
         */
        public ConfirmDialog show() {
            // Returns the shown dialog so the caller can dismiss it later or read the checkbox.
            ConfirmDialog confirmDialog = this.build();
            confirmDialog.show();
            return confirmDialog;
        }
    }
}
