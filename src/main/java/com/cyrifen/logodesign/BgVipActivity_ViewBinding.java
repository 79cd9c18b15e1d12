/*
 * Connects BgVipActivity's annotated fields to views in the given layout and sends taps on the
 * close icon and the pay button to onViewClicked. The two clickable views are kept in their own
 * fields so that unbind can detach their listeners after it nulls the activity's view fields. The
 * first unbind clears the binding, and a second call throws.
 */
package com.cyrifen.logodesign;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.logomaker.logodesign.R;

public class BgVipActivity_ViewBinding implements Unbinder {
  private BgVipActivity target;

  /**
   * Holds the close view only so that unbind can remove its click listener.
   */
  private View closeClickView;

  private View payClickView;

  public BgVipActivity_ViewBinding(final BgVipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout has no view with this id. The message
    // string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.im_bgclose, "field 'imBgclose' and method 'onViewClicked'");
    target.imBgclose = Utils.castView(view, R.id.im_bgclose, "field 'imBgclose'", ImageView.class);
    closeClickView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the next frame,
    // so one quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvVipbg = Utils.findRequiredViewAsType(source, R.id.rv_vipbg, "field 'rvVipbg'", RecyclerView.class);
    target.tvDescribe1 = Utils.findRequiredViewAsType(source, R.id.tv_describe1, "field 'tvDescribe1'", TextView.class);
    target.tvDescribe2 = Utils.findRequiredViewAsType(source, R.id.tv_describe2, "field 'tvDescribe2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_bgpay, "field 'btBgpay' and method 'onViewClicked'");
    target.btBgpay = Utils.castView(view, R.id.bt_bgpay, "field 'btBgpay'", Button.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BgVipActivity target = this.target;
    // A null target means unbind has already run, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBgclose = null;
    target.tvTitle = null;
    target.rvVipbg = null;
    target.tvDescribe1 = null;
    target.tvDescribe2 = null;
    target.btBgpay = null;

    // With the listeners removed, a later tap on these views cannot reach the activity.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
  }
}
