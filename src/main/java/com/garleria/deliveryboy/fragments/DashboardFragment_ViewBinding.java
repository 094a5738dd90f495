/*
 * Connects DashboardFragment to its inflated layout: the constructor finds each required view by
 * id, checks its type and writes it into the fragment's field, and unbind sets those fields back
 * to null. Bind once per created view and unbind when that view is destroyed.
 */
package com.garleria.deliveryboy.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;

/**
 * Looks up each view of DashboardFragment by its id and stores it in the matching field; unbind clears them.
 */
public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  @UiThread
  public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from the layout or
    // the view has another type; the quoted name only appears in that message.
    target.lvOrders = Utils.findRequiredViewAsType(source, R.id.lvOrders, "field 'lvOrders'", ListView.class);
    target.tvDeliveries = Utils.findRequiredViewAsType(source, R.id.tvDeliveries, "field 'tvDeliveries'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.txt_noDataFound = Utils.findRequiredViewAsType(source, R.id.txt_noDataFound, "field 'txt_noDataFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardFragment target = this.target;
    // A second unbind fails here, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.lvOrders = null;
    target.tvDeliveries = null;
    target.llTitle = null;
    target.txt_noDataFound = null;
  }
}
