/*
 * Connects each view field of ChangePassword to the view with the matching id and releases those
 * references on unbind. The one-argument constructor searches from the activity window's decor
 * view, and the two-argument one searches from any given root. unbind may run once; afterwards the
 * fields are null and a second call throws.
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

public class ChangePassword_ViewBinding implements Unbinder {
  private ChangePassword target;

  @UiThread
  public ChangePassword_ViewBinding(ChangePassword target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassword_ViewBinding(ChangePassword target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if an id is missing from the layout or the view is not
    // of the listed type, naming the quoted field in the message, so layout edits must keep these
    // ids and types.
    target.imgBackArrow = Utils.findRequiredViewAsType(source, R.id.img_back_arrow, "field 'imgBackArrow'", ImageView.class);
    target.titleChangePassword = Utils.findRequiredViewAsType(source, R.id.title_change_password, "field 'titleChangePassword'", TextView.class);
    target.tvCurrentPassword = Utils.findRequiredViewAsType(source, R.id.tv_current_password, "field 'tvCurrentPassword'", TextView.class);
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'etCurrentPassword'", EditText.class);
    target.imgCurrentPasswordClose = Utils.findRequiredViewAsType(source, R.id.img_current_password_close, "field 'imgCurrentPasswordClose'", ImageView.class);
    target.tvNewPassword = Utils.findRequiredViewAsType(source, R.id.tv_new_password, "field 'tvNewPassword'", TextView.class);
    target.etnewPassword = Utils.findRequiredViewAsType(source, R.id.etnew_password, "field 'etnewPassword'", EditText.class);
    target.imgNewpasswordClose = Utils.findRequiredViewAsType(source, R.id.img_newpassword_close, "field 'imgNewpasswordClose'", ImageView.class);
    target.tvConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tv_confirm_password, "field 'tvConfirmPassword'", TextView.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.imgConfirmPasswordClose = Utils.findRequiredViewAsType(source, R.id.img_confirm_password_close, "field 'imgConfirmPasswordClose'", ImageView.class);
    target.btnSavePassword = Utils.findRequiredViewAsType(source, R.id.btn_save_password, "field 'btnSavePassword'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a repeated unbind hits the already-cleared check
    // instead of nulling the views again.
    ChangePassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; any code that touches them
    // afterwards gets a NullPointerException.
    target.imgBackArrow = null;
    target.titleChangePassword = null;
    target.tvCurrentPassword = null;
    target.etCurrentPassword = null;
    target.imgCurrentPasswordClose = null;
    target.tvNewPassword = null;
    target.etnewPassword = null;
    target.imgNewpasswordClose = null;
    target.tvConfirmPassword = null;
    target.etConfirmPassword = null;
    target.imgConfirmPasswordClose = null;
    target.btnSavePassword = null;
  }
}
