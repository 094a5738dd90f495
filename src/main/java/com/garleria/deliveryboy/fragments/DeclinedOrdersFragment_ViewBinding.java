/*
 * Puts the declined-orders list and its no-data text into a DeclinedOrdersFragment by looking up
 * each id in source. The lookup throws an exception if either view is absent or of another type.
 * unbind nulls both fields and clears target, and a second call throws IllegalStateException.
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

public class DeclinedOrdersFragment_ViewBinding implements Unbinder {
  private DeclinedOrdersFragment target;

  @UiThread
  public DeclinedOrdersFragment_ViewBinding(DeclinedOrdersFragment target, View source) {
    this.target = target;

    target.lvDeclinedOrders = Utils.findRequiredViewAsType(source, R.id.lvDeclinedOrders, "field 'lvDeclinedOrders'", ListView.class);
    target.txtViewNoData = Utils.findRequiredViewAsType(source, R.id.txtViewNoData, "field 'txtViewNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclinedOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDeclinedOrders = null;
    target.txtViewNoData = null;
  }
}
