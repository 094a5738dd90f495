/*
 * Lists cancel reasons, one row per CancelReasonResponse.Datum, each showing the reason text and a
 * check box. The selection lives in the static OrderDetailsDeliveriesActivity.selectedReason
 * rather than in the adapter. getView ticks a row only when its _id equals that field's _id. A row
 * click writes the field and then calls notifyDataSetChanged, so every visible row is rebound
 * against the new choice. Because the choice is held outside the adapter, it outlasts any single
 * adapter instance.
 */
package com.garleria.deliveryboy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.activity.OrderDetailsDeliveriesActivity;
import com.garleria.deliveryboy.apimodel.CancelReasonResponse;
import com.garleria.deliveryboy.util.FontFunctions;

import java.util.List;

public class CancelReasonListAdapter extends BaseAdapter {

    private final Context context;
    private final List<CancelReasonResponse.Datum> data;
    /**
     * Static, so every instance shares it; getView reassigns it from its own context before each
     * use.
     */
    private static LayoutInflater inflater = null;

    public CancelReasonListAdapter(Context context, List<CancelReasonResponse.Datum> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder mHolder = new ViewHolder();

        // A fresh row is inflated and its views cached in the holder tag; a recycled row reuses
        // the cached holder instead.
        if (convertView == null) {

            convertView = inflater.inflate(
                    R.layout.adapter_dialog_cancel_reason_lst, null);

            mHolder.txt_name = convertView.findViewById(R.id.txt_name);
            mHolder.lly_parent = convertView.findViewById(R.id.lly_parent);
            mHolder.tick_box = convertView.findViewById(R.id.tick_box);

            // The font is set only at inflation; recycled rows keep it.
            FontFunctions.getInstance().Lato_Black(context,mHolder.txt_name);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.txt_name.setText(data.get(position).getCancel_reason_text());

        // The selected reason is kept on the activity so it survives list refreshes
        if (OrderDetailsDeliveriesActivity.selectedReason != null &&
                OrderDetailsDeliveriesActivity.selectedReason.get_id().equals(
                        data.get(position).get_id())){
            mHolder.tick_box.setChecked(true);
        }else {
            // The explicit uncheck matters because a recycled row may still show the tick from the
            // reason it displayed before.
            mHolder.tick_box.setChecked(false);
        }


        // Final copy so the anonymous click listener can reach this row's holder.
        final ViewHolder finalMHolder = mHolder;
        mHolder.lly_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with reason A ticked, tapping B stores B; the rebind then unticks A
                // because its _id no longer matches.
                OrderDetailsDeliveriesActivity.selectedReason =
                        data.get(position);
                finalMHolder.tick_box.setChecked(true);
                notifyDataSetChanged();
            }
        });


        return convertView;
    }

    /**
     * Caches the row's three views so recycled rows skip findViewById.
     */
    public class ViewHolder {

        TextView txt_name;
        LinearLayout lly_parent;
        CheckBox tick_box;

    }
}
