/*
 * Connects RecommendShopActivity's annotated fields and its back-click handler to views found
 * under a source view, and clears them again in unbind. The constructor must run after the
 * activity's layout is set, because each lookup is required. After the first unbind, target is
 * null, so a second call throws IllegalStateException.
 */
package com.cyrifen.logodesign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.logomaker.logodesign.R;

public class RecommendShopActivity_ViewBinding implements Unbinder {
  private RecommendShopActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View backView;

  @UiThread
  public RecommendShopActivity_ViewBinding(final RecommendShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvShoptitle = Utils.findRequiredViewAsType(source, R.id.tv_shoptitle, "field 'tvShoptitle'", TextView.class);
    target.rvRecommendshop = Utils.findRequiredViewAsType(source, R.id.rv_recommendshop, "field 'rvRecommendshop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeated unbind fails at the null check above.
    this.target = null;

    target.ivBack = null;
    target.tvShoptitle = null;
    target.rvRecommendshop = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
