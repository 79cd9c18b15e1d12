/*
 * Wires MyDesignFragment's seven ButterKnife fields to views in the inflated layout. Taps on the
 * edit text and on the delete button both go to the same onViewClicked(View), which tells them
 * apart by id. unbind nulls the fields and removes both click listeners, and calling it a second
 * time throws. A lookup fails with an exception naming the field when an id is missing or the view
 * has the wrong type.
 */
package com.cyrifen.logodesign.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.logomaker.logodesign.R;

public class MyDesignFragment_ViewBinding implements Unbinder {
  private MyDesignFragment target;

  private View tvBianjiView;

  private View btnShanchuView;

  public MyDesignFragment_ViewBinding(final MyDesignFragment target, View source) {
    this.target = target;

    View view;
    // Each click target is found once and kept in its own field so unbind can detach its listener,
    // then cast for the bound field.
    view = Utils.findRequiredView(source, R.id.tv_bianji, "field 'tvBianji' and method 'onViewClicked'");
    target.tvBianji = Utils.castView(view, R.id.tv_bianji, "field 'tvBianji'", TextView.class);
    tvBianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.recyclerWork = Utils.findRequiredViewAsType(source, R.id.recycler_work, "field 'recyclerWork'", RecyclerView.class);
    // Same pattern as the edit text: one lookup serves both the Button field and the shared click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_shanchu, "field 'btnShanchu' and method 'onViewClicked'");
    target.btnShanchu = Utils.castView(view, R.id.btn_shanchu, "field 'btnShanchu'", Button.class);
    btnShanchuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayDelete = Utils.findRequiredViewAsType(source, R.id.rlay_delete, "field 'rlayDelete'", RelativeLayout.class);
    target.linrecycler = Utils.findRequiredViewAsType(source, R.id.linrecycler, "field 'linrecycler'", LinearLayout.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.rlyNull = Utils.findRequiredViewAsType(source, R.id.rly_null, "field 'rlyNull'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyDesignFragment target = this.target;
    // target doubles as the bound flag, so a repeated unbind is detected before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBianji = null;
    target.recyclerWork = null;
    target.btnShanchu = null;
    target.rlayDelete = null;
    target.linrecycler = null;
    target.ivNull = null;
    target.rlyNull = null;

    // Detaching the listeners drops their references to the fragment, which they captured as
    // target.
    tvBianjiView.setOnClickListener(null);
    tvBianjiView = null;
    btnShanchuView.setOnClickListener(null);
    btnShanchuView = null;
  }
}
