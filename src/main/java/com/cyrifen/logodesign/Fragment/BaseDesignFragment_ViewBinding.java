/*
 * Assigns BaseDesignFragment's three view fields from views found by id in the given root, and
 * unbind sets them back to null. Utils.findRequiredViewAsType fails if an id is missing or a view
 * has a different type, and the error message includes the quoted field name.
 */
package com.cyrifen.logodesign.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.logomaker.logodesign.R;

public class BaseDesignFragment_ViewBinding implements Unbinder {
  private BaseDesignFragment target;

  @UiThread
  public BaseDesignFragment_ViewBinding(BaseDesignFragment target, View source) {
    this.target = target;

    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.rvLogo = Utils.findRequiredViewAsType(source, R.id.rv_logo, "field 'rvLogo'", RecyclerView.class);
    target.tvVipzx = Utils.findRequiredViewAsType(source, R.id.tv_vipzx, "field 'tvVipzx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDesignFragment target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlVip = null;
    target.rvLogo = null;
    target.tvVipzx = null;
  }
}
