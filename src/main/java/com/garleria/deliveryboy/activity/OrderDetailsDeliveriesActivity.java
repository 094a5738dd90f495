/*
 * Shows one order's details and walks the driver through its delivery. onCreate binds the views,
 * subscribes to the EventBus and requests the order named by the orderKey extra. Results come back
 * as events to the onEvent handlers, which fill the screen, put a map marker at the customer and
 * choose through showStep which actions appear. Every tap goes through the single onClick: marking
 * as picked up sends status "3", and the delivery toggle needs a recorded paymentType and then a
 * signature before completeOrder. Returning fetches reasons into a dialog whose Apply sends
 * cancelOrder with the shared selectedReason, and a successful completion closes the screen.
 */
package com.garleria.deliveryboy.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.adapter.CancelReasonListAdapter;
import com.garleria.deliveryboy.api.ApiLibrary;
import com.garleria.deliveryboy.apimodel.CancelReasonResponse;
import com.garleria.deliveryboy.apimodel.OrderDetailsResponse;
import com.garleria.deliveryboy.callback.CommonCallback;
import com.garleria.deliveryboy.customviews.CustomMapView;
import com.garleria.deliveryboy.eventbus.CancelReasonEvent;
import com.garleria.deliveryboy.eventbus.CompleteOrderResponseEvent;
import com.garleria.deliveryboy.eventbus.OrderDetailsEvent;
import com.garleria.deliveryboy.eventbus.OrderStatusUpdateEvent;
import com.garleria.deliveryboy.fragments.SignatureDialogFragment;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.SessionManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.File;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * An accepted order on its way: mark it as picked up, record the payment, take the signature and
 * mark it as delivered, or return it with a reason.
 */
public class OrderDetailsDeliveriesActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The return reason ticked in the reasons dialog; CancelReasonListAdapter reads and sets it.
     */
    public static CancelReasonResponse.Datum selectedReason;

    @BindView(R.id.mapView)
    CustomMapView mapView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_profile_pic)
    SimpleDraweeView ivProfilePic;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_special_instructions)
    TextView txtSpecialInstructions;
    @BindView(R.id.txt_owes)
    TextView txtOwes;
    @BindView(R.id.txt_owes_value)
    TextView txtOwesValue;
    @BindView(R.id.txt_from)
    TextView txtFrom;
    @BindView(R.id.txt_from_address)
    TextView txtFromAddress;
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
    @BindView(R.id.txt_mark_as_pickup)
    TextView txtMarkAsPickup;
    @BindView(R.id.toggle_mark_as_delivery)
    SwitchCompat toggleMarkAsDelivery;
    @BindView(R.id.lly_mark_as_delivered)
    LinearLayout llyMarkAsDelivered;
    @BindView(R.id.txt_btn_call_res_cust)
    TextView txtBtnCallResCust;
    @BindView(R.id.txt_record_payment_value)
    TextView txt_record_payment_value;
    @BindView(R.id.rly_btn_call_customer_restarunt)
    RelativeLayout rlyBtnCallCustomerRestarunt;
    @BindView(R.id.txt_OrderId)
    TextView txtOrderId;
    @BindView(R.id.imgView_Address)
    ImageView imgView_Address;
    @BindView(R.id.img_arrow)
    ImageView img_arrow;
    @BindView(R.id.btn_show_navigation)
    Button btn_show_navigation;
    @BindView(R.id.rlyBtnReturnOrder)
    RelativeLayout rlyBtnReturnOrder;
    @BindView(R.id.txViewReturnOrder)
    TextView txViewReturnOrder;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.txt_country)
    TextView txtCountry;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDetails)
    TextView tvDetails;
    @BindView(R.id.tvQuantity)
    TextView tvQuantity;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvOrderNotes)
    TextView tvOrderNotes;
    @BindView(R.id.tvOrderNotesAns)
    TextView tvOrderNotesAns;
    @BindView(R.id.llItemDetails)
    LinearLayout llItemDetails;

    /**
     * Request code sent along with the CALL_PHONE permission request.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 101;
    private String orderKey;
    private String customerMobile;
    private String specialInstructions;
    /**
     * Filled from the order-details response; both stay null until it arrives, which keeps the
     * navigation button inert.
     */
    private Double customerLatitude, customerLongitude;
    /**
     * "1" cash or "2" card once the payment is recorded; null before.
     */
    private String paymentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_deliveries);
        ButterKnife.bind(this);
        // Arabic lays the screen out right to left and any other language left to right;
        // setLayoutDirection exists only from API 17, hence the version checks.
        if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
        // The @Subscribe handlers below receive the API results, so the activity subscribes before
        // the details request is sent.
        EventBus.getDefault().register(this);
        // orderKey identifies the order in every request from this screen; customerMobile is the
        // number the call button dials.
        orderKey = getIntent().getStringExtra("orderKey");
        customerMobile = getIntent().getStringExtra("customerMobile");
        // The map view gets the activity's lifecycle calls forwarded here and in onResume,
        // onPause, onDestroy and onLowMemory.
        mapView.onCreate(savedInstanceState);
        ApiLibrary.getInstance().orderDetails(this, orderKey);
        // initView sets only static labels, fonts and listeners, so it can run before the order
        // data arrives.
        initView();

        // The back arrow simply finishes the activity.
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.nav_back_arrow));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        // All visible labels come from ConstantClass strings rather than from the layout text.
        toolbarTitle.setText(ConstantClass.order_details);
        txtOwes.setText(ConstantClass.owes);
        txtFrom.setText(ConstantClass.from);
        txtTo.setText(ConstantClass.to);
        tvOrderNotes.setText(ConstantClass.OrderNotes);
        txtCollectionTime.setText(ConstantClass.collected);
        txtDeliveryBy.setText(ConstantClass.delivery_by);
        txtRecordPayment.setText(ConstantClass.recordPayment);
        txtMarkAsPickup.setText(ConstantClass.markAspickup);
        toggleMarkAsDelivery.setText(ConstantClass.markAsDelivered);
        txtSpecialInstructions.setText(ConstantClass.specialInstructions);
        txtBtnCallResCust.setText(ConstantClass.callCustomer);
        btn_show_navigation.setText(ConstantClass.show_navigation);
        txViewReturnOrder.setText(ConstantClass.Return);
        tvName.setText(ConstantClass.name);
        tvDetails.setText(ConstantClass.item_Details);
        tvQuantity.setText(ConstantClass.quantity);
        tvPrice.setText(ConstantClass.Price);

        FontFunctions.getInstance().Sketch(this, toolbarTitle);
        FontFunctions.getInstance().Lato_Black(this, txtName);
        FontFunctions.getInstance().Lato_Black(this, txtOwesValue);
        FontFunctions.getInstance().Lato_Regular(this, txtFromAddress);
        FontFunctions.getInstance().Lato_Regular(this, txtToAddress);
        FontFunctions.getInstance().Lato_Regular(this, txtOrderId);
        FontFunctions.getInstance().Sketch(this, txtMarkAsPickup);
        FontFunctions.getInstance().Sketch(this, txtBtnCallResCust);
        FontFunctions.getInstance().Sketch(this, txViewReturnOrder);

        // Every clickable view shares this activity as its listener; onClick tells them apart by
        // identity.
        llyRecordPayment.setOnClickListener(this);
        txtMarkAsPickup.setOnClickListener(this);
        toggleMarkAsDelivery.setOnClickListener(this);
        rlyBtnCallCustomerRestarunt.setOnClickListener(this);
        btn_show_navigation.setOnClickListener(this);
        rlyBtnReturnOrder.setOnClickListener(this);
        txtSpecialInstructions.setOnClickListener(this);
    }

    /**
     * Status 2 (accepted) offers the pickup; status 3 (picked up) the payment and the delivery.
     */
    private void showStep(int orderStatus) {
        // Any status other than 2 or 3 hides all three actions.
        txtMarkAsPickup.setVisibility(orderStatus == 2 ? View.VISIBLE : View.GONE);
        llyRecordPayment.setVisibility(orderStatus == 3 ? View.VISIBLE : View.GONE);
        llyMarkAsDelivered.setVisibility(orderStatus == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view == txtMarkAsPickup) {
            // Asks the server for status "3"; the UI moves on only when the OrderStatusUpdateEvent
            // reports success.
            ApiLibrary.getInstance().updateOrderStatus(this, orderKey, "3");
        } else if (view == llyRecordPayment) {
            recordPaymentDialog();
        } else if (view == toggleMarkAsDelivery && toggleMarkAsDelivery.isChecked()) {
            // Delivery needs a recorded payment first; unchecking the toggle keeps it in step with
            // nothing having been sent.
            if (paymentType == null) {
                Toast.makeText(this, ConstantClass.please_record_payment, Toast.LENGTH_LONG).show();
                toggleMarkAsDelivery.setChecked(false);
                return;
            }
            SignatureDialogFragment signatureDialog = new SignatureDialogFragment();
            signatureDialog.setListener(new CommonCallback.Listener() {
                @Override
                public void onSuccess(Object... object) {
                    ApiLibrary.getInstance().completeOrder(OrderDetailsDeliveriesActivity.this, orderKey,
                            SessionManager.getInstance().getDliveryBoykey(), paymentType, (File) object[0]);
                }

                @Override
                public void onFailure(Object... object) {
                    // On failure the switch goes back off, so a new tap reopens the signature.
                    toggleMarkAsDelivery.setChecked(false);
                }
            });
            // The fragment is shown under the tag "signature"; its listener decides between
            // completing the order and resetting the switch.
            signatureDialog.show(getSupportFragmentManager(), "signature");
        } else if (view == rlyBtnReturnOrder) {
            // Clears any earlier pick so that Apply in the next reasons dialog needs a fresh
            // choice.
            selectedReason = null;
            ApiLibrary.getInstance().GetCancelReason(this);
        } else if (view == rlyBtnCallCustomerRestarunt) {
            // The tel: URI dials customerMobile directly; ACTION_CALL places the call without a
            // dialer confirmation, which is why CALL_PHONE is needed.
            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + customerMobile));
            // Without CALL_PHONE permission the tap only asks for it, and no call starts from this
            // tap.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                startSafely(callIntent);
            }
        } else if (view == btn_show_navigation && customerLatitude != null) {
            // Latitude 24.5 and longitude 46.7 give "24.5,46.7", so the URI becomes
            // "geo:24.5,46.7?q=24.5,46.7", which asks a maps app to center on and mark that point.
            String position = customerLatitude + "," + customerLongitude;
            startSafely(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + position + "?q=" + position)));
        } else if (view == txtSpecialInstructions) {
            specialInstructionsDialog();
        }
    }

    /**
     * Starts the intent, and when no installed app can handle it, logs the failure instead of
     * letting ActivityNotFoundException end the activity.
     */
    private void startSafely(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Log.e("OrderDetails", "No app for " + intent, ex);
        }
    }

    /**
     * Cash gives payment type "1", card "2"; the choice shows beside "Record Payment".
     */
    private void recordPaymentDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_payment_type);
        // A transparent window background lets the layout's own shape show as the dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final RadioButton rdCash = dialog.findViewById(R.id.rd_cod);
        final RadioButton rdCard = dialog.findViewById(R.id.rd_online);
        TextView txtTitle = dialog.findViewById(R.id.txt_record_payment);
        Button btnSave = dialog.findViewById(R.id.btnSave);
        // The layout's third option is hidden, so only cash and card can be chosen.
        dialog.findViewById(R.id.rd_all).setVisibility(View.GONE);
        txtTitle.setText(ConstantClass.select_payment_method);
        rdCash.setText(ConstantClass.cash);
        rdCard.setText(ConstantClass.card);
        btnSave.setText(ConstantClass.ok);
        dialog.findViewById(R.id.img_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With neither button checked, OK just closes the dialog and leaves paymentType as
                // it was, possibly still null; cancel never touches it.
                if (rdCash.isChecked() || rdCard.isChecked()) {
                    paymentType = rdCash.isChecked() ? "1" : "2";
                    txt_record_payment_value.setText(rdCash.isChecked() ? ConstantClass.cash : ConstantClass.card);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the special instructions kept from the last details response, or the no-instruction
     * text when they are null or empty.
     */
    private void specialInstructionsDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_special_instruction_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.txt_special_instructions)).setText(ConstantClass.specialInstructions);
        ((TextView) dialog.findViewById(R.id.txt_special_instructions_ans)).setText(
                specialInstructions == null || specialInstructions.isEmpty() ? ConstantClass.no_special_instruction : specialInstructions);
        dialog.findViewById(R.id.img_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Subscribe
    public void onEvent(OrderDetailsEvent event) {
        // Fills the screen from one order, with the branch as the pickup side and the customer as
        // the drop-off side.
        OrderDetailsResponse.Order data = event.getBody().getData().getOrder();
        OrderDetailsResponse.OrderDetails details = data.getOrder_details();
        OrderDetailsResponse.CustomerDetails customer = data.getCustomer_details();
        // Every amount shown gets the session's currency plus one space in front, then is
        // formatted with ConstantClass.DECIMAL_FORMAT.
        String currency = SessionManager.getInstance().getCurrency() + " ";
        txtName.setText(data.getBranch_name());
        txtFromAddress.setText(data.getBranch_address());
        txtToAddress.setText(customer.getAddress());
        txtCity.setText(customer.getCity());
        txtCountry.setText(customer.getCountry());
        txtOrderId.setText(ConstantClass.order_id + ConstantClass.hash + details.getOrder_id());
        txtOwesValue.setText(currency + new DecimalFormat(ConstantClass.DECIMAL_FORMAT).format(details.getBill_total()));
        // The notes label and its text show only when the notes are non-null and non-empty.
        boolean hasNotes = details.getOrder_notes() != null && !details.getOrder_notes().isEmpty();
        tvOrderNotes.setVisibility(hasNotes ? View.VISIBLE : View.GONE);
        tvOrderNotesAns.setVisibility(hasNotes ? View.VISIBLE : View.GONE);
        tvOrderNotesAns.setText(details.getOrder_notes());
        // Kept for specialInstructionsDialog, which reads it on tap.
        specialInstructions = details.getSpecial_instructions();

        // Clearing first keeps a repeated details event from stacking duplicate item rows.
        llItemDetails.removeAllViews();
        for (OrderDetailsResponse.Item item : details.getItems()) {
            // Inflated with the list as parent for its layout params but not attached, since
            // addView below attaches it.
            View row = getLayoutInflater().inflate(R.layout.adapter_item_details, llItemDetails, false);
            ((TextView) row.findViewById(R.id.tvItemName)).setText(item.getName());
            ((TextView) row.findViewById(R.id.tvItemDetails)).setText(item.getDetails());
            ((TextView) row.findViewById(R.id.tvItemQuantity)).setText(String.valueOf(item.getQuantity()));
            ((TextView) row.findViewById(R.id.tvItemPrice)).setText(currency + new DecimalFormat(ConstantClass.DECIMAL_FORMAT).format(item.getPrice()));
            llItemDetails.addView(row);
        }
        // The server's order status decides which action buttons appear.
        showStep(data.getOrder_status());

        // Setting these also enables the navigation button in onClick.
        customerLatitude = customer.getLatitude();
        customerLongitude = customer.getLongitude();
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // Reads the fields once the map is ready, then drops a marker and zooms to level
                // 15 on the customer.
                LatLng position = new LatLng(customerLatitude, customerLongitude);
                googleMap.addMarker(new MarkerOptions().position(position));
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
            }
        });
    }

    @Subscribe
    public void onEvent(OrderStatusUpdateEvent event) {
        Toast.makeText(this, event.getBody().getMessage(), Toast.LENGTH_LONG).show();
        // Here the status is compared as the string "200"; on success the screen moves to the
        // picked-up step without reloading the order, while the message toast shows either way.
        if (event.getBody().getStatus().equals("200")) {
            showStep(3);
        }
    }

    @Subscribe
    public void onEvent(CancelReasonEvent event) {
        // Each reasons response opens its own dialog with the list.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_cancel_reason);
        ((TextView) dialog.findViewById(R.id.txt_title)).setText(ConstantClass.return_reason);
        ((ListView) dialog.findViewById(R.id.lvCancelReason)).setAdapter(new CancelReasonListAdapter(this, event.getBody().getData()));
        Button btnApply = dialog.findViewById(R.id.btnApply);
        btnApply.setText(ConstantClass.apply);
        dialog.findViewById(R.id.img_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Apply does nothing until a reason is ticked; once one is, the dialog closes and
                // the order is sent back with type "return" and that reason's id.
                if (selectedReason != null) {
                    dialog.dismiss();
                    ApiLibrary.getInstance().cancelOrder(OrderDetailsDeliveriesActivity.this, orderKey,
                            SessionManager.getInstance().getDliveryBoykey(), "return", selectedReason.get_id());
                }
            }
        });
        dialog.show();
    }

    @Subscribe
    public void onEvent(CompleteOrderResponseEvent event) {
        Toast.makeText(this, event.getBody().getMessage(), Toast.LENGTH_LONG).show();
        // Here the status is compared as the number 200; only success closes the screen, otherwise
        // the driver stays on it with the message shown.
        if (event.getBody().getStatus() == 200) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map pauses before the activity does, and in onDestroy it is destroyed before the
        // activity as well.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
        // Unsubscribes so no further API events reach this finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Passes the low-memory signal on to the map view.
        mapView.onLowMemory();
    }
}
