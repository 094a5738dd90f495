/*
 * Shows the delivery boy's orders whose status equals 1 in a swipe list, where each row can be
 * accepted or rejected by swiping. onCreateView binds the views, registers on the default EventBus
 * and asks ApiLibrary for the dashboard. Results come back as events, not return values:
 * onEvent(DashBoardEvent) fills ordersList, and the accept, cancel and refresh events then trim or
 * reload it. ordersList is the one list shared between this fragment and its adapter.
 */
package com.garleria.deliveryboy.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.adapter.PendingOrderAdapter;
import com.garleria.deliveryboy.api.ApiLibrary;
import com.garleria.deliveryboy.apimodel.DashBoardsResponse;
import com.garleria.deliveryboy.eventbus.AcceptOrderEvent;
import com.garleria.deliveryboy.eventbus.CancelOrderEvent;
import com.garleria.deliveryboy.eventbus.DashBoardEvent;
import com.garleria.deliveryboy.eventbus.RefreshOrdersEvent;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Swipe item index 0 sends an "accept" request and index 1 sends a "reject" request for the swiped
 * row's order id.
 */
public class PendingOrdersFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Holds the host activity only when it implements the interface, set in onAttach; it is null
     * otherwise and after onDetach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Returned by ButterKnife.bind; its unbind in onDestroyView sets the two bound view fields
     * back to null.
     */
    Unbinder unbinder;

    @BindView(R.id.lvPendingOrders)
    SwipeMenuListView lvPendingOrders;


    @BindView(R.id.txt_noDataFound)
    TextView txtNoDataFound;
    /**
     * Recreated on each DashBoardEvent. setCount calls notifyDataSetChanged on it, so setCount
     * needs a dashboard event to have arrived first.
     */
    PendingOrderAdapter pendingOrderAdapter;
    /**
     * Never reassigned. It is cleared and refilled on a dashboard event and shrunk on accept or
     * cancel events, and the adapter is given this same instance.
     */
    private List<DashBoardsResponse.Order> ordersList = new ArrayList<>();
    /**
     * The row last swiped, taken from ordersList just before its accept or reject request is sent.
     */
    private DashBoardsResponse.Order selectedRow;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PendingOrdersFragment.
     */
    public static PendingOrdersFragment newInstance(String param1, String param2) {
        // The arguments go into a Bundle so the platform can restore them when it recreates the
        // fragment; onCreate reads them back.
        PendingOrdersFragment fragment = new PendingOrdersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the plain constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pending_orders, container, false);
        // Binding must come first, because initView and the list setup below use the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Registration comes before the dashboard request below so its DashBoardEvent can reach
        // this fragment. The matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);

        initView();
        // No list is built here; the rows appear only when the matching DashBoardEvent reaches
        // onEvent below.
        ApiLibrary.getInstance().getDashboard(getActivity(), SessionManager.getInstance().getDliveryBoykey(), true);
        // Each row gets two items, and their order sets the index passed to the click listener:
        // the tick item is 0 and the delete item is 1.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getActivity());
                // set item background
                openItem.setBackground(getResources().getDrawable(R.color.tick));
                // set item width
                openItem.setWidth(dp2px(60));
                openItem.setIcon(R.drawable.tick_white);
                // add to menu
                menu.addMenuItem(openItem);

                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity());
                // set item background
                deleteItem.setBackground(getResources().getDrawable(R.color.delete));
                // set item width
                deleteItem.setWidth(dp2px(60));
                // set a icon
                deleteItem.setIcon(R.drawable.x_delete);
                // add to menu
                menu.addMenuItem(deleteItem);
            }

            // Converts dp to pixels for the current screen density, truncating toward zero; at
            // density 2.0, 60 dp gives 120 px.
            private int dp2px(int dp) {


                return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                        getResources().getDisplayMetrics());
            }
        };
        lvPendingOrders.setMenuCreator(creator);
        // position indexes ordersList directly, which lines up with the rows because the adapter
        // was built over that same list.
        lvPendingOrders.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                selectedRow = ordersList.get(position);
                // Returning false tells SwipeMenuListView to close the menu after the click. The
                // outcome of the request is handled by the event subscribers below.
                switch (index) {
                    case 0:
                        ApiLibrary.getInstance().acceptOrders(getActivity(), selectedRow.getOrder_id(), SessionManager.getInstance().getDliveryBoykey(), "accept");
                        return false;
                    case 1:
                        ApiLibrary.getInstance().acceptOrders(getActivity(), selectedRow.getOrder_id(), SessionManager.getInstance().getDliveryBoykey(), "reject");
                        return false;
                    default:
                        return false;
                }
            }
        });
        return view;
    }

    /**
     * Only the empty-state label gets a font here; its text is set later by setCount or the
     * dashboard event.
     */
    private void initView() {
        FontFunctions.getInstance().Sketch(getActivity(), txtNoDataFound);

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
        // A host that does not implement the interface is accepted silently, and mListener stays
        // null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering pairs with the register in onCreateView. EventBus refuses a second
        // registration of the same subscriber, so each recreated view relies on this call.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Implemented by a hosting activity that wants to receive
     * interaction callbacks from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Refreshes the adapter and switches between the list and the empty label; after the last
     * order is removed the size is 0, and the fixed no_order_found text is shown.
     */
    private void setCount() {
        pendingOrderAdapter.notifyDataSetChanged();
        if (ordersList.size() > 0) {
            txtNoDataFound.setVisibility(View.GONE);
            lvPendingOrders.setVisibility(View.VISIBLE);
        } else {
            txtNoDataFound.setText(ConstantClass.no_order_found);
            txtNoDataFound.setVisibility(View.VISIBLE);
            lvPendingOrders.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(DashBoardEvent event) {
        // Keeps only orders whose getOrder_status() equals the boxed Integer 1; every other status
        // is dropped from this screen.
        List<DashBoardsResponse.Order> allOrders = event.getBody().getData().getOrders();
        ordersList.clear();
        for(int count=0;count<allOrders.size();count++){
            if(allOrders.get(count).getOrder_status().equals(1)){
                ordersList.add(allOrders.get(count));
            }
        }
        // A fresh adapter is attached over the refilled list on each dashboard event.
        pendingOrderAdapter = new PendingOrderAdapter(getActivity(), ordersList);
        lvPendingOrders.setAdapter(pendingOrderAdapter);
        if (ordersList.size() > 0) {
            txtNoDataFound.setVisibility(View.GONE);
            lvPendingOrders.setVisibility(View.VISIBLE);
        } else {
            // Unlike setCount, the empty case here shows the server's message instead of the fixed
            // text.
            txtNoDataFound.setText(event.getBody().getMessage());
            txtNoDataFound.setVisibility(View.VISIBLE);
            lvPendingOrders.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(AcceptOrderEvent event) {
        // The server message is toasted whatever the outcome.
        String message = event.getBody().getMessage();
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        // Only when status is 200 is the order whose id matches the response's order _id removed
        // from the list.
        if (event.getBody().getStatus() == 200) {
            for (int count = 0; count < ordersList.size(); count++) {
                if (ordersList.get(count).getOrder_id().equals(event.getBody().getData().getOrder().get_id())) {
                    ordersList.remove(count);
                }
            }
        }
        setCount();
    }

    @Subscribe
    public void onEvent(CancelOrderEvent event) {
        String message = event.getBody().getMessage();
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        // This event checks getHttpcode and removes by the position carried in the event, not by
        // order id, so that position must index ordersList.
        if (event.getBody().getHttpcode() == 200) {
            ordersList.remove(event.getPosition());
        }
        setCount();
    }

    @Subscribe
    public void onEvent(RefreshOrdersEvent event) {
        // Sends the dashboard request again, and the list is rebuilt when the new DashBoardEvent
        // arrives.
        ApiLibrary.getInstance().getDashboard(getActivity(), SessionManager.getInstance().getDliveryBoykey(), true);
    }

}
