/*
 * Shows a two-column grid of shop items built from parallel arrays in Constants. The grid is
 * wrapped with a header holding an auto-turning banner and two shortcut rows, plus a footer.
 * onCreateView binds rvShop through ButterKnife, then setupRecyclerView fills the list, attaches
 * the click handler, calls setupHeader to inflate the header and footer, and hands the wrapper to
 * the RecyclerView. Banner pages, item taps and the shortcut rows each start another activity; the
 * web ones pass a url and a title as extras. onDestroyView releases the binding.
 */
package com.cyrifen.logodesign.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.donkingliang.banner.CustomBanner;
import com.cyrifen.logodesign.BaseWebViewActivity;
import com.cyrifen.logodesign.DataModel.ShopModel;
import com.cyrifen.logodesign.DiscountActivity;
import com.cyrifen.logodesign.RecommendShopActivity;
import com.cyrifen.logodesign.adapter.ShopAdapter;
import com.cyrifen.logodesign.utils.Constants;
import com.logomaker.logodesign.R;

import common.recycler.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends Fragment {

    @BindView(R.id.rv_shop)
    RecyclerView rvShop;

    /**
     * Set in onCreateView and used in onDestroyView; unbinding nulls rvShop.
     */
    Unbinder unbinder;
    private ShopAdapter adapter;
    private List<ShopModel> shopList;
    private CustomBanner banner;
    private View headView,footView;
    //精彩推荐
    private RelativeLayout goodShopLayout,discountLayout;

    private TextView moreText;
    /**
     * Drawable ids for the banner. The banner click indexes Constants.BANNER_URLS with the same
     * page position, so that array needs at least as many entries, three here.
     */
    public Integer[] bannerImages = {
            R.drawable.store_banner_1, R.drawable.store_banner_2,
            R.drawable.store_banner_3,
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        // Binding must come first, because setupRecyclerView dereferences rvShop and the binder is
        // what fills it.
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if run twice, and it clears only rvShop; the header, footer and banner
        // fields keep their views.
        unbinder.unbind();
    }


    //头部轮播图
    private void setupHeader() {
        List<Integer> mBannerList = new ArrayList<>();
        for (Integer image : bannerImages) {
            mBannerList.add(image);
        }
        // Header and footer are inflated without a parent, and they become part of the list only
        // when the wrapper adds them.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_shop_head,null,false);
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.item_shop_foot,null,false);
        moreText = footView.findViewById(R.id.tv_more);
        moreText.setText(getString(R.string.goodmore));
        //banner
        banner = headView.findViewById(R.id.cb_banner);

        // createView makes a bare ImageView for each page, and updateUI loads the drawable id into
        // it with Glide; pages advance automatically every 5000 ms.
        banner.setPages(new CustomBanner.ViewCreator<Integer>() {

            @Override
            public View createView(Context context, int position) {
                ImageView imageView = new ImageView(context);
                return imageView;
            }

            @Override
            public void updateUI(Context context, View view, int position, Integer data) {
                Glide.with(context).load(data)
                        .into(((ImageView) view));
            }
        }, mBannerList)
                .setIndicatorStyle(CustomBanner.IndicatorStyle.ORDINARY)
                .setIndicatorGravity(CustomBanner.IndicatorGravity.CENTER)
                .setIndicatorInterval(20)
                .startTurning(5000L);

        banner.setOnPageClickListener(new CustomBanner.OnPageClickListener<Integer>() {
            @Override
            public void onPageClick(int position, Integer data) {
                Intent intent = new Intent(getActivity(), BaseWebViewActivity.class);
                intent.putExtra("webUrl", Constants.BANNER_URLS[position]);
                intent.putExtra("title", "商城");
                startActivity(intent);

            }

        });
        goodShopLayout = headView.findViewById(R.id.rl_goodshop);
        goodShopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent recommendIntent = new Intent(getActivity(), RecommendShopActivity.class);
                startActivity(recommendIntent);
            }
        });
        discountLayout = headView.findViewById(R.id.rl_discountshop);
        discountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent discountIntent = new Intent(getActivity(), DiscountActivity.class);
                startActivity(discountIntent);
            }
        });
    }


    private void setupRecyclerView() {

        shopList = new ArrayList<>();
        // The loop length comes from SHOP_IMAGE_URLS, and each other array is read at the same
        // index, so any shorter array throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < Constants.SHOP_IMAGE_URLS.length; i++) {
            ShopModel item =new ShopModel();
            item.setImageUrl(Constants.SHOP_IMAGE_URLS[i]);
            item.setProductUrl(Constants.SHOP_PRODUCT_URLS[i]);
            item.setDetial(Constants.SHOP_DETAILS[i]);
            item.setPrice(Constants.SHOP_PRICES[i]);
            item.setMouthSale(Constants.SHOP_MONTH_SALES[i]);
            shopList.add(item);
        }
        rvShop.setLayoutManager(new GridLayoutManager(getActivity(),2));
        adapter = new ShopAdapter(getActivity(), shopList, 1);
        // Tapping an item opens the web activity with that item's product url and the shop title
        // string.
        adapter.setClickListener(new ShopAdapter.ShopClickListener() {
            @Override
            public void onItemClick(ShopModel model) {
                Intent shopIntent = new Intent(getActivity(), BaseWebViewActivity.class);
                shopIntent.putExtra("webUrl",model.getProductUrl());
                shopIntent.putExtra("title",getString(R.string.title_shop));
                startActivity(shopIntent);
            }
        });
        // The wrapper, not ShopAdapter, is the RecyclerView's adapter, so list positions include
        // the header row before the first item.
        HeaderAndFooterWrapper wrapperAdapter = new HeaderAndFooterWrapper(adapter);
        // This must run before the two add calls, because it is what assigns headView and
        // footView; otherwise null would be added.
        setupHeader();
        wrapperAdapter.addHeaderView(headView);
        wrapperAdapter.addFooterView(footView);
        rvShop.setAdapter(wrapperAdapter);
    }
}
