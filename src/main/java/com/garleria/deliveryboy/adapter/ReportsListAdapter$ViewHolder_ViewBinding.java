/*
 * Copies the row's views into a ReportsListAdapter.ViewHolder and later clears them. The
 * constructor looks up each view in source by id and assigns it, cast, to the matching holder
 * field. ButterKnife's Utils.findRequiredViewAsType throws an exception if the id is absent or the
 * view has another type. unbind releases those references and may be called only once.
 */
package com.garleria.deliveryboy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;

public class ReportsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportsListAdapter.ViewHolder target;

  @UiThread
  public ReportsListAdapter$ViewHolder_ViewBinding(ReportsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text appears only in the failure message, to name the holder field that could not
    // be filled.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tvOrderName, "field 'tvOrderName'", TextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tvPaymentType, "field 'tvPaymentType'", TextView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tvOrderTotal, "field 'tvOrderTotal'", TextView.class);
    target.img_payment_type = Utils.findRequiredViewAsType(source, R.id.img_payment_type, "field 'img_payment_type'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", RelativeLayout.class);
    target.rly_btn_support = Utils.findRequiredViewAsType(source, R.id.rly_btn_support, "field 'rly_btn_support'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportsListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderId = null;
    target.tvOrderName = null;
    target.tvPaymentType = null;
    target.tvOrderTotal = null;
    target.img_payment_type = null;
    target.cardView = null;
    target.rly_btn_support = null;
  }
}
