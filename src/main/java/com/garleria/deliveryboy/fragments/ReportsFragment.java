/*
 * Shows the delivery boy's order report for one day and one payment type, with the sum of the
 * order totals. onCreateView binds the views, registers on the default EventBus, puts today's date
 * in tvCalender and requests the report. The reply arrives as a ReportsEvent, which fills the list
 * and the total card. The date picker and payment dialog only change tvCalender and paymentOption;
 * tapping llSearch sends a new request that reads both back. The layout direction follows whether
 * the session language code is "ar".
 */
package com.garleria.deliveryboy.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.adapter.ReportsListAdapter;
import com.garleria.deliveryboy.api.ApiLibrary;
import com.garleria.deliveryboy.apimodel.ReportsResponse;
import com.garleria.deliveryboy.eventbus.ReportsEvent;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.SessionManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One onClick serves tvCalender, llSearch and tvPayment, which initView registers, and tells them
 * apart by reference.
 */
public class ReportsFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    Unbinder unbinder;

    @BindView(R.id.lvReports)
    ListView lvReports;

    @BindView(R.id.tvNoDataFound)
    TextView tvNoDataFound;

    @BindView(R.id.txt_total)
    TextView txtTotal;

    @BindView(R.id.txt_total_value)
    TextView txtTotalValue;

    @BindView(R.id.cardView_btm_total)
    CardView cardViewBtmTotal;

    @BindView(R.id.tvCalender)
    TextView tvCalender;

    @BindView(R.id.tvPayment)
    TextView tvPayment;

    @BindView(R.id.cardView_date)
    CardView cardViewDate;

    @BindView(R.id.rly_total)
    LinearLayout rlyTotal;

    @BindView(R.id.ivSearch)
    ImageView ivSearch;

    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    /**
     * Null until the payment dialog is saved, then the chosen radio child's index plus one as a
     * string; a search while it is null sends "3".
     */
    private String paymentOption;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ReportsFragment.
     */
    public static ReportsFragment newInstance(String param1, String param2) {
        // The arguments go into a Bundle so they survive recreation; onCreate reads them back.
        ReportsFragment fragment = new ReportsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_reports, container, false);
        // Binding must come first, because initView and everything below use the bound views.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        initView();
        // setLayoutDirection exists only from API 17 (JELLY_BEAN_MR1), so older devices keep the
        // layout's own direction.
        if (SessionManager.getInstance().getLanguageCode().equals("ar")){
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
                cardViewBtmTotal.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
                cardViewBtmTotal.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
        // Locale.US keeps the digits and separators in the yyyy-MM-dd string fixed whatever the
        // device locale. The label text doubles as the date sent by later searches.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String formattedDate = df.format(c.getTime());
        tvCalender.setText(formattedDate);
        // "3" requests all payment types

        ApiLibrary.getInstance().getReports(getActivity(), SessionManager.getInstance().getDliveryBoykey(), "3", formattedDate);
        return view;
    }

    /**
     * Sets the fixed texts and fonts, and wires the three clickable views to this fragment's
     * onClick.
     */
    private void initView() {
        txtTotal.setText(ConstantClass.total);
        tvPayment.setText(ConstantClass.all);
        FontFunctions.getInstance().Sketch(getActivity(), tvNoDataFound);
        FontFunctions.getInstance().Sketch(getActivity(), txtTotal);
        FontFunctions.getInstance().Sketch(getActivity(), txtTotalValue);
        FontFunctions.getInstance().Lato_Black(getActivity(), tvCalender);
        FontFunctions.getInstance().Lato_Black(getActivity(), tvPayment);
        tvCalender.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        tvPayment.setOnClickListener(this);
    }

    /**
     * Starts at the current time and keeps the last picked date, so the picker reopens on it.
     */
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged; updateLabel then
     * copies the date into tvCalender.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }
    };

    @Override
    public void onClick(View view) {
        // The picker opens on myCalendar's date, and its maximum is now, so future days cannot be
        // chosen.
        if (view == tvCalender) {
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            dialog.getDatePicker().setMaxDate(new Date().getTime());
            dialog.show();
        }
        if (view == llSearch) {
            // The date comes from the label text, so a picked date reaches the request only
            // through updateLabel.
            ApiLibrary.getInstance().getReports(getActivity(), SessionManager.getInstance().getDliveryBoykey(), paymentOption != null ? paymentOption : "3", tvCalender.getText().toString());
        }
        if (view == tvPayment) {
            recordPaymentDialog();
        }
    }

    /**
     * Builds the payment-type chooser. It has no title and a transparent window background, and
     * touching outside does not close it, so it closes only through the cancel icon or the save
     * button.
     */
    private void recordPaymentDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_payment_type);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        RadioGroup rgPaymentType = (RadioGroup) dialog.findViewById(R.id.rgPaymentOption);
        ImageView img_cancel = dialog.findViewById(R.id.img_cancel);
        RadioButton rd_cod = (RadioButton) dialog.findViewById(R.id.rd_cod);
        RadioButton rd_online = (RadioButton) dialog.findViewById(R.id.rd_online);
        RadioButton rd_all = (RadioButton) dialog.findViewById(R.id.rd_all);
        TextView txt_record_payment = dialog.findViewById(R.id.txt_record_payment);
        Button btnSave = (Button) dialog.findViewById(R.id.btnSave);

        // Same API 17 guard as in onCreateView, here applied to the radio group.
        if (SessionManager.getInstance().getLanguageCode().equals("ar")){
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
                rgPaymentType.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
                rgPaymentType.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }

        rd_cod.setText(ConstantClass.cod);
        rd_online.setText(ConstantClass.online);
        rd_all.setText(ConstantClass.all);
        btnSave.setText(ConstantClass.ok);
        txt_record_payment.setText(ConstantClass.select_payment_method);

        FontFunctions.getInstance().Lato_Black(getActivity(), rd_cod);
        FontFunctions.getInstance().Lato_Black(getActivity(), rd_online);
        FontFunctions.getInstance().Lato_Black(getActivity(), rd_all);
        FontFunctions.getInstance().Sketch(getActivity(), txt_record_payment);
        FontFunctions.getInstance().Sketch(getActivity(), btnSave);

        // Re-checks the saved choice by child position; for example, paymentOption "2" checks
        // child index 1. This relies on the group's children being the radio buttons in option
        // order.
        if (paymentOption != null) {
            ((RadioButton) rgPaymentType.getChildAt(Integer.parseInt(paymentOption) - 1)).setChecked(true);
        }

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Maps the checked button back to its child index; for example, the third child has index
        // 2 and gives paymentOption "3". Its text then becomes the tvPayment label.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int radioButtonID = rgPaymentType.getCheckedRadioButtonId();
                    View radioButton = rgPaymentType.findViewById(radioButtonID);
                    int idx = rgPaymentType.indexOfChild(radioButton);
                    paymentOption = String.valueOf(idx + 1);
                    RadioButton r = (RadioButton) rgPaymentType.getChildAt(idx);
                    String selectedtext = r.getText().toString();
                    tvPayment.setText(selectedtext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the dialog closes even if reading the selection
                // threw.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Forwards the Uri to the host, and does nothing when no listener is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * Implemented by a hosting activity that wants to receive
     * interaction callbacks from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView; EventBus refuses a second registration of the
        // same subscriber when the view is created again.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses the same Locale.US yyyy-MM-dd pattern as the initial label, so searches always send
     * that form.
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        String myDate = sdf.format(myCalendar.getTime());
        tvCalender.setText(myDate);
    }

    @Subscribe
    public void onEvent(ReportsEvent event) {
        // A null or empty report hides the list and the total card and shows
        // reports_no_order_found.
        List<ReportsResponse.Datum> report = event.getBody().getData();

        if (report!=null && report.size() > 0) {
            ReportsListAdapter reportsListAdapter = new ReportsListAdapter(getActivity(), report);
            lvReports.setAdapter(reportsListAdapter);
            tvNoDataFound.setVisibility(View.GONE);
            lvReports.setVisibility(View.VISIBLE);
            cardViewBtmTotal.setVisibility(View.VISIBLE);
            // Each getOrder_total() goes through Double.valueOf and is added to the sum; totals of
            // 12.5 and 7.5 give 20.0. The sum is formatted with DECIMAL_FORMAT and shown after the
            // session currency and a space.
            Double amount = 0.0;

            for (int i = 0; report.size() > i; i++) {
                amount = Double.valueOf(event.getBody().getData().get(i).getOrder_total()) + amount;
            }

            txtTotalValue.setText(SessionManager.getInstance().getCurrency() + " " + new DecimalFormat(ConstantClass.DECIMAL_FORMAT).format(amount));

        } else {
            tvNoDataFound.setText(ConstantClass.reports_no_order_found);
            tvNoDataFound.setVisibility(View.VISIBLE);
            lvReports.setVisibility(View.GONE);
            cardViewBtmTotal.setVisibility(View.GONE);
        }
    }
}
