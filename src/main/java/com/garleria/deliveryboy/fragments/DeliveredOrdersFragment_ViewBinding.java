/*
 * Assigns the delivered-orders list and its no-data text to a DeliveredOrdersFragment by looking
 * up each id in source. The lookup throws an exception when either view is missing or has another
 * type. unbind nulls both fields and clears target, so calling it again throws
 * IllegalStateException.
 */
package com.garleria.deliveryboy.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;

public class DeliveredOrdersFragment_ViewBinding implements Unbinder {
  private DeliveredOrdersFragment target;

  @UiThread
  public DeliveredOrdersFragment_ViewBinding(DeliveredOrdersFragment target, View source) {
    this.target = target;

    target.lvDeliveredOrders = Utils.findRequiredViewAsType(source, R.id.lvDeliveredOrders, "field 'lvDeliveredOrders'", ListView.class);
    target.txtViewNoData = Utils.findRequiredViewAsType(source, R.id.txtViewNoData, "field 'txtViewNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveredOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDeliveredOrders = null;
    target.txtViewNoData = null;
  }
}
