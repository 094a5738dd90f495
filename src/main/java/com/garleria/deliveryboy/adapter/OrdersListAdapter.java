/*
 * Supplies order rows to a ListView, with accept, reject, call and detail actions for each order.
 * getView reuses rows through a ViewHolder stored in the view tag. It fills the labels from
 * ConstantClass strings and the values from the DashBoardsResponse.Order at that position. Then it
 * reattaches click listeners that capture that order: accept and reject go to
 * ApiLibrary.acceptOrders, opening details goes to MyActivity, and the call button dials a phone
 * number. Language, currency and the delivery key come from the SessionManager singleton, and an
 * order status of 1 decides which buttons show, which details screen opens and which number is
 * dialled.
 */
package com.garleria.deliveryboy.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.api.ApiLibrary;
import com.garleria.deliveryboy.apimodel.DashBoardsResponse;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.MyActivity;
import com.garleria.deliveryboy.util.SessionManager;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;
import java.util.List;

public class OrdersListAdapter extends BaseAdapter {

    /**
     * Must be an Activity: the call handler casts it for the permission request, and that cast is
     * not inside a handled catch.
     */
    private final Context context;
    /**
     * Kept by reference, so the row count and contents follow whatever is in this list when the
     * ListView asks.
     */
    private final List<DashBoardsResponse.Order> orders;
    /**
     * Request code passed with the CALL_PHONE request; the Activity receives it back in its
     * permission result callback.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 101;

    public OrdersListAdapter(Context context, List<DashBoardsResponse.Order> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int i) {
        return orders.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it is not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated and bound once, and the holder is stored in the tag; a recycled
        // row gets its holder back from the tag, avoiding repeated view lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_orders, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Final so the listeners below capture it; the listeners are replaced on every call, so a
        // recycled row always acts on the order it now shows.
        final DashBoardsResponse.Order currentOrder = orders.get(i);

        // Arabic uses a left-pointing arrow; on API levels below 17 the arrow is not set here, so
        // the row keeps the drawable it already had.
        if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.imgArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_left_arrow));
            }
        } else {
            holder.imgArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_right_arrow));
        }

        // The title labels come from shared static strings in ConstantClass, not from the order.
        holder.tvUserName.setText(ConstantClass.customerName);
        holder.tvCustomerAddress.setText(ConstantClass.customerAddress);
        holder.tvVendorAddress.setText(ConstantClass.branchAddress);
        holder.tvBranchName.setText(ConstantClass.branchName);
        holder.tvOrderId.setText(ConstantClass.order_id);
        // Order number 1045 is shown as "#1045".
        holder.tvOrderIdValue.setText("#" + currentOrder.getOrder_number());
        // Session currency, one space, then the total formatted with ConstantClass.DECIMAL_FORMAT;
        // for example, currency C and formatted total T give "C T".
        holder.txtAmountValue.setText(SessionManager.getInstance().getCurrency() + " " + new DecimalFormat(ConstantClass.DECIMAL_FORMAT).format(currentOrder.getOrder_total()));
        // The parts are joined with bare commas, and a null part appears as the text "null".
        holder.tvVendorAddressValue.setText(currentOrder.getVendor_address() + "," + currentOrder.getVendor_area() + "," + currentOrder.getVendor_city() + "," + currentOrder.getVendor_country());
        holder.tvCustomerAddressValue.setText(currentOrder.getCustomer_address() + "," + currentOrder.getCustomer_city() + "," + currentOrder.getCustomer_country());
        holder.tvBranchNameValue.setText(currentOrder.getVendor_name());
        holder.txtProfileName.setText(currentOrder.getCustomer_name());

        // equals(1) compares against a boxed Integer, so only an Integer status of exactly 1
        // matches, and a null status throws; INVISIBLE hides the buttons but keeps their space.
        if (currentOrder.getOrder_status().equals(1)) {
            holder.ivAccept.setVisibility(View.VISIBLE);
            holder.ivCancel.setVisibility(View.VISIBLE);
        } else {
            holder.ivAccept.setVisibility(View.INVISIBLE);
            holder.ivCancel.setVisibility(View.INVISIBLE);
        }

        // Accept and reject make the same API call and differ only in the action string.
        holder.ivAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApiLibrary.getInstance().acceptOrders(context, currentOrder.getOrder_id(),
                        SessionManager.getInstance().getDliveryBoykey(), "accept");
            }
        });

        holder.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApiLibrary.getInstance().acceptOrders(context, currentOrder.getOrder_id(),
                        SessionManager.getInstance().getDliveryBoykey(), "reject");
            }
        });

        // A tap on the row opens the pending details with the vendor's number when the status is
        // 1, and otherwise the delivery details with the customer's number as a string.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentOrder.getOrder_status().equals(1)) {
                    MyActivity.getInstance().orderDeailsPending(context, currentOrder.getOrder_id(), currentOrder.getVendor_mobile());
                } else {
                    MyActivity.getInstance().orderDetailsDeliveries(context, currentOrder.getOrder_id(), String.valueOf(currentOrder.getCustomer_mobile()));
                }
            }
        });

        // When the status is 1 the vendor is dialled, otherwise the customer. Without CALL_PHONE
        // permission the handler only requests it, so the user has to tap again after granting it.
        holder.dasImgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    if (currentOrder.getOrder_status().equals(1)) {
                        callIntent.setData(Uri.parse("tel:" + currentOrder.getVendor_mobile()));
                    } else {
                        callIntent.setData(Uri.parse("tel:" + String.valueOf(currentOrder.getCustomer_mobile())));
                    }
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) context,
                                new String[]{Manifest.permission.CALL_PHONE},
                                MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    } else {
                        context.startActivity(callIntent);
                    }
                } catch (ActivityNotFoundException activityException) {
                    Log.e("helloAndroid", "Call failed", activityException);
                }
            }
        });

        // Same routing as the row click, so the icon and the row open the same screen.
        holder.ivViewOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentOrder.getOrder_status().equals(1)) {
                    MyActivity.getInstance().orderDeailsPending(context, currentOrder.getOrder_id(), currentOrder.getVendor_mobile());
                } else {
                    MyActivity.getInstance().orderDetailsDeliveries(context, currentOrder.getOrder_id(), String.valueOf(currentOrder.getCustomer_mobile()));
                }
            }
        });

        return view;
    }

    /**
     * Its fields are filled by the binding class through ButterKnife.bind, and every id must exist
     * in adapter_orders.
     */
    static class ViewHolder {
        @BindView(R.id.iv_profile_pic)
        SimpleDraweeView ivProfilePic;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.txt_profile_name)
        TextView txtProfileName;
        @BindView(R.id.tvBranchName)
        TextView tvBranchName;
        @BindView(R.id.tvBranchNameValue)
        TextView tvBranchNameValue;
        @BindView(R.id.tvVendorAddress)
        TextView tvVendorAddress;
        @BindView(R.id.tvVendorAddressValue)
        TextView tvVendorAddressValue;
        @BindView(R.id.tvCustomerAddress)
        TextView tvCustomerAddress;
        @BindView(R.id.tvCustomerAddressValue)
        TextView tvCustomerAddressValue;
        @BindView(R.id.tvOrderId)
        TextView tvOrderId;
        @BindView(R.id.tvOrderIdValue)
        TextView tvOrderIdValue;
        @BindView(R.id.txt_km_value)
        TextView txtKmValue;
        @BindView(R.id.txt_mint_value)
        TextView txtMintValue;
        @BindView(R.id.lly_km)
        LinearLayout llyKm;
        @BindView(R.id.lly_parent)
        LinearLayout llyParent;
        @BindView(R.id.img_arrow)
        ImageView imgArrow;
        @BindView(R.id.lly_imgView)
        LinearLayout llyImgView;
        @BindView(R.id.txt_amount_value)
        TextView txtAmountValue;
        @BindView(R.id.txt_paymnt_type_value)
        TextView txtPaymntTypeValue;
        @BindView(R.id.lly_btm_im)
        LinearLayout llyBtmIm;
        @BindView(R.id.lly_btm_img)
        LinearLayout llyBtmImg;

        @BindView(R.id.das_img_call)
        ImageView dasImgCall;
        @BindView(R.id.ivViewOrder)
        ImageView ivViewOrder;
        @BindView(R.id.ivAccept)
        ImageView ivAccept;
        @BindView(R.id.ivCancel)
        ImageView ivCancel;

        ViewHolder(View view) {
            // The returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
