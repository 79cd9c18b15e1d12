/*
 * Shows a dialog-style screen for one paid background category. The "position" extra selects both
 * the image group and the category heading from Constants. The images go into a three-column grid
 * through LogoImageAdapter. The pay button opens NewVipActivity and the close icon finishes the
 * screen. ButterKnife injects the view fields in onCreate, and that must happen before initViews
 * uses them.
 */
package com.cyrifen.logodesign;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.cyrifen.logodesign.adapter.LogoImageAdapter;
import com.cyrifen.logodesign.alipay.NewVipActivity;
import com.cyrifen.logodesign.utils.Constants;
import com.logomaker.logodesign.R;

/**
 * 付费背景弹窗
 */
public class BgVipActivity extends Activity {
    @BindView(R.id.im_bgclose)
    ImageView imBgclose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_vipbg)
    RecyclerView rvVipbg;
    @BindView(R.id.tv_describe1)
    TextView tvDescribe1;
    @BindView(R.id.tv_describe2)
    TextView tvDescribe2;
    @BindView(R.id.bt_bgpay)
    Button btBgpay;

    private int[] bgResIds;
    private LogoImageAdapter adapter;
    /**
     * Read from the "position" extra. The default is 1 when the extra is missing, and 1 selects
     * none of the three groups.
     */
    private int position;
    private String title;

    private void initViews() {
        if (getIntent() != null) {
            position = getIntent().getIntExtra("position", 1);
            // Only 5, 6 and 7 pick a group. Any other value leaves bgResIds null until the
            // fallback below.
            switch (position) {
                case 5:
                    bgResIds = Constants.BG_GROUP_5;
                    break;
                case 6:
                    bgResIds = Constants.BG_GROUP_6;
                    break;
                case 7:
                    bgResIds = Constants.BG_GROUP_7;
                    break;
            }
            // position is used as an index into BG_CATEGORY_HEADS directly. A value outside that
            // array throws ArrayIndexOutOfBoundsException.
            title = getString(Constants.BG_CATEGORY_HEADS[position]);
            // The heading is the category name followed by the bgviptitle string, with no
            // separator added.
            tvTitle.setText(title + getString(R.string.bgviptitle));
            // Builds bgvipdescribe1, then the category name in double quotes, then bgvipdescribe2.
            tvDescribe1.setText(getString(R.string.bgvipdescribe1) + "\"" + title + "\"" + getString(R.string.bgvipdescribe2));
        }
        btBgpay.setText(getString(R.string.bgvipbt1));
        // The span count of 3 puts three background thumbnails on each row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvVipbg.setLayoutManager(gridLayoutManager);
        // Covers positions other than 5 to 7, and a missing intent, by showing the BG_GROUP_7
        // set.
        if (bgResIds == null) bgResIds = Constants.BG_GROUP_7;
        adapter = new LogoImageAdapter(this, bgResIds, 2);
        rvVipbg.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_vip);
        // This binding fills imBgclose, tvTitle, rvVipbg and the other fields. Calling initViews
        // before it would dereference null views.
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick({R.id.im_bgclose, R.id.bt_bgpay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_bgclose:
                finish();
                break;
            case R.id.bt_bgpay:
                // This screen is not finished here, so it is still open when the user comes back
                // from NewVipActivity.
                ActivityUtils.startActivity(this, NewVipActivity.class);
                break;
        }
    }
}
