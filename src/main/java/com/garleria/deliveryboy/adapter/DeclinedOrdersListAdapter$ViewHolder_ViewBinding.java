/*
 * Connects each view field of DeclinedOrdersListAdapter.ViewHolder to the matching view inside a
 * row and later releases them. The constructor runs when the holder is bound. It looks up
 * seventeen views by id from source and assigns them straight into the holder's package-visible
 * fields. unbind clears them all and can be called only once.
 */
package com.garleria.deliveryboy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;

public class DeclinedOrdersListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which marks the bindings as cleared.
   */
  private DeclinedOrdersListAdapter.ViewHolder target;

  @UiThread
  public DeclinedOrdersListAdapter$ViewHolder_ViewBinding(DeclinedOrdersListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not the given
    // class; the quoted text names the field in that error.
    target.ItemShopName = Utils.findRequiredViewAsType(source, R.id.Item_shop_name, "field 'ItemShopName'", TextView.class);
    target.ItemTotalvalue = Utils.findRequiredViewAsType(source, R.id.Item_totalvalue, "field 'ItemTotalvalue'", TextView.class);
    target.ItemOrderPlacedDate = Utils.findRequiredViewAsType(source, R.id.Item_order_placed_date, "field 'ItemOrderPlacedDate'", TextView.class);
    target.ItemOrderPlacedTime = Utils.findRequiredViewAsType(source, R.id.Item_order_placed_time, "field 'ItemOrderPlacedTime'", TextView.class);
    target.circleImg = Utils.findRequiredViewAsType(source, R.id.circle_img, "field 'circleImg'", ImageView.class);
    // dot is typed as a plain View, so it is looked up without a class check.
    target.dot = Utils.findRequiredView(source, R.id.dot, "field 'dot'");
    target.flagImg = Utils.findRequiredViewAsType(source, R.id.flag_img, "field 'flagImg'", ImageView.class);
    target.ItemPickuptxt = Utils.findRequiredViewAsType(source, R.id.Item_pickuptxt, "field 'ItemPickuptxt'", TextView.class);
    target.ItemPickupAddress = Utils.findRequiredViewAsType(source, R.id.Item_pickup_address, "field 'ItemPickupAddress'", TextView.class);
    target.ItemDelivertxt = Utils.findRequiredViewAsType(source, R.id.Item_delivertxt, "field 'ItemDelivertxt'", TextView.class);
    target.ItemDeliverAddress = Utils.findRequiredViewAsType(source, R.id.Item_deliver_address, "field 'ItemDeliverAddress'", TextView.class);
    target.linearParent = Utils.findRequiredViewAsType(source, R.id.linear_parent, "field 'linearParent'", LinearLayout.class);
    target.ItemTimeout = Utils.findRequiredViewAsType(source, R.id.Item_timeout, "field 'ItemTimeout'", TextView.class);
    target.ItemMainLay = Utils.findRequiredViewAsType(source, R.id.Item_Main_lay, "field 'ItemMainLay'", RelativeLayout.class);
    target.ItmLinear = Utils.findRequiredViewAsType(source, R.id.Itm_linear, "field 'ItmLinear'", LinearLayout.class);
    target.ItemOrderidTxt = Utils.findRequiredViewAsType(source, R.id.Item_OrderidTxt, "field 'ItemOrderidTxt'", TextView.class);
    target.ItemOrdervalue = Utils.findRequiredViewAsType(source, R.id.Item_Ordervalue, "field 'ItemOrdervalue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclinedOrdersListAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing the fields is what makes the guard above trip on a
    // repeat call.
    this.target = null;

    // Clearing every field drops the holder's references to the row's views.
    target.ItemShopName = null;
    target.ItemTotalvalue = null;
    target.ItemOrderPlacedDate = null;
    target.ItemOrderPlacedTime = null;
    target.circleImg = null;
    target.dot = null;
    target.flagImg = null;
    target.ItemPickuptxt = null;
    target.ItemPickupAddress = null;
    target.ItemDelivertxt = null;
    target.ItemDeliverAddress = null;
    target.linearParent = null;
    target.ItemTimeout = null;
    target.ItemMainLay = null;
    target.ItmLinear = null;
    target.ItemOrderidTxt = null;
    target.ItemOrdervalue = null;
  }
}
