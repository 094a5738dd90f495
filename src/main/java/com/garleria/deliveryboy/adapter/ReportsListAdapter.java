/*
 * Fills a ListView with one row per report entry. Each row shows the order number, the customer,
 * the total formatted with the session currency, and a cash or online payment icon with its label.
 * getView reuses recycled rows through the ViewHolder stored in each row's tag, so views are
 * looked up once per inflated row. Every bind still rewrites all shown values.
 */
package com.garleria.deliveryboy.adapter;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.apimodel.ReportsResponse;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.SessionManager;

import java.text.DecimalFormat;
import java.util.List;

public class ReportsListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The list is held by reference as passed in, and getCount and getView read it directly, so it
     * must not be null.
     */
    private final List<ReportsResponse.Datum> reports;

    //constructor
    public ReportsListAdapter(Context context, List<ReportsResponse.Datum> report) {
        this.context = context;
        this.reports = report;
    }
    //get total reports
    @Override
    public int getCount() {
        return reports.size();
    }
    //get report
    @Override
    public Object getItem(int position) {
        return reports.get(position);
    }
    //the item id is the position
    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a slot rather than a report and changes meaning
        // when the list changes.
        return position;
    }

    //set detail in list view with view holder
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        /*create a new view of my layout and inflate it in the row */
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated without a parent, so the layout attributes of the XML root are
            // not resolved against the ListView.
            convertView = inflator.inflate(R.layout.adapter_reports_list, null);
            holder = new ViewHolder(convertView);
            // Storing the holder in the tag lets the else branch recover the already bound views
            // of a recycled row.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //for arabic language
        if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
            // Both language branches set direction and gravity because rows are recycled, and a
            // row keeps whatever its last bind set. Below API 17 neither branch changes anything
            // and the layout's defaults stay.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.cardView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                holder.rly_btn_support.setGravity(Gravity.RIGHT);
            }
        }
        //for other languages
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.cardView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                holder.rly_btn_support.setGravity(Gravity.LEFT);
            }
        }
        //get the report.
        final ReportsResponse.Datum report = reports.get(position);
        holder.tvOrderId.setText(ConstantClass.hash + report.getOrder_number());
        holder.tvOrderName.setText(report.getCustomer_name());
        //convert price
        double amount = Double.parseDouble(report.getOrder_total());
        // amount comes from Double.parseDouble, which throws NumberFormatException for a
        // non-numeric order_total. For example, "12.5" becomes 12.5, is formatted with this
        // pattern, and then gets the currency and a space in front of it.
        DecimalFormat formatter = new DecimalFormat(ConstantClass.DECIMAL_FORMAT);
        String normalPrice = formatter.format(amount);
        holder.tvOrderTotal.setText(SessionManager.getInstance().getCurrency() + " " + normalPrice);
        //show the payment type: "1" is cash on delivery, anything else online
        if (report.getPayment_mode().equals("1")) {
            holder.img_payment_type.setImageResource(R.drawable.img_cod);
            holder.tvPaymentType.setText(ConstantClass.cash_on_delivery);
        } else {
            holder.img_payment_type.setImageResource(R.drawable.img_onlinepayment);
            holder.tvPaymentType.setText(ConstantClass.online);
        }
        FontFunctions.getInstance().Lato_Black(context, holder.tvOrderId);
        FontFunctions.getInstance().Lato_Black(context, holder.tvOrderName);
        FontFunctions.getInstance().Lato_Black(context, holder.tvPaymentType);
        FontFunctions.getInstance().Lato_Black(context, holder.tvOrderTotal);

        return convertView;
    }

    //holds the views of one row
    static class ViewHolder {
        @BindView(R.id.tvOrderId)
        TextView tvOrderId;
        @BindView(R.id.tvOrderName)
        TextView tvOrderName;
        @BindView(R.id.tvPaymentType)
        TextView tvPaymentType;
        @BindView(R.id.tvOrderTotal)
        TextView tvOrderTotal;
        @BindView(R.id.img_payment_type)
        ImageView img_payment_type;
        @BindView(R.id.cardView)
        RelativeLayout cardView;
        @BindView(R.id.rly_btn_support)
        RelativeLayout rly_btn_support;
        ViewHolder(View view) {
            // Fills the annotated fields from the row once, when it is first inflated; the
            // returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
