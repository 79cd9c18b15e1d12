/*
 * Lists limited-time discount products in a one-column RecyclerView, with a "more" footer row
 * added under the items. Each row is a ShopModel built from matching indexes in
 * Constants.discountIconIds and Constants.discountProductUrls. Tapping a row opens
 * BaseWebViewActivity on that product's URL. onCreate binds the views with ButterKnife first,
 * because initRecyclerView uses rvDiscountshop.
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
import com.cyrifen.logodesign.adapter.DiscountShopAdapter;
import com.cyrifen.logodesign.utils.Constants;
import com.logomaker.logodesign.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时折扣
 */

public class DiscountActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_discounttitle)
    TextView tvDiscounttitle;
    @BindView(R.id.rv_discountshop)
    RecyclerView rvDiscountshop;
    private List<ShopModel> shopList;
    private DiscountShopAdapter adapter;
    private View footerView;
    private TextView footerMoreText;


    private void initShopData() {
        shopList = new ArrayList<>();
        // The icon array sets the count. discountProductUrls has to be at least as long, or the
        // lookup throws ArrayIndexOutOfBoundsException. With 4 icons, for example, URLs 0 to 3 are
        // read.
        for (int i = 0; i < Constants.discountIconIds.length; i++) {
            ShopModel shopModel = new ShopModel();
            shopModel.setProductUrl(Constants.discountProductUrls[i]);
            shopModel.setIconId(Constants.discountIconIds[i]);
            shopList.add(shopModel);
        }
    }

    private void initFooter() {
        // The footer is inflated without a parent, so no parent layout params are applied to its
        // root view.
        footerView = LayoutInflater.from(this).inflate(R.layout.item_shop_foot, null, false);
        footerMoreText = (TextView) footerView.findViewById(R.id.tv_more);
        footerMoreText.setText(getString(R.string.discountmore));
    }

    private void initRecyclerView() {
        initShopData();
        // A span count of 1 makes the grid behave as a single vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        rvDiscountshop.setLayoutManager(gridLayoutManager);
        adapter = new DiscountShopAdapter(this, shopList);
        adapter.setClickListener(new DiscountShopAdapter.DiscountShopClickListener() {
            @Override
            public void onItemClick(ShopModel shopModel) {
                Intent intent = new Intent(DiscountActivity.this, BaseWebViewActivity.class);
                // These keys match the ones BaseWebViewActivity reads. No "sign" extra is sent, so
                // that screen falls back to 1.
                intent.putExtra("webUrl", shopModel.getProductUrl());
                intent.putExtra("title", getString(R.string.goodshop2));
                startActivity(intent);
            }
        });
        // The shop adapter is wrapped in HeaderAndFooterWrapper, and the wrapper is what the list uses.
        // initFooter must run before addFooterView, since footerView is null until then.
        HeaderAndFooterWrapper headerWrapperAdapter = new HeaderAndFooterWrapper(adapter);
        initFooter();
        headerWrapperAdapter.addFooterView(footerView);
        rvDiscountshop.setAdapter(headerWrapperAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        // Binding must come first, because rvDiscountshop stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        initRecyclerView();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
