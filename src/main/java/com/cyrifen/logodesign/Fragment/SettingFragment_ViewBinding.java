/*
 * Binds the SettingFragment's views by id, wires their clicks to the fragment, and undoes that
 * binding on unbind. The constructor looks up each view in the source hierarchy and stores it into
 * the matching field of the target. For clickable views it also keeps a private reference, so
 * unbind can detach the listener later. unbind nulls the target's fields and removes each
 * listener, and it may be called at most once.
 */
package com.cyrifen.logodesign.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.logomaker.logodesign.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private SettingFragment target;

  /**
   * Each of these keeps a clickable view, so unbind can remove its listener even after the
   * target's field has been nulled.
   */
  private View rltuiarukouView;
  private View vipRelativeView;
  private View rlWenJuanView;
  private View rlUserView;
  private View rlJianYiView;
  private View rlChuangyiView;
  private View rlPingJiaView;
  private View rlLoginView;
  private View ivBackView;

  /**
   * source is the root view to search; the target's fields are assigned directly, so each must be
   * accessible from this package.
   */
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in its message, if the id is absent from
    // source, so every view here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.rltuiarukou, "field 'rltuiarukou' and method 'onViewClicked'");
    target.rltuiarukou = Utils.castView(view, R.id.rltuiarukou, "field 'rltuiarukou'", RelativeLayout.class);
    rltuiarukouView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick; the clicked view
    // is passed on, so one onViewClicked(View) handler serves every row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_relative, "field 'vipRelative' and method 'onViewClicked'");
    target.vipRelative = Utils.castView(view, R.id.vip_relative, "field 'vipRelative'", RelativeLayout.class);
    vipRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWenJuan, "field 'rlWenJuan' and method 'onViewClicked'");
    target.rlWenJuan = Utils.castView(view, R.id.rlWenJuan, "field 'rlWenJuan'", RelativeLayout.class);
    rlWenJuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUser, "field 'rlUser' and method 'onViewClicked'");
    target.rlUser = Utils.castView(view, R.id.rlUser, "field 'rlUser'", RelativeLayout.class);
    rlUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlJianYi, "field 'rlJianYi' and method 'onViewClicked'");
    target.rlJianYi = Utils.castView(view, R.id.rlJianYi, "field 'rlJianYi'", RelativeLayout.class);
    rlJianYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlchuangyi, "field 'rlchuangyi' and method 'onViewClicked'");
    target.rlchuangyi = Utils.castView(view, R.id.rlchuangyi, "field 'rlchuangyi'", RelativeLayout.class);
    rlChuangyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPingJia, "field 'rlPingJia' and method 'onViewClicked'");
    target.rlPingJia = Utils.castView(view, R.id.rlPingJia, "field 'rlPingJia'", RelativeLayout.class);
    rlPingJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two views are only looked up and cast, with no click handler, so there is no View
    // field to clean up for them.
    target.rlBaiduad = Utils.findRequiredViewAsType(source, R.id.rl_baiduad, "field 'rlBaiduad'", RelativeLayout.class);
    target.tvLogininfo = Utils.findRequiredViewAsType(source, R.id.tv_logininfo, "field 'tvLogininfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onViewClicked'");
    target.rlLogin = Utils.castView(view, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    rlLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Unlike the other rows, this click calls the no-argument onViewClicked overload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, including the two views that have no listeners.
    target.rltuiarukou = null;
    target.vipRelative = null;
    target.rlWenJuan = null;
    target.rlUser = null;
    target.rlJianYi = null;
    target.rlchuangyi = null;
    target.rlPingJia = null;
    target.rlBaiduad = null;
    target.tvLogininfo = null;
    target.rlLogin = null;
    target.ivBack = null;

    // Removing each listener matters because the listener holds the target fragment; leaving it in
    // place would keep the fragment reachable through the view.
    rltuiarukouView.setOnClickListener(null);
    rltuiarukouView = null;
    vipRelativeView.setOnClickListener(null);
    vipRelativeView = null;
    rlWenJuanView.setOnClickListener(null);
    rlWenJuanView = null;
    rlUserView.setOnClickListener(null);
    rlUserView = null;
    rlJianYiView.setOnClickListener(null);
    rlJianYiView = null;
    rlChuangyiView.setOnClickListener(null);
    rlChuangyiView = null;
    rlPingJiaView.setOnClickListener(null);
    rlPingJiaView = null;
    rlLoginView.setOnClickListener(null);
    rlLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
