/*
 * Lists recommended products in a two-column grid, built from parallel static arrays in Constants,
 * with a footer row below them. onCreate binds the views with ButterKnife before initRecyclerView
 * runs. initRecyclerView then builds the data, the click-wired ShopAdapter and the footer wrapper,
 * in that order. Tapping a product opens its product URL in BaseWebViewActivity.
 */
package com.cyrifen.logodesign;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import common.recycler.wrapper.HeaderAndFooterWrapper;

import com.cyrifen.logodesign.DataModel.ShopModel;
import com.cyrifen.logodesign.adapter.ShopAdapter;
import com.cyrifen.logodesign.utils.Constants;
import com.logomaker.logodesign.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendShopActivity extends AppCompatActivity {

    private ShopAdapter adapter;
    private List<ShopModel> shops;
    private View foot;
    private TextView tv_more;
    /**
     * Filled by the generated RecommendShopActivity_ViewBinding, which assigns these fields
     * directly, so they must not be private.
     */
    @BindView(R.id.rv_recommendshop)
    RecyclerView rvRecommendshop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_shoptitle)
    TextView tvShoptitle;

    /**
     * Makes one ShopModel per entry in Constants.imageUrls. The other Constants arrays are read at
     * the same index, so each must be at least as long.
     */
    private void initShopData() {
        shops = new ArrayList<>();
        for (int i = 0; i < Constants.imageUrls.length; i++) {
            ShopModel shopModel = new ShopModel();
            shopModel.setImageUrl(Constants.imageUrls[i]);
            shopModel.setProductUrl(Constants.productUrls[i]);
            shopModel.setDetial(Constants.details[i]);
            shopModel.setPrice(Constants.prices[i]);
            shopModel.setMouthSale(Constants.monthSales[i]);
            shops.add(shopModel);
        }
    }

    /**
     * Inflated without a parent and not attached; the wrapper receives it as its footer view.
     */
    private void initFooter() {
        //foot
        foot = LayoutInflater.from(this).inflate(R.layout.item_shop_foot, null, false);
        tv_more = foot.findViewById(R.id.tv_more);
        tv_more.setText(this.getString(R.string.shopmore));
    }

    private void initRecyclerView() {
        initShopData();
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvRecommendshop.setLayoutManager(gridLayoutManager);
        adapter = new ShopAdapter(this, shops, 2);
        // Each tap passes that item's product URL and a fixed title string to the web view screen.
        adapter.setClickListener(new ShopAdapter.ShopClickListener() {
            @Override
            public void onItemClick(ShopModel shopModel) {
                Intent intent = new Intent(RecommendShopActivity.this, BaseWebViewActivity.class);
                intent.putExtra("webUrl", shopModel.getProductUrl());
                intent.putExtra("title", RecommendShopActivity.this.getString(R.string.goodshop1));
                startActivity(intent);
            }
        });
        // The RecyclerView is given the wrapper, not ShopAdapter, and the footer is registered on
        // the wrapper.
        HeaderAndFooterWrapper headerWrapperAdapter = new HeaderAndFooterWrapper(adapter);
        //foot
        initFooter();
        headerWrapperAdapter.addFooterView(foot);
        rvRecommendshop.setAdapter(headerWrapperAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_shop);
        ButterKnife.bind(this);
        initRecyclerView();
    }


    /**
     * Wired by the generated binding to clicks on the back icon.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        this.finish();
    }
}
