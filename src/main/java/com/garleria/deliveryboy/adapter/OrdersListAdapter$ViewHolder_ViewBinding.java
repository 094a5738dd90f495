/*
 * Binds every view field of an OrdersListAdapter.ViewHolder to its child in an inflated order row,
 * and later clears them again. The constructor looks up each field by resource id in the given
 * source view and casts it to the field's type. unbind() clears the holder reference first, then
 * nulls every field, so the binding can be released once and only once. It runs through Butter
 * Knife's Unbinder contract, and ButterKnife.bind in the holder's constructor creates it.
 */
package com.garleria.deliveryboy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrdersListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being populated; it stays non-null until unbind() runs, and null afterwards marks the
   * binding as already cleared.
   */
  private OrdersListAdapter.ViewHolder target;

  /**
   * Must run on the UI thread; source must contain all 25 ids below, or the first missing one
   * aborts the constructor with an exception.
   */
  @UiThread
  public OrdersListAdapter$ViewHolder_ViewBinding(OrdersListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name is only used in that error message.
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfilePic'", SimpleDraweeView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.txtProfileName = Utils.findRequiredViewAsType(source, R.id.txt_profile_name, "field 'txtProfileName'", TextView.class);
    target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.tvBranchName, "field 'tvBranchName'", TextView.class);
    target.tvBranchNameValue = Utils.findRequiredViewAsType(source, R.id.tvBranchNameValue, "field 'tvBranchNameValue'", TextView.class);
    target.tvVendorAddress = Utils.findRequiredViewAsType(source, R.id.tvVendorAddress, "field 'tvVendorAddress'", TextView.class);
    target.tvVendorAddressValue = Utils.findRequiredViewAsType(source, R.id.tvVendorAddressValue, "field 'tvVendorAddressValue'", TextView.class);
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tvCustomerAddress, "field 'tvCustomerAddress'", TextView.class);
    target.tvCustomerAddressValue = Utils.findRequiredViewAsType(source, R.id.tvCustomerAddressValue, "field 'tvCustomerAddressValue'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvOrderIdValue = Utils.findRequiredViewAsType(source, R.id.tvOrderIdValue, "field 'tvOrderIdValue'", TextView.class);
    target.txtKmValue = Utils.findRequiredViewAsType(source, R.id.txt_km_value, "field 'txtKmValue'", TextView.class);
    target.txtMintValue = Utils.findRequiredViewAsType(source, R.id.txt_mint_value, "field 'txtMintValue'", TextView.class);
    target.llyKm = Utils.findRequiredViewAsType(source, R.id.lly_km, "field 'llyKm'", LinearLayout.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.llyImgView = Utils.findRequiredViewAsType(source, R.id.lly_imgView, "field 'llyImgView'", LinearLayout.class);
    target.dasImgCall = Utils.findRequiredViewAsType(source, R.id.das_img_call, "field 'dasImgCall'", ImageView.class);
    target.ivViewOrder = Utils.findRequiredViewAsType(source, R.id.ivViewOrder, "field 'ivViewOrder'", ImageView.class);
    target.ivAccept = Utils.findRequiredViewAsType(source, R.id.ivAccept, "field 'ivAccept'", ImageView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    target.llyBtmIm = Utils.findRequiredViewAsType(source, R.id.lly_btm_im, "field 'llyBtmIm'", LinearLayout.class);
    target.txtAmountValue = Utils.findRequiredViewAsType(source, R.id.txt_amount_value, "field 'txtAmountValue'", TextView.class);
    target.txtPaymntTypeValue = Utils.findRequiredViewAsType(source, R.id.txt_paymnt_type_value, "field 'txtPaymntTypeValue'", TextView.class);
    // llyBtmImg (lly_btm_img) and llyBtmIm (lly_btm_im) are distinct ids bound to distinct fields.
    target.llyBtmImg = Utils.findRequiredViewAsType(source, R.id.lly_btm_img, "field 'llyBtmImg'", LinearLayout.class);
    target.llyParent = Utils.findRequiredViewAsType(source, R.id.lly_parent, "field 'llyParent'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call through, because this method owns clearing the holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copy into a local so the fields can still be nulled after the member is cleared.
    OrdersListAdapter.ViewHolder target = this.target;
    // A second unbind() call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view lets the holder outlive the row without keeping the views reachable.
    target.ivProfilePic = null;
    target.tvUserName = null;
    target.txtProfileName = null;
    target.tvBranchName = null;
    target.tvBranchNameValue = null;
    target.tvVendorAddress = null;
    target.tvVendorAddressValue = null;
    target.tvCustomerAddress = null;
    target.tvCustomerAddressValue = null;
    target.tvOrderId = null;
    target.tvOrderIdValue = null;
    target.txtKmValue = null;
    target.txtMintValue = null;
    target.llyKm = null;
    target.imgArrow = null;
    target.llyImgView = null;
    target.dasImgCall = null;
    target.ivViewOrder = null;
    target.ivAccept = null;
    target.ivCancel = null;
    target.llyBtmIm = null;
    target.txtAmountValue = null;
    target.txtPaymntTypeValue = null;
    target.llyBtmImg = null;
    target.llyParent = null;
  }
}
