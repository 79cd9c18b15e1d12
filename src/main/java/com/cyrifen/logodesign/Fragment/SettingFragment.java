/*
 * A settings screen whose rows are handled in one click switch. The legal pages open in
 * WebActivity in Chinese or English, the rating row opens the store page, another row opens the
 * VIP screen, another loads a web page in BaseWebViewActivity, and the feedback row composes an
 * email. The no-argument onViewClicked finishes the host activity. Views are bound in onCreateView
 * and released in onDestroyView.
 */
package com.cyrifen.logodesign.Fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrifen.logodesign.BaseWebViewActivity;
import com.cyrifen.logodesign.WebActivity;
import com.cyrifen.logodesign.alipay.NewVipActivity;
import com.cysano.common.appinfo.AppInfo;
import com.logomaker.logodesign.R;

public class SettingFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_logininfo)
    TextView tvLogininfo;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.rlUser)
    RelativeLayout rlUser;
    @BindView(R.id.rlWenJuan)
    RelativeLayout rlWenJuan;
    @BindView(R.id.rlJianYi)
    RelativeLayout rlJianYi;
    @BindView(R.id.rlPingJia)
    RelativeLayout rlPingJia;
    @BindView(R.id.rl_baiduad)
    RelativeLayout rlBaiduad;
    @BindView(R.id.vip_relative)
    RelativeLayout vipRelative;
    @BindView(R.id.rlchuangyi)
    RelativeLayout rlchuangyi;
    @BindView(R.id.rltuiarukou)
    RelativeLayout rltuiarukou;
    private String rateMessage;
    private String rateButtonTitle;
    private String suggestionButtonTitle;
    private String cancelTitle;

    /**
     * Reads the language code of the configured locale. A code ending in "zh" counts as Chinese
     * and selects the _cn pages and files below.
     */
    private boolean isChinese(Context context){//用于判断语言簇
        String language = context.getResources().getConfiguration().locale.getLanguage();
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }

    /**
     * Builds a mailto intent to a fixed recipient with the given address as CC. The subject is the
     * app name followed by the version code and name in angle brackets, for example "Name<12,
     * 1.2>". The chooser lets the user pick a mail app.
     */
    public void sendFeedbackEmail(final String mailAddress) {
        Uri data = Uri.parse("mailto:support@mail.example");

        String[] emails={mailAddress};
        Intent intent = new Intent(Intent.ACTION_SENDTO, data);
        intent.putExtra(Intent.EXTRA_CC, emails);
        AppInfo appInfo= AppInfo.getInstance(getActivity());
        intent.putExtra(Intent.EXTRA_SUBJECT, appInfo.getAppName()+"<"+appInfo.getVersionCode()+", "+appInfo.getVersionName()+">");
        startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
    }
    /**
     * Opens this app's details page, and setPackage restricts the intent to the Play Store app.
     */
    public void openGooglePlay(Context mContext) {
        final String GOOGLE_MARKET_DLINK = "https://play.google.com/store/apps/details?id=";

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(GOOGLE_MARKET_DLINK+mContext.getPackageName()));

        intent.setPackage("com.android.vending");
        mContext.startActivity(intent);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick({R.id.iv_back,R.id.rlUser, R.id.rlWenJuan, R.id.rlJianYi, R.id.rlPingJia,
            R.id.vip_relative,R.id.rlchuangyi,R.id.rltuiarukou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlUser:
                // Each legal row passes WebActivity.start the online page for the locale, a title,
                // and a local file name in the same language.
                WebActivity.start(getActivity(), isChinese(getActivity()) ? "https://www.legal.example/protocol/logodesign/protocol_cn.html": "https://www.legal.example/protocol/logodesign/protocol_en.html", getActivity().getString(R.string.protocol), isChinese(getActivity())? "user_protocol_cn.html": "user_protocol_en.html");
                break;
            case R.id.rlWenJuan:
                WebActivity.start(getActivity(), isChinese(getActivity()) ? "https://www.legal.example/moreapps/privacy_policy/google/policy_cn.html" : "https://www.legal.example/moreapps/privacy_policy/google/policy_en.html", getActivity().getString(R.string.prolicy), isChinese(getActivity())? "privacy_policy_cn.html":"privacy_policy_en.html");
                break;
            case R.id.rlPingJia:
                // These strings are stored in fields before the store page opens.
                rateMessage = getString(R.string.rate_message, getString(R.string.app_name));
                rateButtonTitle = getString(R.string.rate_rate_button_title);
                suggestionButtonTitle = getString(R.string.rate_suggestion_button_title);
                cancelTitle = getString(R.string.cancel);
                openGooglePlay(getActivity());

                break;
            case R.id.vip_relative:
                startActivity(new Intent(getActivity(), NewVipActivity.class));
                break;
         case R.id.rltuiarukou:
                // The page address and title reach BaseWebViewActivity as the "webUrl" and "title"
                // extras.
                Intent intent =new Intent(getActivity(), BaseWebViewActivity.class);
                String url="https://engine.lvehaisen.com/index/activity?appKey=YOUR_APP_KEY&adslotId=YOUR_ADSLOT_ID";
                intent.putExtra("webUrl",url);
                intent.putExtra("title",getString(R.string.benefits));
                startActivity(intent);
               break;
         case R.id.rlchuangyi:
                // Passes the CC address and leaves the recipient and subject to sendFeedbackEmail.
                sendFeedbackEmail("help@mail.example");

                break;
        }
    }

    /**
     * Finishes the host activity, which closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        getActivity().finish();

    }
}
