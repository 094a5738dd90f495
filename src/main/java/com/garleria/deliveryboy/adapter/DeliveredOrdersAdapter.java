/*
 * Shows delivered orders, one row per DeliveredOrdersResponse.Datum. It uses the same row layout
 * and holder shape as DeclinedOrdersListAdapter, but with Roboto fonts. getView reuses a recycled
 * row's tagged ViewHolder when given one, and otherwise inflates and binds a new one. On every
 * call it then sets the labels, fonts and the order's shop, date, addresses, number and totals.
 * The currency is read from the SessionManager singleton each time a row is bound.
 */
package com.garleria.deliveryboy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.apimodel.DeliveredOrdersResponse;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.SessionManager;

import java.text.DecimalFormat;
import java.util.List;

public class DeliveredOrdersAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Kept by reference; the adapter reads it on every getCount and getView, so the caller must
     * call notifyDataSetChanged after editing it.
     */
    private final List<DeliveredOrdersResponse.Datum> ordersList;


    public DeliveredOrdersAdapter(Context context, List<DeliveredOrdersResponse.Datum> ordersList) {
        this.context = context;
        this.ordersList = ordersList;
    }

    @Override
    public int getCount() {
        return ordersList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Datum; the id below is just the position.
        return ordersList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder holder;

        // No recycled view: inflate without a parent, bind a new holder and store it as the tag
        // for later reuse.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.adapter_delivered_orders_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Labels and fonts are set on every bind, so a recycled row never keeps stale styling.
        holder.ItemPickuptxt.setText(ConstantClass.pickup);
        holder.ItemDelivertxt.setText(ConstantClass.deliver);

        FontFunctions.getInstance().Roboto_regular(context,holder.ItemPickuptxt);
        FontFunctions.getInstance().Roboto_regular(context,holder.ItemDelivertxt);
        // Shop name, order id and order value use the bold face; the rest use regular.
        FontFunctions.getInstance().Roboto_bold(context,holder.ItemShopName);
        FontFunctions.getInstance().Roboto_regular(context,holder.ItemTotalvalue);
        FontFunctions.getInstance().Roboto_regular(context,holder.ItemOrderPlacedDate);
        FontFunctions.getInstance().Roboto_regular(context,holder.ItemPickupAddress);
        FontFunctions.getInstance().Roboto_regular(context,holder.ItemDeliverAddress);

        FontFunctions.getInstance().Roboto_bold(context,holder.ItemOrderidTxt);
        FontFunctions.getInstance().Roboto_bold(context,holder.ItemOrdervalue);

        DeliveredOrdersResponse.Datum data = ordersList.get(position);
        holder.ItemShopName.setText(data.getShop_name());
        // Unlike ItemOrdervalue below, no space separates the currency from the amount here.
        holder.ItemTotalvalue.setText(SessionManager.getInstance().getCurrency() +
                new DecimalFormat(ConstantClass.DECIMAL_FORMAT).format(data.getOrder_total()));
        holder.ItemOrderPlacedDate.setText(data.getOrder_datetime());
        holder.ItemPickupAddress.setText(data.getShop_address());
        holder.ItemDeliverAddress.setText(data.getCustomer_address());
        // ConstantClass.hash, a space, then the order number.
        holder.ItemOrderidTxt.setText(ConstantClass.hash+ " "+ data.getOrder_number());
        // The ConstantClass.total label, the currency and the same formatted total, each separated
        // by a space.
        holder.ItemOrdervalue.setText(ConstantClass.total+ " "
                +SessionManager.getInstance().getCurrency() + " " + new DecimalFormat(ConstantClass.DECIMAL_FORMAT).format(data.getOrder_total()));

        return convertView;
    }

    /**
     * Static holder whose annotated fields the matching _ViewBinding class fills when the
     * constructor calls ButterKnife.bind.
     */
    static class ViewHolder {

        @BindView(R.id.Item_shop_name)
        TextView ItemShopName;
        @BindView(R.id.Item_totalvalue)
        TextView ItemTotalvalue;
        @BindView(R.id.Item_order_placed_date)
        TextView ItemOrderPlacedDate;
        @BindView(R.id.Item_order_placed_time)
        TextView ItemOrderPlacedTime;
        @BindView(R.id.circle_img)
        ImageView circleImg;
        @BindView(R.id.dot)
        View dot;
        @BindView(R.id.flag_img)
        ImageView flagImg;
        @BindView(R.id.Item_pickuptxt)
        TextView ItemPickuptxt;
        @BindView(R.id.Item_pickup_address)
        TextView ItemPickupAddress;
        @BindView(R.id.Item_delivertxt)
        TextView ItemDelivertxt;
        @BindView(R.id.Item_deliver_address)
        TextView ItemDeliverAddress;
        @BindView(R.id.linear_parent)
        LinearLayout linearParent;
        @BindView(R.id.Item_timeout)
        TextView ItemTimeout;
        @BindView(R.id.Item_Main_lay)
        RelativeLayout ItemMainLay;
        @BindView(R.id.Itm_linear)
        LinearLayout ItmLinear;
        @BindView(R.id.Item_OrderidTxt)
        TextView ItemOrderidTxt;
        @BindView(R.id.Item_Ordervalue)
        TextView ItemOrdervalue;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
