/*
 * Connects each view field of ForgotPasswordActivity to the view with the same id, searching from
 * the decor view or a given root, and nulls those fields again on unbind.
 */
package com.garleria.deliveryboy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent or the view has another type, so every field
    // here, including rlyTop, layoutLogo and imgEmail, needs a matching view in the layout.
    target.imgBackArrow = Utils.findRequiredViewAsType(source, R.id.img_back_arrow, "field 'imgBackArrow'", ImageView.class);
    target.titleForgotPassword = Utils.findRequiredViewAsType(source, R.id.title_forgotPassword, "field 'titleForgotPassword'", TextView.class);
    target.rlyTop = Utils.findRequiredViewAsType(source, R.id.rly_top, "field 'rlyTop'", RelativeLayout.class);
    target.layoutLogo = Utils.findRequiredViewAsType(source, R.id.layout_logo, "field 'layoutLogo'", RelativeLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_Email, "field 'tvEmail'", TextView.class);
    target.imgEmail = Utils.findRequiredViewAsType(source, R.id.img_email, "field 'imgEmail'", ImageView.class);
    target.etEmailId = Utils.findRequiredViewAsType(source, R.id.etEmailId, "field 'etEmailId'", EditText.class);
    target.imgEmailClose = Utils.findRequiredViewAsType(source, R.id.img_email_close, "field 'imgEmailClose'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running again.
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, so its bound fields must not be used.
    target.imgBackArrow = null;
    target.titleForgotPassword = null;
    target.rlyTop = null;
    target.layoutLogo = null;
    target.tvEmail = null;
    target.imgEmail = null;
    target.etEmailId = null;
    target.imgEmailClose = null;
    target.btnSubmit = null;
  }
}
