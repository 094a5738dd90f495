/*
 * Shows one pending order to a delivery rider and lets them accept or reject it. onCreate binds
 * the layout, sets the text direction from the session language, registers on the default
 * EventBus, reads orderId and vendorMobile from the launching intent and requests the order
 * details. The OrderDetailsEvent reply fills the views and stores the instructions and branch data
 * in fields. Tapping the accept or reject image calls acceptOrders with "accept" or "reject". A
 * status-200 reply in an AcceptOrderEvent or OrderStatusUpdateEvent shows its message and closes
 * the activity.
 */
package com.garleria.deliveryboy.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.api.ApiLibrary;
import com.garleria.deliveryboy.apimodel.OrderDetailsResponse;
import com.garleria.deliveryboy.eventbus.AcceptOrderEvent;
import com.garleria.deliveryboy.eventbus.OrderDetailsEvent;
import com.garleria.deliveryboy.eventbus.OrderStatusUpdateEvent;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.SessionManager;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One shared click listener serves several views; onClick tells them apart by comparing view
 * references.
 */
public class OrderDetailsPending extends AppCompatActivity implements View.OnClickListener {

    /**
     * Fields marked BindView are filled by ButterKnife.bind in onCreate from
     * R.layout.activity_order_details_pickup and are null before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_profile_pic)
    SimpleDraweeView ivProfilePic;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_special_instructions)
    TextView txtSpecialInstructions;
    @BindView(R.id.txt_from_address)
    TextView txtFromAddress;
    @BindView(R.id.txt_owes)
    TextView txtOwes;
    @BindView(R.id.txt_owes_value)
    TextView txtOwesValue;
    @BindView(R.id.txt_from)
    TextView txtFrom;
    @BindView(R.id.txt_to)
    TextView txtTo;
    @BindView(R.id.txt_to_address)
    TextView txtToAddress;
    @BindView(R.id.txt_collection_time)
    TextView txtCollectionTime;
    @BindView(R.id.txt_collection_time_value)
    TextView txtCollectionTimeValue;
    @BindView(R.id.txt_delivery_by)
    TextView txtDeliveryBy;
    @BindView(R.id.txt_delivery_by_value)
    TextView txtDeliveryByValue;
    @BindView(R.id.txt_record_payment)
    TextView txtRecordPayment;
    @BindView(R.id.lly_record_payment)
    LinearLayout llyRecordPayment;
    @BindView(R.id.txt_btn_call_res_cust)
    TextView txtBtnCallResCust;
    @BindView(R.id.rly_btn_call_customer_restarunt)
    RelativeLayout rlyBtnCallCustomerRestarunt;
    @BindView(R.id.txt_OrderId)
    TextView txtOrderId;

    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.ivAccept)
    ImageView ivAccept;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.dot)
    View dot;
    @BindView(R.id.rly_dot_line)
    RelativeLayout rlyDotLine;
    @BindView(R.id.circle_from)
    ImageView circleFrom;
    @BindView(R.id.flag_img)
    ImageView flagImg;
    @BindView(R.id.llFromTo)
    LinearLayout llFromTo;
    @BindView(R.id.frame1)
    FrameLayout frame1;
    @BindView(R.id.llyFromTo)
    LinearLayout llyFromTo;
    @BindView(R.id.lly_imgView)
    LinearLayout llyImgView;
    @BindView(R.id.lly_delivery_by)
    LinearLayout llyDeliveryBy;
    @BindView(R.id.lly_owes)
    LinearLayout llyOwes;
    @BindView(R.id.imgView_Address)
    ImageView imgViewAddress;
    @BindView(R.id.lly_v_address)
    LinearLayout llyVAddress;
    @BindView(R.id.lly_mark_as_delivered)
    LinearLayout llyMarkAsDelivered;
    private Bundle savedInstanceState;
    /**
     * Order key from the intent extra "orderId". It is used for the details request and for both
     * the accept and the reject call.
     */
    private String orderId;
    /**
     * Number dialled by the call button. It comes from the intent extra "vendorMobile", not from
     * the details reply.
     */
    private String vendorMobile;
    /**
     * Request code sent with the CALL_PHONE permission request.
     */
    int MY_PERMISSIONS_REQUEST_CALL_PHONE = 101;
    /**
     * Set only when an OrderDetailsEvent is handled. Until then it is null, and
     * specialInstructionsDialog falls back to the no-instruction text.
     */
    private String specialInstructions;
    private String shopAddress;
    /**
     * Branch coordinates copied from the details reply. They are boxed Doubles, so they stay null
     * until that reply is handled.
     */
    private Double shopLatitude, shopLongitude;
    LocationManager mLocationManager;
    @BindView(R.id.lly_collection)
    RelativeLayout llyCollection;
    @BindView(R.id.tvOrderNotes)
    TextView tvOrderNotes;
    @BindView(R.id.tvOrderNotesAns)
    TextView tvOrderNotesAns;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_pickup);
        ButterKnife.bind(this);
        // Example: with language code "ar" on API 17 or later, the whole window flips to
        // right-to-left and both address texts are right-aligned. Any other code forces
        // left-to-right.
        if (SessionManager.getInstance().getLanguageCode().equals("ar")) {

            // setLayoutDirection exists only from API 17 (JELLY_BEAN_MR1), so on older devices the
            // direction is left unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                {
                    txtFromAddress.setGravity(Gravity.RIGHT);
                    txtToAddress.setGravity(Gravity.RIGHT);
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
        // Registered before the details request below, so the OrderDetailsEvent reply has a
        // subscriber whenever it arrives.
        EventBus.getDefault().register(this);
        this.savedInstanceState = savedInstanceState;
        // The extras must be read before the request below, because the request is keyed by
        // orderId.
        orderId = getIntent().getStringExtra("orderId");
        vendorMobile = getIntent().getStringExtra("vendorMobile");
        ApiLibrary.getInstance().orderDetails(this, orderId);
        initView();

        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.nav_back_arrow));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The accept and reject images share this activity's listener with the views wired in
        // initView.
        ivAccept.setOnClickListener(this);
        ivCancel.setOnClickListener(this);

    }

    /**
     * Sets the static labels from ConstantClass strings, applies fonts and wires the remaining
     * click listeners. It needs the bound views, so it must run after ButterKnife.bind.
     */
    private void initView() {

        toolbarTitle.setText(ConstantClass.order_details);

        txtOwes.setText(ConstantClass.owes);

        txtFrom.setText(ConstantClass.from);

        txtTo.setText(ConstantClass.to);

        tvOrderNotes.setText(ConstantClass.OrderNotes);
        txtCollectionTime.setText(ConstantClass.collected);

        txtDeliveryBy.setText(ConstantClass.delivery_by);

        txtRecordPayment.setText(ConstantClass.recordPayment);


        txtSpecialInstructions.setText(ConstantClass.specialInstructions);
        txtBtnCallResCust.setText(ConstantClass.call_restaurants);


        FontFunctions.getInstance().Sketch(this, toolbarTitle);
        FontFunctions.getInstance().Lato_Black(this, txtName);
        FontFunctions.getInstance().Lato_Black(this, txtSpecialInstructions);
        FontFunctions.getInstance().Lato_Black(this, txtOwes);
        FontFunctions.getInstance().Lato_Black(this, txtOwesValue);
        FontFunctions.getInstance().Lato_Black(this, txtFrom);
        FontFunctions.getInstance().Lato_Regular(this, txtFromAddress);
        FontFunctions.getInstance().Lato_Black(this, txtTo);
        FontFunctions.getInstance().Lato_Regular(this, txtToAddress);
        FontFunctions.getInstance().Lato_Black(this, txtCollectionTime);
        FontFunctions.getInstance().Lato_Black(this, txtCollectionTimeValue);
        FontFunctions.getInstance().Lato_Black(this, txtDeliveryBy);
        FontFunctions.getInstance().Lato_Black(this, txtDeliveryByValue);
        FontFunctions.getInstance().Lato_Black(this, txtRecordPayment);
        FontFunctions.getInstance().Sketch(this, txtBtnCallResCust);
        FontFunctions.getInstance().Lato_Regular(this, txtOrderId);


        llyRecordPayment.setOnClickListener(this);
        rlyBtnCallCustomerRestarunt.setOnClickListener(this);
        txtSpecialInstructions.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        // Without CALL_PHONE granted, a tap here only asks for the permission and places no call.
        // Once the permission is granted, a tap starts ACTION_CALL with "tel:" followed by
        // vendorMobile.
        if (view == rlyBtnCallCustomerRestarunt) {
            try {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + vendorMobile));
                if (ActivityCompat.checkSelfPermission(OrderDetailsPending.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OrderDetailsPending.this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                } else {
                    startActivity(callIntent);
                }
            } catch (ActivityNotFoundException ex) {
                Log.e("helloAndroid", "Call failed", ex);

            }
        } else if (view == txtSpecialInstructions) {
            specialInstructionsDialog();
        } else if (view == ivCancel) {
            // Reject and accept share one API call and differ only in the action string. The rider
            // key from SessionManager identifies who is responding.
            ApiLibrary.getInstance().acceptOrders(this, orderId, SessionManager.getInstance().getDliveryBoykey(), "reject");

        } else if (view == ivAccept) {


            ApiLibrary.getInstance().acceptOrders(this, orderId, SessionManager.getInstance().getDliveryBoykey(), "accept");

        }
    }

    /**
     * Builds the same dialog layout as specialInstructionsDialog, but titles it
     * ConstantClass.address and shows specialInstructions as the body without the empty-text
     * fallback.
     */
    private void addressDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.custom_special_instruction_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Taps outside the dialog don't close it; img_cancel is wired to cancel it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txt_special_instructions = (TextView) dialog.findViewById(R.id.txt_special_instructions);
        TextView txt_special_instructions_ans = (TextView) dialog.findViewById(R.id.txt_special_instructions_ans);
        ImageView img_cancel = (ImageView) dialog.findViewById(R.id.img_cancel);

        txt_special_instructions.setText(ConstantClass.address);
        txt_special_instructions_ans.setText(specialInstructions);

        FontFunctions.getInstance().Roboto_regular(this, txt_special_instructions);
        FontFunctions.getInstance().Roboto_regular(this, txt_special_instructions_ans);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Opens a popup with the order's special instructions. For example, if it is opened before the
     * details reply, or the reply carries "", the body shows ConstantClass.no_special_instruction
     * instead of blank text.
     */
    private void specialInstructionsDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.custom_special_instruction_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txt_special_instructions = (TextView) dialog.findViewById(R.id.txt_special_instructions);
        TextView txt_special_instructions_ans = (TextView) dialog.findViewById(R.id.txt_special_instructions_ans);
        ImageView img_cancel = (ImageView) dialog.findViewById(R.id.img_cancel);

        txt_special_instructions.setText(ConstantClass.specialInstructions);
        if (specialInstructions == null || specialInstructions.equals("")) {
            txt_special_instructions_ans.setText(ConstantClass.no_special_instruction);
        } else {
            txt_special_instructions_ans.setText(specialInstructions);

        }

        FontFunctions.getInstance().Roboto_regular(this, txt_special_instructions);
        FontFunctions.getInstance().Roboto_regular(this, txt_special_instructions_ans);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Unregisters to match the registration in onCreate; otherwise the bus keeps holding the
     * destroyed activity and keeps delivering events to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The server message is always shown. The screen closes only when the status string equals
     * "200".
     */
    @Subscribe
    public void onEvent(OrderStatusUpdateEvent event) {
        Toast.makeText(this, event.getBody().getMessage(), Toast.LENGTH_LONG).show();
        if (event.getBody().getStatus().equals("200")) {
            finish();
        }
    }

    @Subscribe
    public void onEvent(OrderDetailsEvent event) {
        // The reply chain is read with no null checks. The body, data, order, order details,
        // customer details and branch info must all be present, or this handler throws.
        OrderDetailsResponse.Order data = event.getBody().getData().getOrder();
        txtName.setText(data.getBranch_name());
        txtFromAddress.setText(data.getBranch_address());
        // The notes heading and text are shown together only for a non-null, non-empty note.
        // Otherwise both are GONE, so no empty heading is left.
        if (data.getOrder_details().getOrder_notes() != null && !data.getOrder_details().getOrder_notes().equals("")) {
            tvOrderNotes.setVisibility(View.VISIBLE);
            tvOrderNotesAns.setVisibility(View.VISIBLE);
            tvOrderNotesAns.setText(data.getOrder_details().getOrder_notes());

        } else {
            tvOrderNotes.setVisibility(View.GONE);
            tvOrderNotesAns.setVisibility(View.GONE);

        }
        txtToAddress.setText(data.getCustomer_details().getAddress());
        // The label is ConstantClass.order_id, then ConstantClass.hash, then the id from the
        // reply, joined with no separator.
        txtOrderId.setText(ConstantClass.order_id + ConstantClass.hash + data.getOrder_details().getOrder_id());

        /* Owes value */
        txtOwesValue.setText(SessionManager.getInstance().getCurrency() + " " + (new DecimalFormat(ConstantClass.DECIMAL_FORMAT).format(data.getOrder_details().getBill_total())));
        // Both dialogs read this field when opened, so they show the most recent reply.
        specialInstructions = data.getOrder_details().getSpecial_instructions();
        shopAddress = data.getBranch_address();
        // Latitude and longitude come from branch info, while the address above comes from the
        // order itself.
        shopLatitude = data.getBranch_info().getLatitude();
        shopLongitude = data.getBranch_info().getLongitude();
    }

    /* Accept order response*/
    @Subscribe
    public void onEvent(AcceptOrderEvent event) {
        String message = event.getBody().getMessage();
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        // Here the status is compared as a number with ==, whereas OrderStatusUpdateEvent compares
        // it with the string "200". Only 200 closes the screen; any other status just leaves the
        // toast.
        if (event.getBody().getStatus() == 200) {
            finish();
        }
    }

}
