/*
 * Shows one logo category as a three-column grid of thumbnails and sends a tapped thumbnail either
 * to the editor (MainActivity) or to PreviewofVipActivity. Subclasses supply the data through
 * getLogoInfo() and a level through getVipLevel(), and both are called again on every tap.
 * onCreateView binds the views, onActivityCreated fills the grid, and onDestroyView releases the
 * views, so initRecyclerView depends on the binding step having run first. The activity field is
 * set in onAttach and used as the context for the VIP check.
 */
package com.cyrifen.logodesign.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrifen.logodesign.DataModel.LogoInfoBean;
import com.cyrifen.logodesign.DataModel.PositionModel;
import com.cyrifen.logodesign.DataModel.TextModel;
import com.cyrifen.logodesign.MainActivity;
import com.cyrifen.logodesign.PreviewofVipActivity;
import com.cyrifen.logodesign.adapter.LogoImageAdapter;
import com.cyrifen.logodesign.utils.AppUtils;
import com.cyrifen.logodesign.utils.Constants;
import com.logomaker.logodesign.R;

import common.recycler.wrapper.HeaderAndFooterWrapper;

/**
 * Class description 各类logo选择界面
 */

public abstract class BaseDesignFragment extends Fragment {

    /**
     * Handle returned by ButterKnife.bind; unbinding it in onDestroyView sets the three view
     * fields below to null.
     */
    private Unbinder binder;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.rv_logo)
    RecyclerView rvLogo;
    @BindView(R.id.tv_vipzx)
    TextView tvVipzx;
    /**
     * A level of 5 or more marks the category as VIP-only: it changes the heading, and non-VIP
     * users are sent to the preview instead of the editor.
     */
    public abstract int getVipLevel();
    public abstract LogoInfoBean getLogoInfo();
    private LogoImageAdapter logoAdapter;
    Activity activity;
    private View footerView;
    private TextView moreTextView;

    /**
     * 给recyclerview添加数据
     */
    private void initRecyclerView () {
        rvLogo.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvLogo.addItemDecoration(new GridSpacingItemDecoration(5 , 5 , true));
        // The grid is built from imageList, but taps index newiamge and the style arrays with the
        // same position, so these arrays must stay aligned.
        logoAdapter = new LogoImageAdapter(getActivity(), getLogoInfo().getImageList(),1);
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_shop_foot, null, false);
        //初始化footerView后期会在适配器中用到
        moreTextView = footerView.findViewById(R.id.tv_more);
        moreTextView.setText(getString(R.string.moredesign));
        // The adapter is wrapped so the "more designs" footer appears after the images, so the
        // wrapper, not logoAdapter, is what the RecyclerView gets.
        HeaderAndFooterWrapper headerFooterAdapter = new HeaderAndFooterWrapper(logoAdapter);
        headerFooterAdapter.addFooterView(footerView);
        rvLogo.setAdapter(headerFooterAdapter);
        // Example: at level 5 the heading shows the VIP text in tabselect0; at level 2 with type
        // name "Cafe" it shows "Cafe DESIGN" in the default color.
        if (getVipLevel()>=5) {
            tvVipzx.setText(getResources().getString(R.string.VIPzhuanxiang));
            tvVipzx.setTextColor(getResources().getColor(R.color.tabselect0));
        } else {
            tvVipzx.setText(getLogoInfo().getLogoTypeName()+" DESIGN");
        }


        logoAdapter.setClickListener(new LogoImageAdapter.LogoImageClickListener() {
            @Override
            public void onItemClick(PositionModel model) {
                // This adapter position is reused as the index into every LogoInfoBean array read
                // below.
                int imagePosition = model.imagePosition;
                //该用户已付费 所有图片都直接进入编辑界面
                if (AppUtils.isVip(activity)) {
                    startMainActivity(imagePosition,getVipLevel());
                } else{
                    //VIP专享的设计先进入预览界面
                    if (getVipLevel() >=5) {
                        // Level 5 and levels above 5 differ only in where imageid and textStrs
                        // come from. All the other extras are read from this category's
                        // LogoInfoBean.
                        if (getVipLevel() == 5) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(),PreviewofVipActivity.class);
                            Bundle bundle = new Bundle();
                            String logoTypeName = getLogoInfo().getLogoTypeName();
                            // Level 5 takes its images and texts from the shared Constants arrays,
                            // while fonts, colors, styles and backgrounds come from this category.
                            // The tapped position is therefore read against both sources.
                            int[] imageid = Constants.VIP_IMAGE_IDS;
                            String[] textfonts = getLogoInfo().getFontname();
                            String[] textcolors = getLogoInfo().getFontcolor();
                            int[] textNumbers = getLogoInfo().getFontnumber();
                            boolean[] textStyles = getLogoInfo().getFontStyle();
                            String[] textStrs = Constants.VIP_TEXT_STRS;
                            String[] bgColors = getLogoInfo().getBgColor();
                            int position = imagePosition;

                            // The whole arrays are passed along with the tapped position, rather
                            // than a single TextModel as in startMainActivity.
                            bundle.putString("name",logoTypeName);
                            bundle.putIntArray("imageid",imageid);
                            bundle.putStringArray("textfonts",textfonts);
                            bundle.putStringArray("textcolors",textcolors);
                            bundle.putIntArray("textNumbers",textNumbers);
                            bundle.putBooleanArray("textStyles",textStyles);
                            bundle.putStringArray("textStrs",textStrs);
                            bundle.putStringArray("bgColors",bgColors);
                            bundle.putInt("position",position);
                            intent.putExtras(bundle);

                            startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(),PreviewofVipActivity.class);
                            Bundle bundle = new Bundle();
                            String logoTypeName = getLogoInfo().getLogoTypeName();
                            // Levels above 5 use this category's own newiamge and textStr arrays,
                            // the same sources startMainActivity uses.
                            int[] imageid = getLogoInfo().getNewiamge();
                            String[] textfonts = getLogoInfo().getFontname();
                            String[] textcolors = getLogoInfo().getFontcolor();
                            int[] textNumbers = getLogoInfo().getFontnumber();
                            boolean[] textStyles = getLogoInfo().getFontStyle();
                            String[] textStrs = getLogoInfo().getTextStr();
                            String[] bgColors = getLogoInfo().getBgColor();
                            int position = imagePosition;

                            bundle.putString("name",logoTypeName);
                            bundle.putIntArray("imageid",imageid);
                            bundle.putStringArray("textfonts",textfonts);
                            bundle.putStringArray("textcolors",textcolors);
                            bundle.putIntArray("textNumbers",textNumbers);
                            bundle.putBooleanArray("textStyles",textStyles);
                            bundle.putStringArray("textStrs",textStrs);
                            bundle.putStringArray("bgColors",bgColors);
                            bundle.putInt("position",position);
                            intent.putExtras(bundle);

                            startActivity(intent);
                        }
                    } else {
                        // A non-VIP user on a level below 5 opens the editor directly, just as a
                        // VIP user does.
                        startMainActivity(imagePosition,getVipLevel()); //未付费
                    }
                }
            }
        });
    }

    /**
     * 图片编辑界面
     * @param position
     */
    private void startMainActivity(int position,int vipLevel) {
        // Copies one design out of the parallel arrays into a TextModel. For example, position 2
        // takes newiamge[2], fontname[2], and so on up to bgColor[2]. Any array shorter than
        // position+1 throws ArrayIndexOutOfBoundsException before the activity starts.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        int imageId = getLogoInfo().getNewiamge()[position];
        TextModel textModel = new TextModel();
        textModel.imageid = imageId;
        textModel.fontname = getLogoInfo().getFontname()[position];
        textModel.fontColor = getLogoInfo().getFontcolor()[position];
        textModel.fontNumber = getLogoInfo().getFontnumber()[position];
        textModel.textStyle = getLogoInfo().getFontStyle()[position];
        textModel.textStr = getLogoInfo().getTextStr()[position];
        textModel.bgColor = getLogoInfo().getBgColor()[position];
        // Putting an object as an extra requires TextModel to be Serializable or Parcelable. The
        // editor also receives the level under "logoType" and the index under "positions".
        intent.putExtra("image",textModel);
        intent.putExtra("logoType",vipLevel);
        intent.putExtra("positions",position);

        startActivity(intent);
    }


    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_design, container, false);
        // Binding fills rlVip, rvLogo and tvVipzx before onActivityCreated uses them.
        binder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onActivityCreated (@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // A second unbind throws, so this relies on exactly one bind for each destroyed view.
        binder.unbind();
    }

    @Override
    public void onAttach (@NonNull Context context) {
        super.onAttach(context);
        // The host context is cast to Activity; any other Context type throws ClassCastException
        // here.
        this.activity = (Activity) context;
    }

}
