/*
 * Connects PendingOrdersFragment's two @BindView fields to their views. The constructor looks up
 * each view by id in the inflated layout and assigns it, failing if a view is missing or of
 * another type. unbind sets both fields back to null.
 */
package com.garleria.deliveryboy.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.garleria.deliveryboy.R;

public class PendingOrdersFragment_ViewBinding implements Unbinder {
  private PendingOrdersFragment target;

  @UiThread
  public PendingOrdersFragment_ViewBinding(PendingOrdersFragment target, View source) {
    this.target = target;

    target.lvPendingOrders = Utils.findRequiredViewAsType(source, R.id.lvPendingOrders, "field 'lvPendingOrders'", SwipeMenuListView.class);
    target.txtNoDataFound = Utils.findRequiredViewAsType(source, R.id.txt_noDataFound, "field 'txtNoDataFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingOrdersFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPendingOrders = null;
    target.txtNoDataFound = null;
  }
}
