/*
 * Non-cancelable agreement dialog whose title carries two clickable phrases, with a list of
 * title/content rows below and agree and disagree buttons. Callers set the items and listeners
 * before the dialog is created, because onCreate reads them when it builds the list and wires the
 * views. Agreeing takes two taps. The first tap swaps the title and button text and hides the list
 * and content. The second tap dismisses the dialog and calls the agree listener. Disagreeing
 * dismisses and notifies at once.
 */
package com.cysano.common.feedback.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.cysano.common.R;
import com.cysano.common.feedback.model.FeedbackItem;

import core.helper.app.util.DensityUtils;
import core.helper.app.util.ScreenUtils;

import java.util.List;

/**
 * 权限弹窗
 */
public class AgreementDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = AgreementDialog.class.getCanonicalName();
    private TextView titleView;
    private TextView contentView;
    private View.OnClickListener agreeListener;
    private View.OnClickListener disagreeListener;
    private TextView agreeButton;
    private TextView disagreeButton;
    private LinkClickListener userAgreementListener;
    private LinkClickListener privacyPolicyListener;
    private RecyclerView itemsView;
    /**
     * Stays false until the first agree tap; it decides which branch onClick takes.
     */
    private boolean confirmStage = false;
    /**
     * Read only once, in setupRecyclerView during onCreate.
     */
    private List<FeedbackItem> items;

    /**
     * Receives the matched phrase text when one of the two title links is tapped.
     */
    public interface LinkClickListener {
        void onLinkClick(String text);
    }

    public AgreementDialog(Context context) {
        super(context, R.style.Dialog);
    }

    /**
     * Fills the title and content format strings with the app name. It then turns the two phrases
     * into links wherever their text appears in the title. If getAppName returns null, the
     * formatted text shows "null".
     */
    private void setupLinks() {
        String appName = getAppName(getContext());
        this.titleView.setText(getContext().getString(R.string.app_response_desc, appName));
        this.contentView.setText(getContext().getString(R.string.app_response_protocol, appName));
        // The click forwards to the user agreement listener; when none is set, the tap is ignored.
        Link userLink = new Link(getContext().getString(R.string.app_senior_proto_user_response_text))
                .setTextColor(Color.parseColor("#43A5FF"))
                .setTextColorOfHighlightedLink(Color.parseColor("#0D3D0C"))
                .setHighlightAlpha(0.4F).setUnderlined(true).setBold(true).setOnClickListener(new Link.OnClickListener() {
            public void onClick(String text) {
                if (AgreementDialog.this.userAgreementListener != null) {
                    AgreementDialog.this.userAgreementListener.onLinkClick(text);
                }
            }
        });
        // Same styling as the user link, but forwards to the privacy policy listener.
        Link privacyLink = new Link(getContext().getString(R.string.app_senior_proto_privacy_text))
                .setTextColor(Color.parseColor("#43A5FF"))
                .setTextColorOfHighlightedLink(Color.parseColor("#0D3D0C"))
                .setHighlightAlpha(0.4F).setUnderlined(true).setBold(true).setOnClickListener(new Link.OnClickListener() {
            public void onClick(String text) {
                if (AgreementDialog.this.privacyPolicyListener != null) {
                    AgreementDialog.this.privacyPolicyListener.onLinkClick(text);
                }
            }
        });
        // Links go only on the title view; the content view stays plain text.
        LinkBuilder.on(this.titleView).addLink(userLink).addLink(privacyLink).build();
    }

    /**
     * Adapter over the dialog's items; a null list counts as zero rows.
     */
    class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
        private List<FeedbackItem> items;

        ItemAdapter() {
        }

        /**
         * Binds the item at this position: its title to the title view and its content to the
         * content view.
         */
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            if (this.items == null) {
                Toast.makeText(getContext(), "权限设置为空", Toast.LENGTH_SHORT).show();
                return;
            } else {
                FeedbackItem itemInfo = this.items.get(position);
                holder.contentView.setText(itemInfo.content);
                holder.titleView.setText(itemInfo.title);
            }
        }

        /**
         * Inflates without attaching to the parent; the RecyclerView attaches the row itself.
         */
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(AgreementDialog.this.getContext()).inflate(R.layout.arb_confirm_item, parent, false);
            return new ItemViewHolder(view);
        }

        public int getItemCount() {
            if (this.items == null) {
                return 0;
            }
            return this.items.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            private TextView contentView;
            private TextView titleView;

            public ItemViewHolder(View view) {
                super(view);
                contentView = (TextView) view.findViewById(R.id.arb_confirm_item_content);
                titleView = (TextView) view.findViewById(R.id.arb_confirm_item_title);
            }
        }
    }

    /**
     * Reads the label the same way as AppInfo.getAppName. It catches every exception, not just a
     * missing package, and returns null. Being static, it needs only a context.
     */
    public static synchronized String getAppName(Context context) {
        String appName;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);

            //通过packageInfo获得labelRes，
            int labelRes = packageInfo.applicationInfo.labelRes;

            //通过resources.getString获得label
            appName = context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return appName;
    }

    /**
     * The adapter keeps the same list object that setItems stored, so calling setItems after
     * onCreate does not reach it.
     */
    private void setupRecyclerView() {
        itemsView = (RecyclerView) findViewById(R.id.arb_confirm_items);
        ItemAdapter itemAdapter = new ItemAdapter();
        itemAdapter.items = items;
        itemsView.setLayoutManager(new LinearLayoutManager(getContext()));
        itemsView.setAdapter(itemAdapter);
    }

    /**
     * The width is the screen width minus the pixel value DensityUtils gives for 80 dp. For
     * example, on a 1080-pixel-wide screen where that conversion gives 240, the width is 840. The
     * height wraps the content and the window is centered.
     */
    public void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ScreenUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(80.0F, getContext());
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.FullScreenDialog);
        }
    }

    public void setDisagreeListener(View.OnClickListener disagreeListener) {
        this.disagreeListener = disagreeListener;
    }

    public void setAgreeListener(View.OnClickListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    public void setUserAgreementListener(LinkClickListener userAgreementListener) {
        this.userAgreementListener = userAgreementListener;
    }

    public void setPrivacyPolicyListener(LinkClickListener privacyPolicyListener) {
        this.privacyPolicyListener = privacyPolicyListener;
    }

    /**
     * The two ids are checked separately. A button whose listener is null does nothing, and the
     * dialog cannot close in any other way.
     */
    public void onClick(View view) {
        if ((view.getId() == R.id.arb_confirm_agree) && (this.agreeListener != null)) {
            // Second tap: close first, then notify.
            if (this.confirmStage) {
                dismiss();
                this.agreeListener.onClick(view);
            } else {
                // First tap: switches to the confirmation text and hides the list and content, but
                // stays open.
                this.confirmStage = true;
                this.titleView.setText(getContext().getString(R.string.arb_agree_desc));
                this.agreeButton.setText(getContext().getString(R.string.arb_agree_confirm));
                this.itemsView.setVisibility(View.GONE);
                this.contentView.setVisibility(View.GONE);
            }
        }
        if ((view.getId() == R.id.arb_confirm_disagree) && (this.disagreeListener != null)) {
            dismiss();
            this.disagreeListener.onClick(view);
        }
    }

    /**
     * Back presses and outside taps are disabled, so only the two buttons can close the dialog.
     * Views are looked up before setupRecyclerView, setupLinks and setupWindow run, since those
     * methods use them.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.arb_response_dialog_view);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.titleView = findViewById(R.id.arb_confirm_title);
        this.contentView = findViewById(R.id.arb_confirm_content);
        this.agreeButton = findViewById(R.id.arb_confirm_agree);
        this.disagreeButton = findViewById(R.id.arb_confirm_disagree);
        setupRecyclerView();
        this.agreeButton.setOnClickListener(this);
        this.disagreeButton.setOnClickListener(this);
        setupLinks();
        setupWindow();
    }

    /**
     * Takes effect only if called before the dialog is first shown.
     */
    public void setItems(List<FeedbackItem> items) {
        this.items = items;
    }
}
