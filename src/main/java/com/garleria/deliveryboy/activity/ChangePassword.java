/*
 * Lets a signed-in user change their password: onCreate binds the views, subscribes to the event
 * bus and sets layout direction from the stored language, then initTextListener fills in labels,
 * fonts and click handlers. Pressing save runs a fixed chain of checks and sends the current and
 * new passwords with the session key through ApiLibrary only when every check passes. The outcome
 * comes back later to onEvent, which toasts the server message and closes the screen on status
 * 200. The bus registration made in onCreate is undone in onDestroy, so the two must stay paired.
 */
package com.garleria.deliveryboy.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.api.ApiLibrary;
import com.garleria.deliveryboy.eventbus.ChangePasswordEvent;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChangePassword extends Activity implements View.OnClickListener {

    @BindView(R.id.img_back_arrow)
    ImageView imgBackArrow;
    @BindView(R.id.title_change_password)
    TextView titleChangePassword;
    @BindView(R.id.tv_current_password)
    TextView tvCurrentPassword;
    @BindView(R.id.et_current_password)
    EditText etCurrentPassword;
    @BindView(R.id.img_current_password_close)
    ImageView imgCurrentPasswordClose;
    @BindView(R.id.tv_new_password)
    TextView tvNewPassword;
    @BindView(R.id.etnew_password)
    EditText etnewPassword;
    @BindView(R.id.img_newpassword_close)
    ImageView imgNewpasswordClose;
    @BindView(R.id.tv_confirm_password)
    TextView tvConfirmPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.img_confirm_password_close)
    ImageView imgConfirmPasswordClose;
    @BindView(R.id.btn_save_password)
    Button btnSavePassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        // Registered before any request can be sent, so a ChangePasswordEvent that arrives later
        // reaches onEvent.
        EventBus.getDefault().register(this);
        // Arabic forces right-to-left layout and every other code forces left-to-right; the guard
        // is needed because setLayoutDirection exists only from API 17, so older devices keep the
        // default direction.
        if (SessionManager.getInstance().getLanguageCode().equals("ar")) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
        initTextListener();
    }


    /**
     * Labels and hints come from ConstantClass rather than layout resources; all five clickable
     * views are routed to this activity's onClick.
     */
    private void initTextListener() {
        titleChangePassword.setText(ConstantClass.change_password);
        etCurrentPassword.setHint(ConstantClass.current_password);
        etnewPassword.setHint(ConstantClass.new_password);
        etConfirmPassword.setHint(ConstantClass.confirmpassword);
        btnSavePassword.setText(ConstantClass.save_changes);

        FontFunctions.getInstance().Sketch_Block(this, titleChangePassword);
        FontFunctions.getInstance().Roboto_regular(this, tvCurrentPassword);
        FontFunctions.getInstance().Roboto_regular(this, tvNewPassword);
        FontFunctions.getInstance().Roboto_regular(this, tvConfirmPassword);
        FontFunctions.getInstance().Sketch(this, btnSavePassword);
        FontFunctions.getInstance().Lato_Regular(this, etCurrentPassword);
        FontFunctions.getInstance().Lato_Regular(this, etnewPassword);
        FontFunctions.getInstance().Lato_Regular(this, etConfirmPassword);

        //Click Listener
        imgCurrentPasswordClose.setOnClickListener(this);
        imgNewpasswordClose.setOnClickListener(this);
        imgConfirmPasswordClose.setOnClickListener(this);
        imgBackArrow.setOnClickListener(this);
        btnSavePassword.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        if (v == btnSavePassword) {
            // Checks run top to bottom and stop at the first failure, so only one field shows an
            // error per tap; lengths use trimmed text, so "  abc12 " counts as 5 characters and is
            // rejected.
            if (etCurrentPassword.getText().toString().trim().equals("")) {
                etCurrentPassword.setError(ConstantClass.enter_current_password);
            } else if (etCurrentPassword.getText().toString().trim().length() < 6) {
                etCurrentPassword.setError(ConstantClass.password_length_error);
            } else if (etnewPassword.getText().toString().trim().equals("")) {
                etnewPassword.setError(ConstantClass.enter_new_password);
            } else if (etnewPassword.getText().toString().trim().length() < 6) {
                etnewPassword.setError(ConstantClass.password_length_error);
            } else if (etConfirmPassword.getText().toString().trim().equals("")) {
                etConfirmPassword.setError(ConstantClass.enter_confirm_password);
            } else if (etConfirmPassword.getText().toString().trim().length() < 6) {
                etConfirmPassword.setError(ConstantClass.password_length_error);
            } else if (!etnewPassword.getText().toString().trim().equals(etConfirmPassword.getText().toString().trim())) {
                etConfirmPassword.setError(ConstantClass.enter_new_confirm_is_same);
            } else {
                String currentPassword = etCurrentPassword.getText().toString().trim();
                String newPassword = etnewPassword.getText().toString().trim();
                // The trimmed values that passed validation are sent; nothing is returned here,
                // and the reply is handled in onEvent.
                ApiLibrary.changePassword(this, SessionManager.getInstance().getDliveryBoykey(), currentPassword, newPassword);
            }
        } else if (v == imgCurrentPasswordClose) {
            etCurrentPassword.setText("");
        } else if (v == imgNewpasswordClose) {
            etnewPassword.setText("");
        } else if (v == imgConfirmPasswordClose) {
            etConfirmPassword.setText("");
        } else if (v == imgBackArrow) {
            onBackPressed();
        }
    }


    /**
     * Serves both the system back action and the back arrow: an open soft keyboard is hidden
     * through the focused view's window token, skipped when nothing has focus, then the activity
     * finishes without calling super.
     */
    @Override
    public void onBackPressed() {
        View v = this.getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs for each ChangePasswordEvent posted while this activity is registered; the toast shows
     * the server message on success and failure alike.
     */
    @Subscribe
    public void onEvent(ChangePasswordEvent event) {
        Toast.makeText(this, event.getBody().getMessage(), Toast.LENGTH_LONG).show();
        // Only a status equal to 200 closes the screen; any other status leaves the form open for
        // another try.
        if (event.getBody().getStatus().equals(200)) {
            finish();
        }

    }
}
