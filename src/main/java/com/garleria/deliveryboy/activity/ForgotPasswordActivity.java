/*
 * Asks the user for an email address and requests a password reset for it. onCreate binds the
 * views, registers on the event bus and sets layout direction from the stored language; initView
 * then applies ConstantClass texts, fonts and click handlers. Submit validates the trimmed email
 * and calls ApiLibrary's forgetPassword. The answer arrives later in onEvent, which closes the
 * screen on status 200 and toasts the server message.
 */
package com.garleria.deliveryboy.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.api.ApiLibrary;
import com.garleria.deliveryboy.eventbus.ForgotPasswordEvent;
import com.garleria.deliveryboy.util.CommonFunctions;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.img_back_arrow)
    ImageView imgBackArrow;
    @BindView(R.id.title_forgotPassword)
    TextView titleForgotPassword;
    @BindView(R.id.rly_top)
    RelativeLayout rlyTop;
    @BindView(R.id.layout_logo)
    RelativeLayout layoutLogo;
    @BindView(R.id.tv_Email)
    TextView tvEmail;
    @BindView(R.id.img_email)
    ImageView imgEmail;
    @BindView(R.id.etEmailId)
    EditText etEmailId;
    @BindView(R.id.img_email_close)
    ImageView imgEmailClose;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without this registration, ForgotPasswordEvent
        // would never reach onEvent.
        EventBus.getDefault().register(this);
        // Uses the same rule as the change-password screen: Arabic gives right-to-left and
        // anything else gives left-to-right, applied only on API 17 and above.
        if (SessionManager.getInstance().getLanguageCode().equals("ar")) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
        initView();
    }


    private void initView() {
        titleForgotPassword.setText(ConstantClass.forgotpassword);
        etEmailId.setHint(ConstantClass.enter_your_email_id);
        btnSubmit.setText(ConstantClass.submit);
        FontFunctions.getInstance().Sketch_Block(this, titleForgotPassword);
        FontFunctions.getInstance().Lato_Regular(this, tvEmail);
        FontFunctions.getInstance().Sketch(this, btnSubmit);
        FontFunctions.getInstance().Lato_Regular(this, etEmailId);

        //Click Listener
        imgEmailClose.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        imgBackArrow.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v == btnSubmit) {
            // A blank entry is reported before the format check, so an empty field gets the
            // blank-email message rather than the invalid one; only a trimmed address that passes
            // isValidEmail is sent.
            if (etEmailId.getText().toString().trim().equals("")) {
                etEmailId.setError(ConstantClass.email_cant_blank);
            } else if (!CommonFunctions.getInstance().isValidEmail(etEmailId.getText().toString().trim())) {
                etEmailId.setError(ConstantClass.enter_valid_email);
            } else {
                String email = etEmailId.getText().toString().trim();
                ApiLibrary.getInstance().forgetPassword(this, email);
            }
        } else if (v == imgEmailClose) {
            // Clears the field only; any error already shown on it is left for the next submit to
            // replace.
            etEmailId.setText("");
        } else if (v == imgBackArrow) {
            // The back arrow just finishes; unlike the change-password screen, it does not hide
            // the keyboard first.
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ForgotPasswordEvent event) {
        // On 200 the screen closes, but finish() only schedules that, so the toast below still
        // shows the server message on success as well as on failure.
        if (event.getBody().getStatus() == 200) {
            finish();
        }

        Toast.makeText(this, event.getBody().getMessage(), Toast.LENGTH_LONG).show();
    }
}
