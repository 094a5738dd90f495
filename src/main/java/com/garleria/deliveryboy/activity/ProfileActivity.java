/*
 * Shows the signed-in delivery person's profile and lets them edit and save it. onCreate binds the
 * views, registers this screen on the EventBus and sets the layout direction. iniView then labels,
 * styles and wires the fields, and setData fills them from SessionManager. Save validates the name
 * and mobile number, then passes every field, str_gender and the static imagePath1 to
 * ApiLibrary.profileUpdate. onEvent handles the UpdateProfileImageEvent reply: on status 200 it
 * stores the returned details in SessionManager and moves to the home screen. The camera and
 * gallery paths may set imagePath1, through the photo dialog, permission callbacks or
 * onActivityResult, and that value goes out with the next save.
 */
package com.garleria.deliveryboy.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.api.ApiLibrary;
import com.garleria.deliveryboy.apimodel.EditProfileResponse;
import com.garleria.deliveryboy.eventbus.UpdateProfileImageEvent;
import com.garleria.deliveryboy.util.CommonFunctions;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.MyActivity;
import com.garleria.deliveryboy.util.ProfileImage;
import com.garleria.deliveryboy.util.SessionManager;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click listener for the change-password link, the save button, both date fields
 * and the edit-image icon. onClick tells them apart by comparing the clicked view with these
 * fields.
 */
public class ProfileActivity extends Activity implements View.OnClickListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_profile)
    SimpleDraweeView imgProfile;
    @BindView(R.id.rly_logo)
    RelativeLayout rlyLogo;
    @BindView(R.id.edtxt_profile_name)
    EditText edtxtProfileName;
    @BindView(R.id.txt_gender)
    TextView txtGender;
    @BindView(R.id.radioBtnMale)
    RadioButton radioBtnMale;
    @BindView(R.id.radioBtnFemle)
    RadioButton radioBtnFemle;
    @BindView(R.id.gendereTypeRadioGroup)
    RadioGroup gendereTypeRadioGroup;
    @BindView(R.id.cardview_vehicleType)
    CardView cardviewVehicleType;
    @BindView(R.id.edtxt_DOB)
    EditText edtxtDOB;
    @BindView(R.id.edtxt_mobile_number)
    EditText edtxtMobileNumber;
    @BindView(R.id.edtxt_email_id)
    EditText edtxtEmailId;

    @BindView(R.id.edt_Address)
    EditText edtAddress;

    @BindView(R.id.edt_Address_City)
    EditText edtAddressCity;
    @BindView(R.id.edt_Address_Country)
    EditText edtAddressCountry;
    @BindView(R.id.edt_identity_number)
    EditText edtIdentityNumber;
    @BindView(R.id.edt_license_number)
    EditText edtLicenseNumber;
    @BindView(R.id.edt_license_expiry_date)
    EditText edtLicenseExpiryDate;

    @BindView(R.id.rly_profile_img)
    RelativeLayout rlyProfileImg;
    @BindView(R.id.lly_scroll)
    LinearLayout llyScroll;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.img_edit)
    ImageView img_edit;
    @BindView(R.id.textView_change_password)
    TextView textViewChangePassword;
    @BindView(R.id.btnSave)
    Button btnSave;
    /**
     * Image path sent with the next save. It is static, so all instances of this screen share it
     * and it outlives a finished activity. It is set by takePhoto, by the gallery result and by
     * the camera permission callback. It starts empty, so a save without a new image sends an
     * empty string.
     */
    public static String imagePath1 = "";

    /**
     * Holds the time the activity was created, so the first date dialog opens on today.
     */
    Calendar myCalendar = Calendar.getInstance();
    int selectedValueId;
    // 1 = date of birth field, 2 = license expiry field
    private int dateField = 0;
    /**
     * Gender code sent on save: "1" for the male button, "2" for the female one. It stays empty if
     * the stored gender is neither code and no button is tapped, and the empty value is then sent.
     */
    private String str_gender = "";
    /**
     * One listener serves both date fields. dateField, set just before each dialog opens, picks
     * the target field, and with 0 nothing is written. Both pickers share myCalendar, so either
     * one opens on the last date picked in this screen.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override public void onDateSet(DatePicker view, int year, int monthOfYear,
                                        int dayOfMonth) {

            // Calendar.MONTH is zero-based, like DatePicker's monthOfYear, so the value passes
            // straight through. For example, month 2 with day 5 later formats as "-03-05".
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            if (dateField == 1) {
                updateLabel(edtxtDOB);
            } else if (dateField == 2) {
                updateLabel(edtLicenseExpiryDate);
            }
        }

    };

    /**
     * Views are bound before the toolbar and iniView use them. Registering on the EventBus here
     * pairs with the unregister in onDestroy, so onEvent receives profile-update results only
     * while this screen exists.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Language code "ar" gives a right-to-left layout and any other code gives left-to-right.
        // setLayoutDirection exists only from API 17, so older devices keep their default
        // direction.
        if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        // The back arrow in the toolbar closes the screen without saving anything.
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.nav_back_arrow));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });

        iniView();
    }

    /**
     * Sets each label and hint from ConstantClass, applies fonts and attaches listeners. It ends
     * with setData, so the form is filled only after it is fully set up.
     */
    private void iniView() {
        toolbarTitle.setText(ConstantClass.profile);
        edtxtProfileName.setHint(ConstantClass.username);
        txtGender.setText(ConstantClass.gender);
        radioBtnMale.setText(ConstantClass.male);
        radioBtnFemle.setText(ConstantClass.female);
        edtxtDOB.setHint(ConstantClass.dob);
        edtxtMobileNumber.setHint(ConstantClass.mobile_number);
        edtxtEmailId.setHint(ConstantClass.email_id);
        edtAddress.setHint(ConstantClass.address);
        edtAddressCity.setHint(ConstantClass.city);
        edtAddressCountry.setHint(ConstantClass.country);
        edtIdentityNumber.setHint(ConstantClass.identity_number);
        edtLicenseNumber.setHint(ConstantClass.license_number);
        edtLicenseExpiryDate.setHint(ConstantClass.license_expiry_date);
        textViewChangePassword.setText(ConstantClass.change_password);
        btnSave.setText(ConstantClass.save);

        FontFunctions.getInstance().Sketch_Block(this, toolbarTitle);
        FontFunctions.getInstance().Lato_Regular(this, edtxtProfileName);
        FontFunctions.getInstance().Lato_Regular(this, txtGender);
        FontFunctions.getInstance().Lato_Regular(this, radioBtnMale);
        FontFunctions.getInstance().Lato_Regular(this, radioBtnFemle);
        FontFunctions.getInstance().Lato_Regular(this, edtxtDOB);
        FontFunctions.getInstance().Lato_Regular(this, edtxtMobileNumber);
        FontFunctions.getInstance().Lato_Regular(this, edtxtEmailId);
        FontFunctions.getInstance().Lato_Regular(this, edtAddress);
        FontFunctions.getInstance().Lato_Regular(this, edtAddressCity);
        FontFunctions.getInstance().Lato_Regular(this, edtAddressCountry);
        FontFunctions.getInstance().Lato_Regular(this, edtIdentityNumber);
        FontFunctions.getInstance().Lato_Regular(this, edtLicenseNumber);
        FontFunctions.getInstance().Lato_Regular(this, edtLicenseExpiryDate);
        FontFunctions.getInstance().CFMidnight(this, textViewChangePassword);
        FontFunctions.getInstance().Sketch(this, btnSave);

        textViewChangePassword.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        edtxtDOB.setOnClickListener(this);
        edtLicenseExpiryDate.setOnClickListener(this);
        img_edit.setOnClickListener(this);

        // The two radio buttons are handled by hand rather than through the RadioGroup. Each click
        // checks its button, unchecks the other and records its code in str_gender.
        radioBtnMale.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                radioBtnMale.setChecked(true);
                radioBtnFemle.setChecked(false);
                str_gender = "1";
            }
        });
        radioBtnFemle.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                radioBtnMale.setChecked(false);
                radioBtnFemle.setChecked(true);
                str_gender = "2";
            }
        });
        setData();
    }

    /**
     * Fills the form from values held in SessionManager. Only gender codes "1" and "2" select a
     * button; any other value leaves both buttons unchecked and str_gender unchanged.
     */
    private void setData() {
        edtxtProfileName.setText(SessionManager.getInstance().getDeliveryBoyName());
        edtxtDOB.setText(SessionManager.getInstance().getDOB());
        edtxtMobileNumber.setText(SessionManager.getInstance().getDeliveryBoyMobile());
        edtxtEmailId.setText(SessionManager.getInstance().getDeliveryBoyEmail());
        edtAddress.setText(SessionManager.getInstance().getAddress());
        edtAddressCountry.setText(SessionManager.getInstance().getCountry());
        edtAddressCity.setText(SessionManager.getInstance().getCity());
        edtIdentityNumber.setText(SessionManager.getInstance().getIdentityNumber());
        edtLicenseNumber.setText(SessionManager.getInstance().getLicenseNumber());
        edtLicenseExpiryDate.setText(SessionManager.getInstance().getLicenseExDate());
        if (SessionManager.getInstance().getGender().equals("1")) {
            radioBtnMale.setChecked(true);
            radioBtnFemle.setChecked(false);
            str_gender = "1";
        } else if (SessionManager.getInstance().getGender().equals("2")) {
            radioBtnMale.setChecked(false);
            radioBtnFemle.setChecked(true);
            str_gender = "2";
        }
    }

    /**
     * Each branch matches the clicked view by reference against a bound field. A view that matches
     * none is ignored.
     */
    @Override public void onClick(View view) {
        if (view == textViewChangePassword) {
            MyActivity.getInstance().changepassword(this);
        } else if (view == btnSave) {
            // Validation stops at the first failure and shows its message on that field. The order
            // is: empty name, then empty mobile, then a number that
            // CommonFunctions.isValidPhoneNumber rejects. Only the name and mobile number are
            // checked; the other fields are sent as typed.
            if (edtxtProfileName.getText().toString().trim().equals(""))
                edtxtProfileName.setError(ConstantClass.profile_name_valid);
            else if (edtxtMobileNumber.getText().toString().trim().equals(""))
                edtxtMobileNumber.setError(ConstantClass.mobilenumberempty);
            else if (!CommonFunctions.isValidPhoneNumber(
                    edtxtMobileNumber.getText().toString().trim()))
                edtxtMobileNumber.setError(ConstantClass.mobilenumbervalid);
            else {
                // Values are read without trimming here, although the checks above trimmed them,
                // so spaces around a value are sent as entered.
                String name = edtxtProfileName.getText().toString();
                String address = edtAddress.getText().toString();
                String city = edtAddressCity.getText().toString();
                String country = edtAddressCountry.getText().toString();
                String phone = edtxtMobileNumber.getText().toString();
                String email = edtxtEmailId.getText().toString();
                String dob = edtxtDOB.getText().toString();
                String identity = edtIdentityNumber.getText().toString();
                String lisenceNumber = edtLicenseNumber.getText().toString();
                String lisenceExpiary = edtLicenseExpiryDate.getText().toString();
                String vendor_key = SessionManager.getInstance().getVendorKey();

                // Nothing comes back to this method. The screen reacts to the result only through
                // onEvent. A null imagePath1 is sent as an empty string.
                ApiLibrary.getInstance()
                        .profileUpdate(this, SessionManager.getInstance().getDliveryBoykey(),
                                name, address, city, country, phone, email, dob, str_gender,
                                identity, lisenceNumber, lisenceExpiary,
                                SessionManager.getInstance().getDeviceType(),
                                imagePath1 != null ? imagePath1 : "", vendor_key);
            }
        } else if (view == edtxtDOB) {
            // dateField must be set before show(), so that the shared listener writes into the
            // date-of-birth field.
            dateField = 1;
            DatePickerDialog dialog =
                    new DatePickerDialog(this, date, myCalendar.get(Calendar.YEAR),
                            myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
            // The birth date cannot be later than the moment the dialog opens.
            dialog.getDatePicker().setMaxDate(new Date().getTime());
            dialog.show();
        } else if (view == edtLicenseExpiryDate) {
            dateField = 2;
            DatePickerDialog dialog =
                    new DatePickerDialog(this, date, myCalendar.get(Calendar.YEAR),
                            myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
            // The expiry dialog sets no minimum or maximum, so any date can be picked.
            dialog.show();
        } else if (view == img_edit) {
            ShowProfilePictureDialog();
        }
    }

    /**
     * Formats myCalendar as yyyy-MM-dd with Locale.US, so the digits stay ASCII whatever the
     * device locale. For example, month 2 with day 5 gives "...-03-05". The result is written into
     * the given field.
     */
    private void updateLabel(EditText tvCalender) {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        String myDate = sdf.format(myCalendar.getTime());
        tvCalender.setText(myDate);
    }

    /**
     * Asks for storage permission through CommonFunctions, then opens a dialog with take, add and
     * remove photo buttons. The remove button is disabled when the stored profile image is blank.
     */
    private void ShowProfilePictureDialog() {
        CommonFunctions.Permissions.getInstance()
                .ShowPermission(ProfileActivity.this, CommonFunctions.Permissions.Type.STORAGE);

        final Dialog dialog = new Dialog(this);
        // Drops the dialog's title bar, so only the inflated layout shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View Dialogview = getLayoutInflater().inflate(R.layout.dialog_profilepicture, null);
        dialog.setContentView(Dialogview);

        Button btnTakePhoto = (Button) dialog.findViewById(R.id.btn_TakePhoto);
        Button btnAddPhoto = (Button) dialog.findViewById(R.id.btn_AddPhoto);
        Button btnRemovePhoto = (Button) dialog.findViewById(R.id.btn_RemovePhoto);

        btnTakePhoto.setText(ConstantClass.TakePhoto);
        btnAddPhoto.setText(ConstantClass.AddPhoto);

        if (SessionManager.getInstance().getDeliveryBoyProfileImage().trim().isEmpty())
            btnRemovePhoto.setEnabled(false);

        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // On API 23 and up, the camera opens right away only when Settings.System.canWrite
                // returns true. Otherwise camera and storage permissions are requested under code
                // 2910, and onRequestPermissionsResult opens the camera. Below API 23 the camera
                // opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(ProfileActivity.this)) {
                        requestPermissions(
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                2910);
                    } else {
                        ProfileImage profileImage = new ProfileImage();
                        // The path returned by takePhoto is kept in imagePath1 for the next save.
                        imagePath1 = profileImage.takePhoto(ProfileActivity.this);
                    }
                } else {
                    ProfileImage profileImage = new ProfileImage();
                    imagePath1 = profileImage.takePhoto(ProfileActivity.this);
                }
            }
        });

        btnAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Uses the same gate as the camera button, but under code 4044 with only the
                // storage permissions. The picked image then arrives in onActivityResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(ProfileActivity.this)) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE},
                                4044);
                    } else {
                        ProfileImage profileImage = new ProfileImage();
                        profileImage.openGallery(ProfileActivity.this);
                    }
                } else {
                    ProfileImage profileImage = new ProfileImage();
                    profileImage.openGallery(ProfileActivity.this);
                }
            }
        });
        dialog.show();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ProfileImage profileImage = new ProfileImage();
        // Acts only on a gallery pick that returned RESULT_OK with a non-null intent. It resolves
        // the content URI to a path for upload and shows the same URI in imgProfile as a preview.
        // Any other request code, or a cancelled pick, changes nothing.
        if (requestCode == ProfileImage.GALLERY_REQUEST && resultCode == RESULT_OK && data != null) {
            imagePath1 = profileImage.galleryImagePath(this, data.getData());
            imgProfile.setImageURI(data.getData());
        }
    }

    /**
     * EventBus calls this with the profile-update reply. On status 200 it copies the returned
     * values into SessionManager, opens the home screen and finishes this one.
     */
    @Subscribe public void onEvent(UpdateProfileImageEvent event) {
        if (event.getBody().getStatus() == 200) {

            EditProfileResponse.Data details = event.getBody().getData();

            String deliveryBoyKey = details.getDriver_key();
            String name = details.getName();

            String image = details.getImage();
            // Phone, email, city, address and country come from the nested address object; the
            // other values come from the top level of the data.
            String phone_number = details.getAddress().getPhone_number();
            String email = details.getAddress().getEmail();
            String city = details.getAddress().getCity();
            String address = details.getAddress().getAddress();
            String company_id = details.getCompany_id();
            String country = details.getAddress().getCountry();
            String dob = details.getDob();
            String gender = details.getGender();
            String identity_number = details.getIdentity_number();
            String license_number = details.getLicense_number();
            String license_expiry_date = details.getLicense_expiry_date();
            String vendor_id = details.getVendor_id();
            String vendor_key = details.getVendor_key();

            // Arguments follow the parameter order of setDeliveryBoyDetails, which differs from
            // the order of the local variables above; swapping two strings here would store them
            // under the wrong keys.
            SessionManager.getInstance()
                    .setDeliveryBoyDetails(deliveryBoyKey, name, company_id, address, city, country,
                            phone_number, email, image, dob, identity_number, license_number,
                            license_expiry_date, gender, vendor_id, vendor_key);
            MyActivity.getInstance().home(ProfileActivity.this);
            finish();
        }
        // Runs for every status, so on failure the server message appears while the form stays
        // open for another try.
        Toast.makeText(ProfileActivity.this, event.getBody().getMessage(), Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Each case looks only at grantResults[0], the answer for the first permission in its request.
     * Code 2910 opens the camera, 4044 opens the gallery, and 2909 only logs. Any other code is
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String permissions[],
                                           final int[] grantResults) {
        switch (requestCode) {
            case 2910: {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "Granted");
                    ProfileImage profileImage = new ProfileImage();
                    imagePath1 = profileImage.takePhoto(ProfileActivity.this);
                } else {
                    Log.e("Permission", "Denied");
                }
                return;
            }
            case 4044: {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "Granted");
                    ProfileImage profileImage = new ProfileImage();
                    profileImage.openGallery(ProfileActivity.this);
                } else {
                    Log.e("Permission", "Denied");
                }
                return;
            }
            case 2909: {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "Granted");
                } else {
                    Log.e("Permission", "Denied");
                }
                return;
            }
        }
    }

    /**
     * Unregisters from the EventBus, so a late reply no longer reaches this destroyed screen.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
