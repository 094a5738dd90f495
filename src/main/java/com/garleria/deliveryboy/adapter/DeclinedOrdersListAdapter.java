/*
 * Shows declined orders in a list, one row per DeclinedOrdersListResponse.Datum. getView inflates
 * a row only when no recycled view is offered, binds its views through the nested ViewHolder and
 * keeps that holder as the row's tag. On every call it then resets the labels and fonts and fills
 * in the shop name, date, addresses, order number and two formatted totals. The currency comes
 * from the SessionManager singleton at bind time, so a change there shows on the next rebind.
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
import com.garleria.deliveryboy.apimodel.DeclinedOrdersListResponse;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.SessionManager;

import java.text.DecimalFormat;
import java.util.List;

public class DeclinedOrdersListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference and not copied here; getCount and getView read it on each call, so a
     * caller's changes appear after notifyDataSetChanged.
     */
    private final List<DeclinedOrdersListResponse.Datum> ordersList;


    public DeclinedOrdersListAdapter(Context context, List<DeclinedOrdersListResponse.Datum> ordersList) {
        this.context = context;
        this.ordersList = ordersList;
    }

    @Override
    public int getCount() {
        return ordersList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the order itself, while getItemId uses the position, so ids shift if the list is
        // reordered.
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

        if (convertView == null) {

            // Inflates the same row layout as DeliveredOrdersAdapter, passing no parent.
            convertView = inflater.inflate(R.layout.adapter_delivered_orders_item, null);
            // The holder binds all seventeen views at once, so later calls for this row skip the
            // lookups.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Labels and fonts are reapplied on every bind, not only at inflation, so a recycled row
        // always gets them.
        holder.ItemPickuptxt.setText(ConstantClass.pickup);
        holder.ItemDelivertxt.setText(ConstantClass.deliver);

        FontFunctions.getInstance().Lato_Regular(context,holder.ItemPickuptxt);
        FontFunctions.getInstance().Lato_Regular(context,holder.ItemDelivertxt);
        FontFunctions.getInstance().Lato_Regular(context,holder.ItemShopName);
        FontFunctions.getInstance().Lato_Regular(context,holder.ItemTotalvalue);
        FontFunctions.getInstance().Lato_Regular(context,holder.ItemOrderPlacedDate);
        FontFunctions.getInstance().Lato_Regular(context,holder.ItemPickupAddress);
        FontFunctions.getInstance().Lato_Regular(context,holder.ItemDeliverAddress);

        FontFunctions.getInstance().Lato_Black(context,holder.ItemOrderidTxt);
        FontFunctions.getInstance().Lato_Black(context,holder.ItemOrdervalue);

        DeclinedOrdersListResponse.Datum data = ordersList.get(position);
        holder.ItemShopName.setText(data.getShop_name());
        // Currency, a space, then the order total formatted with ConstantClass.DECIMAL_FORMAT; a
        // new DecimalFormat is built on each call.
        holder.ItemTotalvalue.setText(SessionManager.getInstance().getCurrency() + " " +
                new DecimalFormat(ConstantClass.DECIMAL_FORMAT).format(data.getOrder_total()));
        holder.ItemOrderPlacedDate.setText(data.getOrder_datetime());
        holder.ItemPickupAddress.setText(data.getShop_address());
        holder.ItemDeliverAddress.setText(data.getCustomer_address());
        // The order number is prefixed with ConstantClass.hash and a space.
        holder.ItemOrderidTxt.setText(ConstantClass.hash+ " "+ data.getOrder_number());
        // The same formatted total again, this time after the ConstantClass.total label.
        holder.ItemOrdervalue.setText(ConstantClass.total+ " "
                +SessionManager.getInstance().getCurrency() + " " + new DecimalFormat(ConstantClass.DECIMAL_FORMAT).format(data.getOrder_total()));

        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter; the matching _ViewBinding class fills its
     * annotated fields.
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
