/*
 * Supplies pending-order rows to a list through BaseSwipListAdapter, one row for each entry in the
 * given order list. getView recycles rows through a ViewHolder kept in the view tag. It sets the
 * From, To and Received labels from ConstantClass, applies Lato fonts through the FontFunctions
 * singleton, and fills in the vendor address, customer address and order time of the order at that
 * position.
 */
package com.garleria.deliveryboy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.apimodel.DashBoardsResponse;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;

import java.util.List;

public class PendingOrderAdapter extends BaseSwipListAdapter {
    /**
     * Held by reference, so changes to the caller's list show up the next time the list asks for
     * rows.
     */
    private final List<DashBoardsResponse.Order> data;
    private final Context context;

    public PendingOrderAdapter(Context context, List<DashBoardsResponse.Order> ordersList) {
        this.data = ordersList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so it is not stable across list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflate and bind only when there is no recycled row; otherwise reuse the holder stored
        // in the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_pending_orders, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvFromTitle.setText(ConstantClass.from);
        holder.tvToTitle.setText(ConstantClass.to);
        holder.tvReceivedTitle.setText(ConstantClass.received);

        // Fonts are applied on every call, recycled rows included.
        FontFunctions.getInstance().Lato_Black(context, holder.tvFromAddress);
        FontFunctions.getInstance().Lato_Black(context, holder.tvToAddress);
        FontFunctions.getInstance().Lato_Light(context, holder.tvReceivedTime);
        FontFunctions.getInstance().Lato_Light(context, holder.tvremainingTime);
        FontFunctions.getInstance().Lato_Black(context, holder.tvFromTitle);
        FontFunctions.getInstance().Lato_Black(context, holder.tvToTitle);
        FontFunctions.getInstance().Lato_Black(context, holder.tvReceivedTitle);

        // Each value is read again from data at position i and shown as-is, with no formatting.
        holder.tvFromAddress.setText(data.get(i).getVendor_address());
        holder.tvToAddress.setText(data.get(i).getCustomer_address());
        holder.tvReceivedTime.setText(data.get(i).getOrder_datetime());
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tvFromTitle)
        TextView tvFromTitle;
        @BindView(R.id.tvFromAddress)
        TextView tvFromAddress;
        @BindView(R.id.tvToTitle)
        TextView tvToTitle;
        @BindView(R.id.tvToAddress)
        TextView tvToAddress;
        @BindView(R.id.tvReceivedTitle)
        TextView tvReceivedTitle;
        @BindView(R.id.tvReceivedTime)
        TextView tvReceivedTime;
        @BindView(R.id.tvremainingTime)
        TextView tvremainingTime;

        /**
         * Delegates to the binding class, which throws if a required id is missing from
         * adapter_pending_orders.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
