/*
 * Looks up the widgets of an OrderDetailsPending screen by resource id, stores each one in a field
 * of that screen, and later clears those fields again through the Butter Knife Unbinder contract.
 * The one-argument constructor picks the window's decor view as the search root and hands off to
 * the two-argument constructor, which does every lookup. Between construction and unbind() the
 * target's view fields point at live widgets. Afterwards they are null. unbind() may succeed once
 * per instance; a second call throws.
 */
package com.garleria.deliveryboy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderDetailsPending_ViewBinding implements Unbinder {
  /**
   * Holds the screen whose fields get filled. It is non-null from construction until unbind() sets
   * it to null, and that null also marks this binder as used up.
   */
  private OrderDetailsPending target;

  /**
   * The decor view is the root of the whole window, so ids anywhere in the activity are found,
   * including the toolbar. The content view must already be set, or the required lookups below
   * fail.
   */
  @UiThread
  public OrderDetailsPending_ViewBinding(OrderDetailsPending target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root to search explicitly, so any inflated view hierarchy that contains these ids
   * can serve as the source.
   */
  @UiThread
  public OrderDetailsPending_ViewBinding(OrderDetailsPending target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException when the id is absent or the view has
    // another class. The quoted field text is used only in that error message. Every id below must
    // therefore exist in the layout with a compatible class.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.imgViewAddress = Utils.findRequiredViewAsType(source, R.id.imgView_Address, "field 'imgViewAddress'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfilePic'", SimpleDraweeView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtSpecialInstructions = Utils.findRequiredViewAsType(source, R.id.txt_special_instructions, "field 'txtSpecialInstructions'", TextView.class);
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txt_OrderId, "field 'txtOrderId'", TextView.class);
    target.txtOwes = Utils.findRequiredViewAsType(source, R.id.txt_owes, "field 'txtOwes'", TextView.class);
    target.txtOwesValue = Utils.findRequiredViewAsType(source, R.id.txt_owes_value, "field 'txtOwesValue'", TextView.class);
    target.llyOwes = Utils.findRequiredViewAsType(source, R.id.lly_owes, "field 'llyOwes'", LinearLayout.class);
    target.llyImgView = Utils.findRequiredViewAsType(source, R.id.lly_imgView, "field 'llyImgView'", LinearLayout.class);
    target.circleFrom = Utils.findRequiredViewAsType(source, R.id.circle_from, "field 'circleFrom'", ImageView.class);
    // The dot is fetched as a plain View with no cast, so the layout may use any widget type for
    // it.
    target.dot = Utils.findRequiredView(source, R.id.dot, "field 'dot'");
    target.flagImg = Utils.findRequiredViewAsType(source, R.id.flag_img, "field 'flagImg'", ImageView.class);
    target.rlyDotLine = Utils.findRequiredViewAsType(source, R.id.rly_dot_line, "field 'rlyDotLine'", RelativeLayout.class);
    target.txtFrom = Utils.findRequiredViewAsType(source, R.id.txt_from, "field 'txtFrom'", TextView.class);
    target.txtFromAddress = Utils.findRequiredViewAsType(source, R.id.txt_from_address, "field 'txtFromAddress'", TextView.class);
    target.txtTo = Utils.findRequiredViewAsType(source, R.id.txt_to, "field 'txtTo'", TextView.class);
    target.txtToAddress = Utils.findRequiredViewAsType(source, R.id.txt_to_address, "field 'txtToAddress'", TextView.class);
    target.llyVAddress = Utils.findRequiredViewAsType(source, R.id.lly_v_address, "field 'llyVAddress'", LinearLayout.class);
    target.txtCollectionTime = Utils.findRequiredViewAsType(source, R.id.txt_collection_time, "field 'txtCollectionTime'", TextView.class);
    target.txtCollectionTimeValue = Utils.findRequiredViewAsType(source, R.id.txt_collection_time_value, "field 'txtCollectionTimeValue'", TextView.class);
    // The collection container must be a RelativeLayout, despite its prefix resembling the
    // LinearLayout fields. Changing that element's type in the layout would make this lookup
    // throw. The same holds for the dot-line and call-button containers.
    target.llyCollection = Utils.findRequiredViewAsType(source, R.id.lly_collection, "field 'llyCollection'", RelativeLayout.class);
    target.txtDeliveryBy = Utils.findRequiredViewAsType(source, R.id.txt_delivery_by, "field 'txtDeliveryBy'", TextView.class);
    target.txtDeliveryByValue = Utils.findRequiredViewAsType(source, R.id.txt_delivery_by_value, "field 'txtDeliveryByValue'", TextView.class);
    target.llyDeliveryBy = Utils.findRequiredViewAsType(source, R.id.lly_delivery_by, "field 'llyDeliveryBy'", LinearLayout.class);
    target.llFromTo = Utils.findRequiredViewAsType(source, R.id.llFromTo, "field 'llFromTo'", LinearLayout.class);
    target.llyFromTo = Utils.findRequiredViewAsType(source, R.id.llyFromTo, "field 'llyFromTo'", LinearLayout.class);
    target.txtRecordPayment = Utils.findRequiredViewAsType(source, R.id.txt_record_payment, "field 'txtRecordPayment'", TextView.class);
    target.llyRecordPayment = Utils.findRequiredViewAsType(source, R.id.lly_record_payment, "field 'llyRecordPayment'", LinearLayout.class);
    target.ivAccept = Utils.findRequiredViewAsType(source, R.id.ivAccept, "field 'ivAccept'", ImageView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    target.llyMarkAsDelivered = Utils.findRequiredViewAsType(source, R.id.lly_mark_as_delivered, "field 'llyMarkAsDelivered'", LinearLayout.class);
    target.txtBtnCallResCust = Utils.findRequiredViewAsType(source, R.id.txt_btn_call_res_cust, "field 'txtBtnCallResCust'", TextView.class);
    target.rlyBtnCallCustomerRestarunt = Utils.findRequiredViewAsType(source, R.id.rly_btn_call_customer_restarunt, "field 'rlyBtnCallCustomerRestarunt'", RelativeLayout.class);
    target.frame1 = Utils.findRequiredViewAsType(source, R.id.frame1, "field 'frame1'", FrameLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.tvOrderNotes = Utils.findRequiredViewAsType(source, R.id.tvOrderNotes, "field 'tvOrderNotes'", TextView.class);
    target.tvOrderNotesAns = Utils.findRequiredViewAsType(source, R.id.tvOrderNotesAns, "field 'tvOrderNotesAns'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local first, so the instance field can be nulled right away while the
    // widget fields are still cleared through the local reference.
    OrderDetailsPending target = this.target;
    // A repeated unbind() arrives here with a null target. It fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before clearing means this binder no longer references the screen, even while the
    // clearing is in progress.
    this.target = null;

    // Each view field gets reset, so the screen keeps no references to widgets of a torn-down
    // hierarchy. Code that reads these fields after unbind must expect null.
    target.toolbarTitle = null;
    target.imgViewAddress = null;
    target.toolbar = null;
    target.ivProfilePic = null;
    target.txtName = null;
    target.txtSpecialInstructions = null;
    target.txtOrderId = null;
    target.txtOwes = null;
    target.txtOwesValue = null;
    target.llyOwes = null;
    target.llyImgView = null;
    target.circleFrom = null;
    target.dot = null;
    target.flagImg = null;
    target.rlyDotLine = null;
    target.txtFrom = null;
    target.txtFromAddress = null;
    target.txtTo = null;
    target.txtToAddress = null;
    target.llyVAddress = null;
    target.txtCollectionTime = null;
    target.txtCollectionTimeValue = null;
    target.llyCollection = null;
    target.txtDeliveryBy = null;
    target.txtDeliveryByValue = null;
    target.llyDeliveryBy = null;
    target.llFromTo = null;
    target.llyFromTo = null;
    target.txtRecordPayment = null;
    target.llyRecordPayment = null;
    target.ivAccept = null;
    target.ivCancel = null;
    target.llyMarkAsDelivered = null;
    target.txtBtnCallResCust = null;
    target.rlyBtnCallCustomerRestarunt = null;
    target.frame1 = null;
    target.scroll = null;
    target.tvOrderNotes = null;
    // The set of fields cleared here matches the set assigned in the constructor. A field added to
    // one list must be added to the other as well.
    target.tvOrderNotesAns = null;
  }
}
