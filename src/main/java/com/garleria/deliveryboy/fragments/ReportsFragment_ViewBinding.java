/*
 * Connects ReportsFragment's eleven @BindView fields to their views in the inflated layout. The
 * constructor assigns each field from a lookup by id, and unbind sets all eleven back to null.
 * ButterKnife.bind in ReportsFragment.onCreateView returns this object as the fragment's unbinder,
 * and onDestroyView calls unbind on it.
 */
package com.garleria.deliveryboy.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;

public class ReportsFragment_ViewBinding implements Unbinder {
  private ReportsFragment target;

  @UiThread
  public ReportsFragment_ViewBinding(ReportsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.tvCalender = Utils.findRequiredViewAsType(source, R.id.tvCalender, "field 'tvCalender'", TextView.class);
    target.lvReports = Utils.findRequiredViewAsType(source, R.id.lvReports, "field 'lvReports'", ListView.class);
    target.tvNoDataFound = Utils.findRequiredViewAsType(source, R.id.tvNoDataFound, "field 'tvNoDataFound'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", TextView.class);
    target.txtTotalValue = Utils.findRequiredViewAsType(source, R.id.txt_total_value, "field 'txtTotalValue'", TextView.class);
    target.cardViewBtmTotal = Utils.findRequiredViewAsType(source, R.id.cardView_btm_total, "field 'cardViewBtmTotal'", CardView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tvPayment, "field 'tvPayment'", TextView.class);
    target.cardViewDate = Utils.findRequiredViewAsType(source, R.id.cardView_date, "field 'cardViewDate'", CardView.class);
    target.rlyTotal = Utils.findRequiredViewAsType(source, R.id.rly_total, "field 'rlyTotal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportsFragment target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the object no longer refers to the fragment; the
    // local copy is then used to null each field.
    this.target = null;

    target.ivSearch = null;
    target.llSearch = null;
    target.tvCalender = null;
    target.lvReports = null;
    target.tvNoDataFound = null;
    target.txtTotal = null;
    target.txtTotalValue = null;
    target.cardViewBtmTotal = null;
    target.tvPayment = null;
    target.cardViewDate = null;
    target.rlyTotal = null;
  }
}
