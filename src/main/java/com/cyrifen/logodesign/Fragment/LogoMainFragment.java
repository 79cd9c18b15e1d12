/*
 * Builds a home screen with a one-image banner above a tab strip and a ViewPager, with one page
 * per entry in Constants.logoTypeNames. onCreateView binds the views through ButterKnife and then
 * runs initViews. initViews fills the banner, creates the page fragments, attaches the adapter and
 * finally puts a "new" badge on one tab, which has to come last because the tabs must exist first.
 * The inner adapter reads the shared fragments list and the title array, so the two must have the
 * same length. Banner taps go to checkVipAccess, and the settings icon opens SettingActivity.
 */
package com.cyrifen.logodesign.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.donkingliang.banner.CustomBanner;
import com.google.android.material.tabs.TabLayout;
import com.cyrifen.logodesign.SettingActivity;
import com.cyrifen.logodesign.View.BadgeView;
import com.cyrifen.logodesign.alipay.NewVipActivity;
import com.cyrifen.logodesign.utils.AppUtils;
import com.cyrifen.logodesign.utils.Constants;
import com.logomaker.logodesign.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LogoMainFragment extends Fragment  {
    Unbinder unbinder;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.cb_bannerhome)
    CustomBanner cbBanner;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private TabPagerAdapter tabAdapter;
    /**
     * Banner pages are drawable resource ids. With one entry the banner shows a single page, and
     * the setup below stops turning and hides the indicator.
     */
    public Integer[] bannerImages = new Integer[]{R.drawable.home_banner};
    private BadgeView badgeView;


    private void initViews() {
        // Boxes the array into a list because setPages takes a List of the page data type.
        List<Integer> bannerList = new ArrayList<>();
        for (Integer image : bannerImages) {
            bannerList.add(image);
        }
        // createView makes a bare, fully stretched ImageView for each page, and updateUI then
        // loads that page's resource id into it with Glide.
        cbBanner.setPages(new CustomBanner.ViewCreator<Integer>() {
                       @Override
                       public View createView(Context context, int position) {
                           ImageView imageView = new ImageView(context);
                           imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                           return imageView;
                       }

                       @Override
                       public void updateUI(Context context, View view, int position, Integer imageRes) {
                           Glide.with(context).load(imageRes).into((ImageView) view);
                       }
                   }, bannerList)
                .setIndicatorStyle(CustomBanner.IndicatorStyle.NONE)
                .setIndicatorGravity(CustomBanner.IndicatorGravity.CENTER)
                .setIndicatorInterval(0)
                .stopTurning();
        // A tap on any banner page, whatever its position, leads to the same VIP check.
        cbBanner.setOnPageClickListener(new CustomBanner.OnPageClickListener<Integer>() {
            @Override
            public void onPageClick(int position, Integer url) {
                checkVipAccess();
            }
        });
        // Exactly one fragment is added per title, so the pager position, the fragments index and
        // the Constants.logoTypeNames index all stay aligned. A rebuilt view starts the list again.
        fragments.clear();
        for (int i = 0; i < Constants.logoTypeNames.length; i++) {
            TabLayout.Tab tab = tlTab.newTab();
            tab.setText(Constants.logoTypeNames[i]);
            tlTab.addTab(tab);
            // Index 0 gets the design page, and every other index gets a style page built with its
            // own index. For example, i = 3 yields LogoStyleFragment.newInstance(3).
            if (i == 0) {

                fragments.add(CreateDesignFragment.newInstance());
            } else {
                fragments.add(LogoStyleFragment.newInstance(i));
            }

        }


        // getChildFragmentManager ties the page fragments' lifecycle to this fragment rather than
        // to the activity.
        tabAdapter = new TabPagerAdapter(getChildFragmentManager());
        vp.setAdapter(tabAdapter);
        // setupWithViewPager fills the tabs from the adapter's page titles, so getPageTitle and
        // Constants.logoTypeNames must agree.
        tlTab.setupWithViewPager(vp);
        // Runs after setupWithViewPager because it looks up a tab by position, and the tabs it
        // finds are the ones created there.
        initBadge();

    }

    /**
     * Puts a red "new" badge at the top right of the tab at index 5, the sixth title. That index
     * must stay below the title count for getTabAt to return a tab.
     */
    private void initBadge(){
        badgeView=new BadgeView(getActivity());
        badgeView.setGravity(Gravity.RIGHT|Gravity.TOP);
        badgeView.setTargetView(getTabView(5));
        badgeView.setBadgeBackground(10,Color.RED);
        badgeView.setText("new");
    }

    /**
     * VIP users only get a toast, and everyone else is sent to NewVipActivity.
     */
    private void checkVipAccess(){
        if (AppUtils.isVip(getActivity())){
            Toast.makeText(getActivity(), getString(R.string.vipok), Toast.LENGTH_LONG).show();
        }else{
            startActivity(new Intent(getActivity(), NewVipActivity.class));
        }
    }

    /**
     * Reads the tab's view from its declared field "view" by reflection. The result is null if the
     * read is refused, and a missing field fails at setAccessible.
     */
    public View getTabView(int position) {
        TabLayout.Tab tab = tlTab.getTabAt(position);
        Field field = null;
        try {
            field = TabLayout.Tab.class.getDeclaredField("view");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        field.setAccessible(true);
        View view = null;
        try {
            view = (View) field.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Does nothing before the view is bound or after unbind clears tlTab. The index must name an
     * existing tab.
     */
    public void  selectTab(int index){
        if (tlTab!=null){
            tlTab.getTabAt(index).select();
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       View view= inflater.inflate(R.layout.fragment_logo_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
       return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound fields so they no longer point into the destroyed view
        // hierarchy. The next view creation binds them again.
        unbinder.unbind();

    }

    @OnClick(R.id.iv_set)
    public void onViewClicked() {
        Intent intent =new Intent(getActivity(), SettingActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Serves pages from the shared fragments list. FragmentPagerAdapter keeps each created page
     * fragment in the child manager and detaches it when it leaves the screen.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {//设置主页面顶部标题
            return Constants.logoTypeNames[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns the fragment the manager already holds for this page, when it
            // has one, and getItem's otherwise; the pager gets that instance.
            return super.instantiateItem(container, position);
        }

        /**
         * POSITION_NONE reports every item as changed on notifyDataSetChanged, so the pager
         * instantiates the pages again instead of keeping them in place.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
