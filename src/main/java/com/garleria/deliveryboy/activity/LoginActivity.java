/*
 * Shows the login form, checks the input locally, and sends the username and password through
 * ApiLibrary.login. On a status-200 response the driver's profile fields are copied into
 * SessionManager, the home screen opens and this activity finishes. For any non-null response the
 * server message is then shown in a snackbar. The layout direction follows the stored language
 * code, every visible label comes from ConstantClass, and the activity is registered on the
 * default EventBus between onCreate and onDestroy.
 */
package com.garleria.deliveryboy.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.api.ApiLibrary;
import com.garleria.deliveryboy.apimodel.LoginResponse;
import com.garleria.deliveryboy.callback.CommonCallback;
import com.garleria.deliveryboy.eventbus.LoginResponseEvent;
import com.garleria.deliveryboy.util.CommonFunctions;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.MyActivity;
import com.garleria.deliveryboy.util.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.etd_username)
    EditText etd_username;
    @BindView(R.id.img_email_close)
    ImageView imgEmailClose;
    @BindView(R.id.tv_Password)
    TextView tvPassword;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.img_password_close)
    ImageView imgPasswordClose;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // "ar" sets right-to-left and any other code sets left-to-right, on API 17 and up only.
        if (SessionManager.getInstance().getLanguageCode().equals("ar"))
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
        initView();
        EventBus.getDefault().register(this);
    }

    /**
     * Fills every label and hint from ConstantClass and applies the fonts. It then sends the
     * clicks of four views to onClick, which tells them apart by comparing view identity.
     */
    private void initView() {

        toolbarTitle.setText(ConstantClass.login);
        tvEmail.setText(ConstantClass.email);
        tvPassword.setText(ConstantClass.password);
        tvForgotPassword.setText(ConstantClass.forgotPassword);
        etd_username.setHint(ConstantClass.mobileNumber);
        etPassword.setHint(ConstantClass.password);
        btnLogin.setText(ConstantClass.login);
        FontFunctions.getInstance().Roboto_regular(LoginActivity.this,toolbarTitle);
        FontFunctions.getInstance().Roboto_regular(LoginActivity.this,tvEmail);
        FontFunctions.getInstance().CFMidnight(LoginActivity.this,tvForgotPassword);
        FontFunctions.getInstance().Sketch(LoginActivity.this,btnLogin);
        FontFunctions.getInstance().Lato_Regular(LoginActivity.this,etd_username);
        FontFunctions.getInstance().Lato_Regular(LoginActivity.this,etPassword);

        btnLogin.setOnClickListener(LoginActivity.this);
        tvForgotPassword.setOnClickListener(LoginActivity.this);
        imgEmailClose.setOnClickListener(LoginActivity.this);
        imgPasswordClose.setOnClickListener(LoginActivity.this);

    }

    @Override
    public void onClick(View view) {
        // The checks run in order and stop at the first error: empty username, empty password,
        // then a password shorter than 6 characters after trimming. For example, " abc12 " trims
        // to 5 characters and is rejected, while "abc123" passes and the request is sent.
        if (view == btnLogin)
        {
            if (etd_username.getText().toString().trim().equals(""))
            {
                etd_username.setError(ConstantClass.usernamecannotbeblank);
            }else if (etPassword.getText().toString().trim().equals("")) {
                etPassword.setError(ConstantClass.password_cant_blank);
            }else if (etPassword.getText().toString().trim().length()<6)
            {
                etPassword.setError(ConstantClass.password_length_error);
            }else {
                // Both fields are sent untrimmed, so any spaces the checks ignored still go to the
                // server. The password is passed before the username.
                ApiLibrary.getInstance().login(LoginActivity.this, etPassword.getText().toString(), etd_username.getText().toString(), new CommonCallback.Listener() {
                    @Override
                    public void onSuccess(Object... object) {
                        if (object!=null)
                        {
                            // The first callback argument is cast to LoginResponse.
                            LoginResponse mData = (LoginResponse) object[0];
                            if (mData.getStatus()== 200)
                            {
                                // The address, city, country, phone number and email come from the
                                // nested Address object, and the other fields come from Data.
                                LoginResponse.Data data = mData.getData();
                                String userId = data.getDriver_key();
                                String name = data.getName();
                                String image = data.getImage();
                                String company_id = data.getCompany_id();
                                LoginResponse.Address address_ = data.getAddress();
                                String address = address_.getAddress();
                                String city = address_.getCity();
                                String country = address_.getCountry();
                                String phone_number = address_.getPhone_number();
                                String email = address_.getEmail();
                                String dob = data.getDob();
                                String gender = data.getGender();
                                String lisence_number = data.getLicense_number();
                                String identity_number = data.getIdentity_number();
                                String license_expiry_date = data.getLicense_expiry_date();
                                String vendor_id = data.getVendor_id();
                                String vendor_key = data.getVendor_key();

                                // The arguments match by position only: image comes after email,
                                // and the identity number comes before the license number.
                                // Reordering these locals would store values under the wrong
                                // fields without any error.
                                SessionManager.getInstance().setDeliveryBoyDetails(userId,
                                        name,
                                        company_id,
                                        address,
                                        city,
                                        country,
                                        phone_number,
                                        email,
                                        image,
                                        dob,
                                        identity_number,
                                        lisence_number,
                                        license_expiry_date,
                                        gender,vendor_id,vendor_key);

                                // Finishing after opening home means Back from home does not
                                // return to this form.
                                MyActivity.getInstance().home(LoginActivity.this);
                                finish();
                            }
                            else if (mData.getStatus() == 200)
                            {
                                //do nothing
                            }
                            // Runs for every status, so on success the message appears just after
                            // home is opened.
                            CommonFunctions.getInstance().ShowSnackBar(LoginActivity.this, mData.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Object... object) {

                    }
                });

            }
        }
        else if (view== tvForgotPassword)
        {
            // Only navigates; the form keeps its contents.
            MyActivity.getInstance().forgotPassword(LoginActivity.this);
        }
        else if (view== imgEmailClose)
        {
            // Clears the username field; the password field is left unchanged.
            etd_username.setText("");
        }
        else if (view== imgPasswordClose) {
            // Clears the password field; the username field is left unchanged.
            etPassword.setText("");
        }
    }

    @Subscribe
    public void onEvent(LoginResponseEvent event)
    {


    }
    /**
     * this is override method used to un register the event bus.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate, so the event bus keeps no
        // reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
