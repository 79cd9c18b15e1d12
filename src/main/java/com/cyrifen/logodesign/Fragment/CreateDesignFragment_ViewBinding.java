/*
 * Assigns CreateDesignFragment's five view fields by id and sends clicks on tv_edit to
 * onViewClicked; unbind reverses both. A missing id or wrong view type fails at bind time through
 * Utils, with the field names in the message.
 */
package com.cyrifen.logodesign.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.logomaker.logodesign.R;

public class CreateDesignFragment_ViewBinding implements Unbinder {
  private CreateDesignFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View editView;

  @UiThread
  public CreateDesignFragment_ViewBinding(final CreateDesignFragment target, View source) {
    this.target = target;

    target.tvVipzx = Utils.findRequiredViewAsType(source, R.id.tv_vipzx, "field 'tvVipzx'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap toggles edit mode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.rvLogo = Utils.findRequiredViewAsType(source, R.id.rv_logo, "field 'rvLogo'", RecyclerView.class);
    target.mainBannerAd = Utils.findRequiredViewAsType(source, R.id.mainBannerAd, "field 'mainBannerAd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateDesignFragment target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVipzx = null;
    target.tvEdit = null;
    target.rlVip = null;
    target.rvLogo = null;
    target.mainBannerAd = null;

    // The anonymous listener holds target, so removing it stops the view from keeping the fragment
    // reachable after unbind.
    editView.setOnClickListener(null);
    editView = null;
  }
}
