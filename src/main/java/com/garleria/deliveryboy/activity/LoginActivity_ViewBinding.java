/*
 * Connects LoginActivity to its layout. The constructor finds these views by resource id and
 * stores each in the activity's field: the toolbar title, the email and password labels, their
 * inputs and clear icons, the forgot-password link and the login button. unbind nulls those fields
 * and the stored activity so the views can be released, and it refuses a second call.
 */
package com.garleria.deliveryboy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;

/**
 * Looks up each view of LoginActivity by its id and stores it in the matching field; unbind clears them.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before this binding
    // is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Any id missing from source, or found with a different view type, makes this constructor
    // throw, with the quoted field name in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.etd_username = Utils.findRequiredViewAsType(source, R.id.etd_username, "field 'etd_username'", EditText.class);
    target.imgEmailClose = Utils.findRequiredViewAsType(source, R.id.img_email_close, "field 'imgEmailClose'", ImageView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_Password, "field 'tvPassword'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.imgPasswordClose = Utils.findRequiredViewAsType(source, R.id.img_password_close, "field 'imgPasswordClose'", ImageView.class);
    target.tvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target before the fields makes any later unbind hit this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvEmail = null;
    target.etd_username = null;
    target.imgEmailClose = null;
    target.tvPassword = null;
    target.etPassword = null;
    target.imgPasswordClose = null;
    target.tvForgotPassword = null;
    target.btnLogin = null;
  }
}
