/*
 * Subscription purchase screen with three plan cards (month, quarter and year), a price label and
 * a pay button. onCreate finds the views, styles the quarter card as the preselected plan, shows a
 * subscribed note when the user_info preferences mark the user as VIP, and connects BillingHelper
 * if it is not connected yet. Tapping a card sets two parallel pieces of state: selectedPlan, a
 * plan id string used only for styling, and selectedPlanIndex, which is 0, 1 or 2 and is passed to
 * BillingHelper.purchase. Both are followed by a full restyle and a price update. The pay button
 * buys the plan at selectedPlanIndex unless AppUtils already reports VIP, and a successful
 * purchase records VIP through AppUtils.
 */
package com.cyrifen.logodesign.alipay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrifen.logodesign.gputils.GpPayManager;
import com.cyrifen.logodesign.utils.AppUtils;
import com.cyrifen.logodesign.utils.BillingHelper;
import com.logomaker.logodesign.R;

public class NewVipActivity extends Activity implements View.OnClickListener {
    private RelativeLayout oneMonthCard;
    private TextView oneMonthTitle, oneMonthPrice, oneMonthOldPrice;

    private RelativeLayout threeMonthCard, oneYearCard;
    private TextView threeMonthTitle, threeMonthPrice, threeMonthOldPrice, threeMonthBenefit, topText;
    private TextView oneYearTitle, oneYearPrice, oneYearOldPrice, oneYearBenefit;
    private TextView payPriceText, expireText;

    public static final int[] bannerImages = {R.drawable.vip_banner3, R.drawable.vip_banner2, R.drawable.vip_banner4};
    /**
     * Stays empty until a card is tapped, so refreshPlanStyles matches none of its branches before
     * that; the initial quarter highlight comes from initViews instead.
     */
    String selectedPlan = "";
    /**
     * Defaults to 1 so that paying without tapping a card buys the quarter plan, which matches the
     * preselected style and the jiageji price text set in initViews.
     */
    private int selectedPlanIndex = 1; // 默认季卡

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newvipactivity);
        // initViews must run before the VIP check, because expireText is looked up there.
        initViews();
        initListeners();
        SharedPreferences sp = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // Only a true isVIP flag changes the expiry line; otherwise the line keeps the text from
        // its layout.
        boolean isVIP = sp.getBoolean("isVIP", false);
        if (isVIP) {
            expireText.setText(getResources().getString(R.string.dingyuechenggong));
            expireText.setTextColor(getResources().getColor(R.color.bgorange));
        }

        initSubscription();
    }

    private void initSubscription() {
        // BillingHelper.connected is static, so a connection opened by an earlier screen is
        // reused, and refresh runs only after a new connection is made here.
        if (!BillingHelper.connected) {
            BillingHelper.getInstance().startConnection(this, new BillingHelper.ConnectCallback() {
                @Override
                public void onConnected() {
                    BillingHelper.getInstance().refresh();
                }
            });
        }
    }

    private void initListeners() {
        findViewById(R.id.igv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.dingyueshuoming).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(NewVipActivity.this,DingYueShuoMingActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initViews() {
        expireText = findViewById(R.id.dingyuetime);
        oneMonthTitle = findViewById(R.id.yigeyue);
        threeMonthTitle = findViewById(R.id.sangeyue);
        oneYearTitle = findViewById(R.id.yinian);

        oneMonthPrice = findViewById(R.id.onemonth_jiage);
        oneMonthOldPrice = findViewById(R.id.onemonth_jiageqian);
        threeMonthPrice = findViewById(R.id.threemonth_jiage);
        threeMonthOldPrice = findViewById(R.id.threemonth_jiageqian);
        oneYearBenefit = findViewById(R.id.oneyear_jiesheng);
        oneYearPrice = findViewById(R.id.oneyear_jiage);
        oneYearOldPrice = findViewById(R.id.oneyear_jiageqian);
        threeMonthBenefit = findViewById(R.id.tv_three_jieshen);
        topText = findViewById(R.id.tv_top);

        payPriceText = findViewById(R.id.pay_jiage);
        // The price text starts on the quarterly string to agree with the default
        // selectedPlanIndex of 1.
        payPriceText.setText(getResources().getString(R.string.jiageji));
        findViewById(R.id.paybutton).setOnClickListener(this);
        //一个月卡
        oneMonthCard = findViewById(R.id.onemonth_relat);
        oneMonthCard.setOnClickListener(this);
        //季卡默认样式
        threeMonthBenefit.setTextColor(Color.parseColor("#ffffff"));
        topText.setTextColor(Color.parseColor("#ffffff"));
        threeMonthTitle.setTextColor(Color.parseColor("#ffffff"));
        threeMonthPrice.setTextColor(Color.parseColor("#ffffff"));
        threeMonthOldPrice.setTextColor(Color.parseColor("#ffc8af"));
        threeMonthCard = findViewById(R.id.threemonth_relat);
        threeMonthCard.setOnClickListener(this);
        //年卡
        oneYearCard = findViewById(R.id.oneyear_relat);
        oneYearCard.setOnClickListener(this);
        // Two backgrounds are built: an orange fill for the selected card and a white fill for the
        // others, both with a 2-pixel grey border and a 10-pixel corner radius.
        int bordercolor = Color.parseColor("#bababa");
        int bgcolor = Color.parseColor("#ff8439");
        GradientDrawable bggradient = new GradientDrawable();
        bggradient.setColor(bgcolor);
        bggradient.setCornerRadius(10);
        bggradient.setStroke(2, bordercolor);
        GradientDrawable bgwhite = new GradientDrawable();
        bgwhite.setColor(Color.parseColor("#ffffff"));
        bgwhite.setCornerRadius(10);
        bgwhite.setStroke(2, bordercolor);
        oneMonthCard.setBackground(bgwhite);
        threeMonthCard.setBackground(bggradient);
        oneYearCard.setBackground(bgwhite);
        // Setting the same listener again replaces the earlier one, so each tap still reaches
        // onClick once.
        oneMonthCard.setOnClickListener(this);
        threeMonthCard.setOnClickListener(this);
        oneYearCard.setOnClickListener(this);
    }

    /**
     * 统一刷新所有订阅选项样式的方法
     */
    public void refreshPlanStyles() {
        int bordercolor = Color.parseColor("#bababa");
        int bgColorWhite = Color.parseColor("#ffffff");     // 默认白色背景
        int bgColorTheme = Color.parseColor("#ff8439");    // 选中主题色背景
        // 默认 Drawable（白底灰边）
        GradientDrawable defaultDrawable = new GradientDrawable();
        defaultDrawable.setColor(bgColorWhite);
        defaultDrawable.setStroke(2, bordercolor);
        defaultDrawable.setCornerRadius(10);
        // 选中 Drawable（主题色填充）
        GradientDrawable selectedDrawable = new GradientDrawable();
        selectedDrawable.setColor(bgColorTheme);
        selectedDrawable.setStroke(2, bordercolor);
        selectedDrawable.setCornerRadius(10);
        // 1. 重置所有卡片为默认样式
        // 月卡
        oneMonthTitle.setTextColor(Color.parseColor("#000000"));
        oneMonthPrice.setTextColor(Color.parseColor("#ff8439"));
        oneMonthOldPrice.setTextColor(Color.parseColor("#bababa"));
        oneMonthCard.setBackground(defaultDrawable);

        // 季卡
        threeMonthTitle.setTextColor(Color.parseColor("#000000"));
        threeMonthPrice.setTextColor(Color.parseColor("#ff8439"));
        threeMonthOldPrice.setTextColor(Color.parseColor("#bababa"));
        threeMonthBenefit.setTextColor(Color.parseColor("#ff8439"));
        topText.setTextColor(Color.parseColor("#ff8439"));
        threeMonthCard.setBackground(defaultDrawable);

        // 年卡
        oneYearTitle.setTextColor(Color.parseColor("#000000"));
        oneYearPrice.setTextColor(Color.parseColor("#ff8439"));
        oneYearBenefit.setTextColor(Color.parseColor("#ff8439"));
        oneYearOldPrice.setTextColor(Color.parseColor("#bababa"));
        oneYearCard.setBackground(defaultDrawable);

        // 2. 根据当前选中的 ID，设置特定卡片为选中样式
        if (selectedPlan.equals("logomaker_monthcard")) {
            oneMonthTitle.setTextColor(Color.parseColor("#FFFFFF"));
            oneMonthPrice.setTextColor(Color.parseColor("#FFFFFF"));
            oneMonthOldPrice.setTextColor(Color.parseColor("#ffc8af"));
            oneMonthCard.setBackground(selectedDrawable);

        } else if (selectedPlan.equals("logomaker_seasoncard")) {
            threeMonthTitle.setTextColor(Color.parseColor("#FFFFFF"));
            threeMonthPrice.setTextColor(Color.parseColor("#FFFFFF"));
            threeMonthBenefit.setTextColor(Color.parseColor("#FFFFFF"));
            topText.setTextColor(Color.parseColor("#FFFFFF"));
            threeMonthOldPrice.setTextColor(Color.parseColor("#ffc8af"));
            threeMonthCard.setBackground(selectedDrawable);

        } else if (selectedPlan.equals("logomaker_yearcard")) {
            oneYearTitle.setTextColor(Color.parseColor("#FFFFFF"));
            oneYearPrice.setTextColor(Color.parseColor("#FFFFFF"));
            oneYearOldPrice.setTextColor(Color.parseColor("#ffc8af"));
            oneYearBenefit.setTextColor(Color.parseColor("#FFFFFF"));
            oneYearCard.setBackground(selectedDrawable);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // GpPayManager handles activity results first, and only the results it declines (returns
        // false for) go to the superclass.
        if (!GpPayManager.getInstance(this).handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onemonth_relat:
                // selectedPlan is set before refreshPlanStyles because the restyle reads it.
                selectedPlan = "logomaker_monthcard";
                refreshPlanStyles();
                payPriceText.setText(getResources().getString(R.string.jiageyue));
                // purchase receives the index, not the id string, so the index and the id must be
                // kept in step whenever the cards change.
                selectedPlanIndex = 0;
                break;
            case R.id.threemonth_relat:
                selectedPlan = "logomaker_seasoncard";
                refreshPlanStyles();
                payPriceText.setText(getResources().getString(R.string.jiageji));
                selectedPlanIndex = 1;
                break;
            case R.id.oneyear_relat:
                selectedPlan = "logomaker_yearcard";
                refreshPlanStyles();
                payPriceText.setText(getResources().getString(R.string.jiagenian));
                selectedPlanIndex = 2;
                break;
            case R.id.paybutton:
                // A user who is already VIP gets a toast and the purchase flow never starts.
                if (AppUtils.isVip(this)) {
                    Toast.makeText(this, getResources().getString(R.string.vipok), Toast.LENGTH_SHORT).show();
                    return;
                }

                BillingHelper.getInstance().purchase(this, selectedPlanIndex, new BillingHelper.PayCallback() {
                    @Override
                    public void onSuccess() {
                        // onSuccess moves its view updates onto the UI thread with runOnUiThread;
                        // onCancel and onError show their toasts without this step.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                expireText.setText(getResources().getString(R.string.dingyuechenggong));
                                expireText.setTextColor(getResources().getColor(R.color.bgorange));
                                // The VIP state is recorded only after the success text has been
                                // shown.
                                AppUtils.setVip(true);
                                Toast.makeText(NewVipActivity.this, R.string.dingyuechenggong, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(NewVipActivity.this, R.string.quxiao, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(NewVipActivity.this, R.string.zhifushibei, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }
}
