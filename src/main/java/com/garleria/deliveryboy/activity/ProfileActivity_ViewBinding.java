/*
 * Connects ProfileActivity's view fields to the views in its layout and later releases them. The
 * one-argument constructor searches from the window's decor view. The two-argument one looks up
 * each id in source and casts it to the field's type through Utils.findRequiredViewAsType. The
 * quoted field name in each call describes a missing or mistyped view in the error. unbind sets
 * every field back to null and may run only once per binding.
 */
package com.garleria.deliveryboy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Keeps the activity as target until unbind; a null target marks the bindings as released.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Needs the content view to be set already, because every lookup searches the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // Each lookup is required: an id absent from the layout, or a view of another type, makes the
    // lookup throw instead of leaving the field null.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", SimpleDraweeView.class);
    target.rlyLogo = Utils.findRequiredViewAsType(source, R.id.rly_logo, "field 'rlyLogo'", RelativeLayout.class);
    target.edtxtProfileName = Utils.findRequiredViewAsType(source, R.id.edtxt_profile_name, "field 'edtxtProfileName'", EditText.class);
    target.txtGender = Utils.findRequiredViewAsType(source, R.id.txt_gender, "field 'txtGender'", TextView.class);
    target.radioBtnMale = Utils.findRequiredViewAsType(source, R.id.radioBtnMale, "field 'radioBtnMale'", RadioButton.class);
    target.radioBtnFemle = Utils.findRequiredViewAsType(source, R.id.radioBtnFemle, "field 'radioBtnFemle'", RadioButton.class);
    target.gendereTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.gendereTypeRadioGroup, "field 'gendereTypeRadioGroup'", RadioGroup.class);
    target.cardviewVehicleType = Utils.findRequiredViewAsType(source, R.id.cardview_vehicleType, "field 'cardviewVehicleType'", CardView.class);
    target.edtxtDOB = Utils.findRequiredViewAsType(source, R.id.edtxt_DOB, "field 'edtxtDOB'", EditText.class);
    target.edtxtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtxt_mobile_number, "field 'edtxtMobileNumber'", EditText.class);
    target.edtxtEmailId = Utils.findRequiredViewAsType(source, R.id.edtxt_email_id, "field 'edtxtEmailId'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_Address, "field 'edtAddress'", EditText.class);
    target.edtAddressCity = Utils.findRequiredViewAsType(source, R.id.edt_Address_City, "field 'edtAddressCity'", EditText.class);
    target.edtAddressCountry = Utils.findRequiredViewAsType(source, R.id.edt_Address_Country, "field 'edtAddressCountry'", EditText.class);
    target.edtIdentityNumber = Utils.findRequiredViewAsType(source, R.id.edt_identity_number, "field 'edtIdentityNumber'", EditText.class);
    target.edtLicenseNumber = Utils.findRequiredViewAsType(source, R.id.edt_license_number, "field 'edtLicenseNumber'", EditText.class);
    target.edtLicenseExpiryDate = Utils.findRequiredViewAsType(source, R.id.edt_license_expiry_date, "field 'edtLicenseExpiryDate'", EditText.class);
    target.rlyProfileImg = Utils.findRequiredViewAsType(source, R.id.rly_profile_img, "field 'rlyProfileImg'", RelativeLayout.class);
    target.llyScroll = Utils.findRequiredViewAsType(source, R.id.lly_scroll, "field 'llyScroll'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.img_edit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'img_edit'", ImageView.class);
    target.textViewChangePassword = Utils.findRequiredViewAsType(source, R.id.textView_change_password, "field 'textViewChangePassword'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // A second call finds target already null and throws here, so the fields are cleared exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor filled, so the activity holds no view references
    // after unbind.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.imgProfile = null;
    target.rlyLogo = null;
    target.edtxtProfileName = null;
    target.txtGender = null;
    target.radioBtnMale = null;
    target.radioBtnFemle = null;
    target.gendereTypeRadioGroup = null;
    target.cardviewVehicleType = null;
    target.edtxtDOB = null;
    target.edtxtMobileNumber = null;
    target.edtxtEmailId = null;
    target.edtAddress = null;
    target.edtAddressCity = null;
    target.edtAddressCountry = null;
    target.edtIdentityNumber = null;
    target.edtLicenseNumber = null;
    target.edtLicenseExpiryDate = null;
    target.rlyProfileImg = null;
    target.llyScroll = null;
    target.scroll = null;
    target.img_edit = null;
    target.textViewChangePassword = null;
    target.btnSave = null;
  }
}
