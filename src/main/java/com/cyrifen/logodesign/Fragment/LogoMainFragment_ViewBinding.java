/*
 * Wires LogoMainFragment's ButterKnife fields to views found in the inflated layout and routes
 * taps on the settings icon to onViewClicked, and unbind undoes both. Each lookup throws if the id
 * is missing or the view has another type, and the message names the field.
 */
package com.cyrifen.logodesign.Fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.banner.CustomBanner;
import com.google.android.material.tabs.TabLayout;
import com.logomaker.logodesign.R;

public class LogoMainFragment_ViewBinding implements Unbinder {
  private LogoMainFragment target;

  private View ivSetView;

  public LogoMainFragment_ViewBinding(final LogoMainFragment target, View source) {
    this.target = target;

    View view;
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.cbBanner = Utils.findRequiredViewAsType(source, R.id.cb_bannerhome, "field 'cbBanner'", CustomBanner.class);
    // The settings icon is both a field and a click target, so its view is found once, kept in
    // ivSetView for unbind, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    ivSetView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LogoMainFragment target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTab = null;
    target.vp = null;
    target.cbBanner = null;
    target.ivSet = null;

    ivSetView.setOnClickListener(null);
    ivSetView = null;
  }
}
