/*
 * Injects DiscountActivity's back icon, title text and RecyclerView from the layout, and sends
 * taps on the back icon to onViewClicked. unbind nulls those fields and removes the back listener.
 * Calling unbind a second time throws.
 */
package com.cyrifen.logodesign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.logomaker.logodesign.R;

public class DiscountActivity_ViewBinding implements Unbinder {
  private DiscountActivity target;

  /**
   * Holds the back view only so that unbind can detach its listener.
   */
  private View backClickView;

  public DiscountActivity_ViewBinding(final DiscountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.tvDiscounttitle = Utils.findRequiredViewAsType(source, R.id.tv_discounttitle, "field 'tvDiscounttitle'", TextView.class);
    target.rvDiscountshop = Utils.findRequiredViewAsType(source, R.id.rv_discountshop, "field 'rvDiscountshop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscountActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvDiscounttitle = null;
    target.rvDiscountshop = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
