/*
 * Shows the driver's delivered orders. onCreateView inflates the layout, binds its views,
 * registers for events and sends the delivered orders request with the stored driver key; the
 * answer arrives later as a DeliveredOrdersEvent, which shows the rows or the no data text. The
 * binding and registration last until onDestroyView.
 */
package com.garleria.deliveryboy.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.adapter.DeliveredOrdersAdapter;
import com.garleria.deliveryboy.api.ApiLibrary;
import com.garleria.deliveryboy.apimodel.DeliveredOrdersResponse;
import com.garleria.deliveryboy.eventbus.DeliveredOrdersEvent;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.SessionManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * History tab listing the driver's delivered orders, or "no data" when there are none.
 */
public class DeliveredOrdersFragment extends Fragment {

    @BindView(R.id.lvDeliveredOrders)
    ListView lvDeliveredOrders;
    @BindView(R.id.txtViewNoData)
    TextView txtViewNoData;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivered_orders, container, false);
        // Views are bound first, since the lines below set text and font on them.
        unbinder = ButterKnife.bind(this, view);
        // Registering before the request means the reply cannot arrive unseen; EventBus rejects a
        // second registration of the same object, so it must be paired with the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        txtViewNoData.setText(ConstantClass.no_data_found);
        FontFunctions.getInstance().Sketch(getActivity(), txtViewNoData);
        // Asynchronous: nothing is shown until onEvent receives the reply.
        ApiLibrary.getInstance().deliveredOrders(getActivity(), SessionManager.getInstance().getDliveryBoykey());
        return view;
    }

    @Subscribe
    public void onEvent(DeliveredOrdersEvent event) {
        List<DeliveredOrdersResponse.Datum> orders = event.getBody().getData();
        // Null or empty both show the no data text, so the list and the text are never both
        // visible.
        if (orders != null && orders.size() > 0) {
            // Each reply builds a fresh adapter, so rows from an earlier reply are dropped.
            lvDeliveredOrders.setAdapter(new DeliveredOrdersAdapter(getActivity(), orders));
            lvDeliveredOrders.setVisibility(View.VISIBLE);
            txtViewNoData.setVisibility(View.GONE);
        } else {
            lvDeliveredOrders.setVisibility(View.GONE);
            txtViewNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields are null; the unregister that follows keeps later
        // replies from reaching them.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
