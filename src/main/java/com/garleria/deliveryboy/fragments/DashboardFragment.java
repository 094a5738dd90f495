/*
 * Shows the driver's incoming orders in a list and repeats a notification sound while orders are
 * shown. onResume and the cancel, accept and refresh events request the dashboard through
 * ApiLibrary. onEvent(DashBoardEvent) replaces the cached orders and rebuilds the list: it starts
 * the sound timer when there are orders and stops it when there are none. The fragment registers
 * with EventBus in onCreateView and unregisters in onDestroyView, so handlers run only while the
 * view exists. The timer field is the shared state: playSound creates a timer only when the field
 * is null, and every path that hides the list cancels and nulls it.
 */
package com.garleria.deliveryboy.fragments;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.adapter.OrdersListAdapter;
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
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A simple {@link Fragment} subclass that shows the incoming orders.
 * Activities that implement the
 * {@link DashboardFragment.OnFragmentInteractionListener} interface
 * receive its interaction events.
 * Use the {@link DashboardFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener {
    /**
     * These are argument keys: newInstance stores values under them and onCreate reads them back
     * from the arguments, which the framework keeps across re-creation.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    String DashBoard_View = "0";

    public DashboardFragment() {
        // Required empty public constructor
    }

    @BindView(R.id.lvOrders)
    ListView lvOrders;

    @BindView(R.id.tvDeliveries)
    TextView tvDeliveries;

    @BindView(R.id.llTitle)
    LinearLayout llTitle;

    @BindView(R.id.txt_noDataFound)
    TextView txt_noDataFound;

    Unbinder unbinder;
    /**
     * timer is non-null exactly while the repeating sound is scheduled, and playSound uses it as a
     * guard so that only one timer runs.
     */
    private Timer timer;
    /**
     * The player is created in onCreateView and released in onDestroyView, and the sound timer's
     * worker threads call start on it.
     */
    private MediaPlayer mp = null;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DashboardFragment.
     */
    public static DashboardFragment newInstance(String param1, String param2) {
        DashboardFragment fragment = new DashboardFragment();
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
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // Binding must come before initView and the click listener, because both use the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        // Registering here and unregistering in onDestroyView keeps the @Subscribe handlers to the
        // span when the view and bound fields exist.
        EventBus.getDefault().register(this);
        initView();
        tvDeliveries.setOnClickListener(this);
        tvDeliveries.setText(ConstantClass.incomingOrders);

        // MediaPlayer.create returns null if the sound cannot be loaded, which is why
        // onDestroyView checks for null before release.
        mp = MediaPlayer.create(getActivity(), R.raw.notification);
        return view;
    }
    //initialize the views
    private void initView() {
        txt_noDataFound.setText(ConstantClass.no_order_found);
        FontFunctions.getInstance().Sketch_Block(getActivity(), txt_noDataFound);
        FontFunctions.getInstance().Sketch_Block(getActivity(), tvDeliveries);
    }

    @Override
    public void onResume() {
        super.onResume();

        //hit api here
        ApiLibrary.getInstance().getDashboard(getActivity(), SessionManager.getInstance().getDliveryBoykey(), true);

        // The call above only sends a request and leaves the list unchanged. Cancelling here stops
        // any running sound on resume; the sound restarts only when a bind with orders calls
        // playSound.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    @Override
    public void onClick(View view) {
        // Redraws from the cached orders without a new request. orders can be null after an event,
        // hence the null check.
        if (view == tvDeliveries) {
            tvDeliveries.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.darker_gray));
            if (orders != null && orders.size() > 0) {
                OrdersListAdapter ordersListAdapter = new OrdersListAdapter(getActivity(), orders);
                lvOrders.setAdapter(ordersListAdapter);
                txt_noDataFound.setVisibility(View.GONE);
                lvOrders.setVisibility(View.VISIBLE);

                playSound();

            } else {
                txt_noDataFound.setVisibility(View.VISIBLE);
                lvOrders.setVisibility(View.GONE);
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

            }
        }
    }

    private List<DashBoardsResponse.Order> orders = new ArrayList<>();

    /**
     * EventBus's default thread mode delivers this on the posting thread, and the handler touches
     * views, so the event must be posted on the main thread.
     */
    @Subscribe
    public void onEvent(DashBoardEvent event) {
        // The cache is replaced even when the response holds null or no orders, and a later click
        // then shows the empty state.
        this.orders = event.getBody().getData().getOrders();
        tvDeliveries.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.darker_gray));
        //set the items here in the listview
        if (orders != null && orders.size() > 0) {
            OrdersListAdapter ordersListAdapter = new OrdersListAdapter(getActivity(), orders);
            lvOrders.setAdapter(ordersListAdapter);
            if (orders.size() > 0) {
                txt_noDataFound.setVisibility(View.GONE);
                lvOrders.setVisibility(View.VISIBLE);
                playSound();
            } else {
                txt_noDataFound.setVisibility(View.VISIBLE);
                lvOrders.setVisibility(View.GONE);
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

            }
        } else {
            // A fresh empty adapter clears the previous rows instead of leaving the last orders in
            // the hidden list.
            List<DashBoardsResponse.Order> ordersEmpty = new ArrayList<>();
            OrdersListAdapter ordersListAdapter = new OrdersListAdapter(getActivity(), ordersEmpty);
            lvOrders.setAdapter(ordersListAdapter);

            if (ordersEmpty.size() > 0) {
                txt_noDataFound.setVisibility(View.GONE);
                lvOrders.setVisibility(View.VISIBLE);
                playSound();
            } else {
                txt_noDataFound.setVisibility(View.VISIBLE);
                lvOrders.setVisibility(View.GONE);
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        }
    }

    /**
     * This does nothing unless the host activity implements OnFragmentInteractionListener; see
     * onAttach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        unbinder.unbind();
        // Unregistering here mirrors the register in onCreateView, so no handler reaches the now
        // unbound fields.
        EventBus.getDefault().unregister(this);
        // The timer is cancelled before the player is released so that no further ticks are
        // scheduled to start it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mp != null)
            mp.release();
    }

    /**
     * Implemented by activities that contain this fragment to receive
     * interaction events from it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Subscribe
    public void onEvent(CancelOrderEvent event) {

        final String message = event.getBody().getMessage();

        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

        // Only an httpcode of 200 triggers a refresh, while the toast shows the message either
        // way.
        if (event.getBody().getHttpcode() == 200) {

            ApiLibrary.getInstance().getDashboard(getActivity(), SessionManager.getInstance().getDliveryBoykey(), true);

        }

    }

    @Subscribe
    public void onEvent(AcceptOrderEvent event) {

        final String message = event.getBody().getMessage();

        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

        // Success for this event is read from getStatus rather than getHttpcode, and only 200
        // triggers a refresh.
        if (event.getBody().getStatus() == 200) {

            ApiLibrary.getInstance().getDashboard(getActivity(), SessionManager.getInstance().getDliveryBoykey(), true);

        }

    }

    @Subscribe
    public void onEvent(RefreshOrdersEvent event) {

        // Always re-requests the dashboard, without looking at the event's content.
        ApiLibrary.getInstance().getDashboard(getActivity(), SessionManager.getInstance().getDliveryBoykey(), true);
    }

    //play the notification sound every 5 seconds
    private void playSound() {
        // Repeated calls while a timer exists return here, so each bind with orders does not add
        // another timer.
        if (timer != null)
            return;
        timer = new Timer();
        // With a delay of 0 and a period of 5000 ms, the first tick runs at once and then one runs
        // every 5 seconds, on the timer's own thread rather than the main thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                playSound(getActivity(), getAlarmUri());
            }
        }, 0, 5000);
    }

    private void playSound(final Context context, Uri alert) {
        // Nothing plays when the session key is empty. Each tick starts a separate thread to call
        // start, and any Throwable on that thread, including one from a null player, is caught and
        // logged.
        if (!(SessionManager.getInstance().getKey().isEmpty())) {

            Thread background = new Thread(new Runnable() {

                // After call for background.start this run method call
                public void run() {
                    try {

                        mp.start();

                    } catch (Throwable t) {
                        Log.i("Animation", "Thread  exception " + t);
                    }
                }
            });

            // Start Thread
            background.start();

        }
    }

    private Uri getAlarmUri() {
        // Falls back from the notification tone to the ringtone and then to the alarm tone, and
        // returns null if none of them is set.
        Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (alert == null) {
            alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            if (alert == null) {
                alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            }
        }
        return alert;
    }
}
