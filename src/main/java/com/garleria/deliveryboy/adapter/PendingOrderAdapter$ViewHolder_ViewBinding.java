/*
 * Binds the seven TextView fields of a PendingOrderAdapter.ViewHolder to their children in a
 * pending-order row, and clears them on unbind(). Each field is looked up by resource id and cast
 * to TextView. unbind() clears the holder reference first, so a second call throws rather than
 * repeating the work.
 */
package com.garleria.deliveryboy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;

public class PendingOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PendingOrderAdapter.ViewHolder target;

  /**
   * UI thread only; every listed id must be present in source, or the lookup throws.
   */
  @UiThread
  public PendingOrderAdapter$ViewHolder_ViewBinding(PendingOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvFromTitle = Utils.findRequiredViewAsType(source, R.id.tvFromTitle, "field 'tvFromTitle'", TextView.class);
    target.tvFromAddress = Utils.findRequiredViewAsType(source, R.id.tvFromAddress, "field 'tvFromAddress'", TextView.class);
    target.tvToTitle = Utils.findRequiredViewAsType(source, R.id.tvToTitle, "field 'tvToTitle'", TextView.class);
    target.tvToAddress = Utils.findRequiredViewAsType(source, R.id.tvToAddress, "field 'tvToAddress'", TextView.class);
    target.tvReceivedTitle = Utils.findRequiredViewAsType(source, R.id.tvReceivedTitle, "field 'tvReceivedTitle'", TextView.class);
    target.tvReceivedTime = Utils.findRequiredViewAsType(source, R.id.tvReceivedTime, "field 'tvReceivedTime'", TextView.class);
    target.tvremainingTime = Utils.findRequiredViewAsType(source, R.id.tvremainingTime, "field 'tvremainingTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingOrderAdapter.ViewHolder target = this.target;
    // A null target means unbind() already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the views stops the holder from keeping them reachable.
    target.tvFromTitle = null;
    target.tvFromAddress = null;
    target.tvToTitle = null;
    target.tvToAddress = null;
    target.tvReceivedTitle = null;
    target.tvReceivedTime = null;
    target.tvremainingTime = null;
  }
}
