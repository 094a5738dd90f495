/*
 * Copies view references out of a view hierarchy into the fields of an
 * OrderDetailsDeliveriesActivity, and later clears them again. The two-argument constructor does
 * every lookup by resource id, and each lookup is required, so construction succeeds only if the
 * layout holds every listed id with a compatible view type. The one-argument constructor uses the
 * activity's window decor view as the lookup root. unbind() undoes the constructor and works only
 * once per instance: it drops its own target reference first, then nulls each field that was set.
 */
package com.garleria.deliveryboy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.customviews.CustomMapView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the one activity it bound, so that unbind() can later release that activity's view fields.
 */
public class OrderDetailsDeliveriesActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields were filled. The constructor sets it and unbind() resets it
   * to null, which is how a second unbind() is detected.
   */
  private OrderDetailsDeliveriesActivity target;

  /**
   * Binds against the whole window, so it must run after the activity's content view is set.
   * Otherwise the required lookups below find nothing and fail.
   */
  @UiThread
  public OrderDetailsDeliveriesActivity_ViewBinding(OrderDetailsDeliveriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source and stores it straight into the matching package-visible field
   * of target; no listeners are attached here.
   */
  @UiThread
  public OrderDetailsDeliveriesActivity_ViewBinding(OrderDetailsDeliveriesActivity target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call searches source for the id, casts the view to the given
    // class, and fails with an exception quoting the field description when the id is missing. A
    // wrong view type also fails, so renaming a layout id or changing a view class breaks
    // construction at this point.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", CustomMapView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfilePic'", SimpleDraweeView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtSpecialInstructions = Utils.findRequiredViewAsType(source, R.id.txt_special_instructions, "field 'txtSpecialInstructions'", TextView.class);
    target.txtOwes = Utils.findRequiredViewAsType(source, R.id.txt_owes, "field 'txtOwes'", TextView.class);
    target.txtOwesValue = Utils.findRequiredViewAsType(source, R.id.txt_owes_value, "field 'txtOwesValue'", TextView.class);
    target.txtFrom = Utils.findRequiredViewAsType(source, R.id.txt_from, "field 'txtFrom'", TextView.class);
    target.txtFromAddress = Utils.findRequiredViewAsType(source, R.id.txt_from_address, "field 'txtFromAddress'", TextView.class);
    target.txtTo = Utils.findRequiredViewAsType(source, R.id.txt_to, "field 'txtTo'", TextView.class);
    target.txtToAddress = Utils.findRequiredViewAsType(source, R.id.txt_to_address, "field 'txtToAddress'", TextView.class);
    target.txtCollectionTime = Utils.findRequiredViewAsType(source, R.id.txt_collection_time, "field 'txtCollectionTime'", TextView.class);
    target.txtCollectionTimeValue = Utils.findRequiredViewAsType(source, R.id.txt_collection_time_value, "field 'txtCollectionTimeValue'", TextView.class);
    target.txtDeliveryBy = Utils.findRequiredViewAsType(source, R.id.txt_delivery_by, "field 'txtDeliveryBy'", TextView.class);
    target.txtDeliveryByValue = Utils.findRequiredViewAsType(source, R.id.txt_delivery_by_value, "field 'txtDeliveryByValue'", TextView.class);
    target.txtRecordPayment = Utils.findRequiredViewAsType(source, R.id.txt_record_payment, "field 'txtRecordPayment'", TextView.class);
    target.llyRecordPayment = Utils.findRequiredViewAsType(source, R.id.lly_record_payment, "field 'llyRecordPayment'", LinearLayout.class);
    target.txtMarkAsPickup = Utils.findRequiredViewAsType(source, R.id.txt_mark_as_pickup, "field 'txtMarkAsPickup'", TextView.class);
    target.toggleMarkAsDelivery = Utils.findRequiredViewAsType(source, R.id.toggle_mark_as_delivery, "field 'toggleMarkAsDelivery'", SwitchCompat.class);
    target.llyMarkAsDelivered = Utils.findRequiredViewAsType(source, R.id.lly_mark_as_delivered, "field 'llyMarkAsDelivered'", LinearLayout.class);
    target.txtBtnCallResCust = Utils.findRequiredViewAsType(source, R.id.txt_btn_call_res_cust, "field 'txtBtnCallResCust'", TextView.class);
    // The quoted text only feeds the error message; the assignment is what ties the view to the
    // field. Renaming a field therefore means changing both the assignment and the text.
    target.txt_record_payment_value = Utils.findRequiredViewAsType(source, R.id.txt_record_payment_value, "field 'txt_record_payment_value'", TextView.class);
    target.rlyBtnCallCustomerRestarunt = Utils.findRequiredViewAsType(source, R.id.rly_btn_call_customer_restarunt, "field 'rlyBtnCallCustomerRestarunt'", RelativeLayout.class);
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txt_OrderId, "field 'txtOrderId'", TextView.class);
    target.imgView_Address = Utils.findRequiredViewAsType(source, R.id.imgView_Address, "field 'imgView_Address'", ImageView.class);
    target.img_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'img_arrow'", ImageView.class);
    target.btn_show_navigation = Utils.findRequiredViewAsType(source, R.id.btn_show_navigation, "field 'btn_show_navigation'", Button.class);
    target.rlyBtnReturnOrder = Utils.findRequiredViewAsType(source, R.id.rlyBtnReturnOrder, "field 'rlyBtnReturnOrder'", RelativeLayout.class);
    target.txViewReturnOrder = Utils.findRequiredViewAsType(source, R.id.txViewReturnOrder, "field 'txViewReturnOrder'", TextView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txtCountry'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOrderNotes = Utils.findRequiredViewAsType(source, R.id.tvOrderNotes, "field 'tvOrderNotes'", TextView.class);
    target.tvOrderNotesAns = Utils.findRequiredViewAsType(source, R.id.tvOrderNotesAns, "field 'tvOrderNotesAns'", TextView.class);
    // The lookups don't depend on one another. However, the first missing id stops the
    // constructor, leaving earlier fields assigned and later ones untouched.
    target.llItemDetails = Utils.findRequiredViewAsType(source, R.id.llItemDetails, "field 'llItemDetails'", LinearLayout.class);
  }

  /**
   * Annotated CallSuper, so any subclass overriding unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field. The nulling below still reaches the
    // activity, while this binding already counts as cleared.
    OrderDetailsDeliveriesActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, one for one. Any view field added to the constructor
    // needs a matching line here, or the activity keeps that view after unbinding.
    target.mapView = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivProfilePic = null;
    target.txtName = null;
    target.txtSpecialInstructions = null;
    target.txtOwes = null;
    target.txtOwesValue = null;
    target.txtFrom = null;
    target.txtFromAddress = null;
    target.txtTo = null;
    target.txtToAddress = null;
    target.txtCollectionTime = null;
    target.txtCollectionTimeValue = null;
    target.txtDeliveryBy = null;
    target.txtDeliveryByValue = null;
    target.txtRecordPayment = null;
    target.llyRecordPayment = null;
    target.txtMarkAsPickup = null;
    target.toggleMarkAsDelivery = null;
    target.llyMarkAsDelivered = null;
    target.txtBtnCallResCust = null;
    target.txt_record_payment_value = null;
    target.rlyBtnCallCustomerRestarunt = null;
    target.txtOrderId = null;
    target.imgView_Address = null;
    target.img_arrow = null;
    target.btn_show_navigation = null;
    target.rlyBtnReturnOrder = null;
    target.txViewReturnOrder = null;
    target.txtCity = null;
    target.txtCountry = null;
    target.tvName = null;
    target.tvDetails = null;
    target.tvQuantity = null;
    target.tvPrice = null;
    target.tvOrderNotes = null;
    target.tvOrderNotesAns = null;
    target.llItemDetails = null;
  }
}
