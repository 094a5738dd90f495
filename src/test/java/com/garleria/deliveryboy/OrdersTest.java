/*
 * Drives the order screens under Robolectric against canned HTTP replies. Each test queues a body
 * with reply, builds an activity, and then reads back, in the order they were sent, the requests
 * the screen made with request. After logIn, the driver id drv_1 appears in every path. openHome
 * opens HomeActivity on a chosen dashboard body and consumes the fetch made on start, so later
 * request calls see only what a tap caused. The JSON templates are filled with String.format, and
 * the tests check how rows, detail screens and swipe menus branch on order_status 1, 2 and 3.
 */
package com.garleria.deliveryboy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.garleria.deliveryboy.activity.HomeActivity;
import com.garleria.deliveryboy.activity.OrderDetailsDeliveriesActivity;
import com.garleria.deliveryboy.activity.OrderDetailsPending;
import com.garleria.deliveryboy.eventbus.NavigationItemClickEvent;
import com.garleria.deliveryboy.fragments.DashboardFragment;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The dashboard, the pending list and the two order details screens. */
public class OrdersTest extends AppTestCase {
    /**
     * The placeholders are order_id, order_number, order_total and order_status. order_total is
     * inserted unquoted so it stays a JSON number. The vendor parts are fixed so that the joined
     * address "1 High St,Fort,Colombo,LK" can be checked.
     */
    static final String ORDER = "{\"order_id\":\"%s\",\"order_number\":\"%s\",\"order_total\":%s,\"order_status\":%d,"
            + "\"order_datetime\":\"2026-12-17 10:15\",\"vendor_name\":\"Main Branch\",\"vendor_address\":\"1 High St\","
            + "\"vendor_area\":\"Fort\",\"vendor_city\":\"Colombo\",\"vendor_country\":\"LK\",\"vendor_mobile\":\"0112222222\","
            + "\"customer_name\":\"Nimal\",\"customer_address\":\"5 Sea Rd\",\"customer_city\":\"Galle\","
            + "\"customer_country\":\"LK\",\"customer_mobile\":\"0711111111\"}";
    /**
     * Holds two orders: ord_1 at 20.5 with status 1, and ord_3 at 8 with status 2. A test below
     * edits this exact text with replace, so reformatting it makes those replace calls match
     * nothing.
     */
    static final String ORDERS = "{\"status\":200,\"message\":\"ok\",\"data\":{\"orders\":["
            + String.format(ORDER, "ord_1", "ORD-1", "20.5", 1) + "," + String.format(ORDER, "ord_3", "ORD-3", "8", 2) + "]}}";
    /**
     * Takes an id and a status. bill_total 19.5 equals the items, 2 × 6.5 plus 1 × 6.5, and the
     * screens show it as JD 19.50.
     */
    static final String DETAILS = "{\"status\":200,\"message\":\"ok\",\"data\":{\"order\":{\"_id\":\"%s\",\"order_status\":%d,"
            + "\"branch_name\":\"Main Branch\",\"branch_address\":\"1 High St\",\"branch_info\":{\"latitude\":6.93,\"longitude\":79.85},"
            + "\"customer_details\":{\"name\":\"Nimal\",\"address\":\"5 Sea Rd\",\"city\":\"Galle\",\"country\":\"LK\","
            + "\"phone_number\":\"0711111111\",\"latitude\":6.03,\"longitude\":80.21},\"order_details\":{\"order_id\":\"ORD-3\","
            + "\"order_notes\":\"Ring twice\",\"special_instructions\":\"Fragile\",\"bill_total\":19.5,\"payment_mode\":\"1\","
            + "\"items\":[{\"name\":\"Rice\",\"details\":\"Large\",\"quantity\":2,\"price\":6.5},"
            + "{\"name\":\"Tea\",\"details\":\"Hot\",\"quantity\":1,\"price\":6.5}]}}}}";
    /**
     * Reply for accept and reject calls. Its message becomes the toast on the details screen, and
     * the reject test swaps the trailing 2}}} to send status 5 instead.
     */
    static final String ACCEPTED = "{\"status\":200,\"message\":\"Order accepted\",\"data\":{\"order\":{\"_id\":\"%s\",\"order_status\":2}}}";

    /**
     * Logs in, queues the given dashboard body, then starts HomeActivity with setup so it is
     * created, started and resumed.
     */
    private HomeActivity openHome(String dashboard) throws Exception {
        logIn();
        reply("dashboard", dashboard);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Consumes the dashboard request sent during start-up; without it, the next request() call
        // would return this fetch instead of the one a tap sends.
        request();
        return home;
    }

    /**
     * Passing null as the recycled view makes the adapter build a new row on each call, so two
     * calls for the same position give two separate views.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void dashboardListsTheOrdersAndAcceptReloadsThem() throws Exception {
        // Amounts are shown with two decimals after JD: 20.5 becomes JD 20.50 and 8 becomes JD
        // 8.00. The accept icon is visible only on the status-1 row.
        HomeActivity home = openHome(ORDERS);
        ListView orders = home.findViewById(R.id.lvOrders);
        assertEquals(2, orders.getAdapter().getCount());
        View first = row(orders, 0);
        assertEquals("#ORD-1", text(first, R.id.tvOrderIdValue));
        assertEquals("JD 20.50", text(first, R.id.txt_amount_value));
        assertEquals("1 High St,Fort,Colombo,LK", text(first, R.id.tvVendorAddressValue));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivAccept).getVisibility());
        assertEquals("JD 8.00", text(row(orders, 1), R.id.txt_amount_value));
        assertEquals(View.INVISIBLE, row(orders, 1).findViewById(R.id.ivAccept).getVisibility());

        // Two replies are queued because accepting reloads the dashboard; the empty reload then
        // brings up the no-data message.
        reply("order/ord_1/accept/drv_1", String.format(ACCEPTED, "ord_1"));
        reply("dashboard", NO_ORDERS);
        first.findViewById(R.id.ivAccept).performClick();
        // The accept call is sent first, and the reload follows with a path ending in /drv_1/true.
        assertEquals("/api/v1/order/ord_1/accept/drv_1", request().getPath());
        assertEquals("/api/v1/driver/dashboard/drv_1/true", request().getPath());
        assertEquals(View.VISIBLE, home.findViewById(R.id.txt_noDataFound).getVisibility());
        assertEquals("No Orders Found", text(home, R.id.txt_noDataFound));
    }

    @Test
    public void leavingTheDashboardStopsItsSoundAndReleasesThePlayer() throws Exception {
        // Lets the shadow player accept any data source, so the dashboard can load its sound with
        // no real file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        HomeActivity home = openHome(ORDERS);
        Fragment dashboard = home.getSupportFragmentManager().findFragmentById(R.id.container);
        // Reads the private fields timer and mp by reflection, so renaming either one in
        // DashboardFragment breaks this test.
        Field timerField = DashboardFragment.class.getDeclaredField("timer");
        Field playerField = DashboardFragment.class.getDeclaredField("mp");
        timerField.setAccessible(true);
        playerField.setAccessible(true);
        Timer timer = (Timer) timerField.get(dashboard);
        MediaPlayer player = (MediaPlayer) playerField.get(dashboard);

        reply("dashboard", NO_ORDERS);
        // Picking drawer item 1 replaces the dashboard, and the new screen fetches the dashboard
        // again, which request() consumes.
        EventBus.getDefault().post(new NavigationItemClickEvent(1));
        request();
        // java.util.Timer.schedule throws IllegalStateException once the timer is cancelled, so
        // this proves the fragment cancelled it. END is the shadow state reached after release.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 60000));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void rowTapOpensTheScreenForTheOrdersStatus() throws Exception {
        // Status decides the target screen. A status-1 row opens OrderDetailsPending with orderId,
        // and a status-2 row opens OrderDetailsDeliveriesActivity with orderKey and
        // customerMobile.
        HomeActivity home = openHome(ORDERS);
        ListView orders = home.findViewById(R.id.lvOrders);
        row(orders, 0).performClick();
        Intent pending = nextStarted();
        assertEquals(OrderDetailsPending.class.getName(), pending.getComponent().getClassName());
        assertEquals("ord_1", pending.getStringExtra("orderId"));
        row(orders, 1).performClick();
        Intent delivery = nextStarted();
        assertEquals(OrderDetailsDeliveriesActivity.class.getName(), delivery.getComponent().getClassName());
        assertEquals("ord_3", delivery.getStringExtra("orderKey"));
        assertEquals("0711111111", delivery.getStringExtra("customerMobile"));
    }

    @Test
    public void pendingOrdersShowOnlyNewOnesAndTheSwipeMenuAcceptsOrRejects() throws Exception {
        HomeActivity home = openHome(NO_ORDERS);
        // Turns ord_3 into ord_4 with status 1 and appends ord_5 with status 3, giving three
        // orders of which only the two with status 1 should be listed.
        reply("dashboard", ORDERS.replace("\"ord_3\",\"order_number\":\"ORD-3\",\"order_total\":8,\"order_status\":2",
                "\"ord_4\",\"order_number\":\"ORD-4\",\"order_total\":8,\"order_status\":1")
                .replace("]}}", "," + String.format(ORDER, "ord_5", "ORD-5", "3", 3) + "]}}"));
        // Row 1 of the navigation drawer opens Pending Orders, which fetches the dashboard data.
        row(home.findViewById(R.id.lvNavigationDrawer), 1).performClick();
        request();
        assertEquals("Pending Orders", text(home, R.id.toolbar_title));
        SwipeMenuListView list = home.findViewById(R.id.lvPendingOrders);
        assertEquals(2, list.getAdapter().getCount());
        // Runs main-looper work due within 100 ms before the swipe menu is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        reply("order/ord_4/reject/drv_1", String.format(ACCEPTED, "ord_4").replace("2}}}", "5}}}"));
        // List child 1 is the ord_4 row. Its child 1 holds the menu buttons: button 1 rejects and
        // button 0 accepts. This chain depends on how the swipe library lays out each row.
        list.smoothOpenMenu(1);
        ((ViewGroup) ((ViewGroup) list.getChildAt(1)).getChildAt(1)).getChildAt(1).performClick();
        RecordedRequest reject = request();
        assertEquals("POST", reject.getMethod());
        assertEquals("/api/v1/order/ord_4/reject/drv_1", reject.getPath());
        // The rejected order is dropped, so 2 rows become 1.
        assertEquals(1, list.getAdapter().getCount());

        reply("order/ord_1/accept/drv_1", String.format(ACCEPTED, "ord_1"));
        // Idles again so the list settles before the next menu is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.smoothOpenMenu(0);
        ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
        assertEquals("/api/v1/order/ord_1/accept/drv_1", request().getPath());
        // Accepting ord_1 empties the list, 1 row becomes 0, and the no-data text is shown.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("No Orders Found", text(home, R.id.txt_noDataFound));
    }

    @Test
    public void pendingOrderDetailsAreFilledAndAcceptCloses() throws Exception {
        logIn();
        reply("order/ord_1", String.format(DETAILS, "ord_1", 1));
        // The pending screen is opened directly with the extras a row tap would pass, without
        // going through the dashboard.
        Intent intent = new Intent().putExtra("orderId", "ord_1").putExtra("vendorMobile", "0112222222");
        OrderDetailsPending details = Robolectric.buildActivity(OrderDetailsPending.class, intent).setup().get();
        assertEquals("/api/v1/order/ord_1", request().getPath());
        assertEquals("Main Branch", text(details, R.id.txt_name));
        assertEquals("5 Sea Rd", text(details, R.id.txt_to_address));
        assertEquals("Order ID#ORD-3", text(details, R.id.txt_OrderId));
        assertEquals("JD 19.50", text(details, R.id.txt_owes_value));
        assertEquals("Ring twice", text(details, R.id.tvOrderNotesAns));
        // Special instructions are not shown inline; the tap opens a dialog, and the test reads
        // the text from that dialog's decor view.
        details.findViewById(R.id.txt_special_instructions).performClick();
        assertEquals("Fragile", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txt_special_instructions_ans));

        reply("order/ord_1/accept/drv_1", String.format(ACCEPTED, "ord_1"));
        details.findViewById(R.id.ivAccept).performClick();
        assertEquals("/api/v1/order/ord_1/accept/drv_1", request().getPath());
        // The toast repeats the message from the accept reply, and the screen then finishes.
        assertEquals("Order accepted", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
    }

    /**
     * status picks the delivery stage. The tests open it with 2, where pickup is offered, and with
     * 3 for the return flow.
     */
    private OrderDetailsDeliveriesActivity openDelivery(int status) throws Exception {
        logIn();
        reply("order/ord_3", String.format(DETAILS, "ord_3", status));
        Intent intent = new Intent().putExtra("orderKey", "ord_3").putExtra("customerMobile", "0711111111");
        OrderDetailsDeliveriesActivity details = Robolectric.buildActivity(OrderDetailsDeliveriesActivity.class, intent).setup().get();
        assertEquals("/api/v1/order/ord_3", request().getPath());
        return details;
    }

    @Test
    public void deliveryGoesFromPickupThroughPaymentAndSignatureToCompletion() throws Exception {
        OrderDetailsDeliveriesActivity details = openDelivery(2);
        assertEquals("JD 19.50", text(details, R.id.txt_owes_value));
        ViewGroup items = details.findViewById(R.id.llItemDetails);
        assertEquals(2, items.getChildCount());
        assertEquals("Rice", text(items.getChildAt(0), R.id.tvItemName));
        assertEquals("2", text(items.getChildAt(0), R.id.tvItemQuantity));
        assertEquals(View.GONE, details.findViewById(R.id.lly_mark_as_delivered).getVisibility());

        // This reply sends status as the string "200" rather than a number.
        reply("order/ord_3/3", "{\"status\":\"200\",\"message\":\"Picked up\"}");
        // Pickup POSTs the new status 3 in the path, then swaps the pickup button for the
        // mark-as-delivered section.
        details.findViewById(R.id.txt_mark_as_pickup).performClick();
        RecordedRequest pickup = request();
        assertEquals("POST", pickup.getMethod());
        assertEquals("/api/v1/order/ord_3/3", pickup.getPath());
        assertEquals(View.VISIBLE, details.findViewById(R.id.lly_mark_as_delivered).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.txt_mark_as_pickup).getVisibility());

        SwitchCompat delivered = details.findViewById(R.id.toggle_mark_as_delivery);
        // Delivering before any payment is recorded is refused: a toast appears, the switch stays
        // off, and no request is sent.
        delivered.performClick();
        assertEquals("Please record the payment and continue", ShadowToast.getTextOfLatestToast());
        assertFalse(delivered.isChecked());
        assertNoRequest();

        // The payment dialog's online choice is shown on the screen as Card.
        details.findViewById(R.id.lly_record_payment).performClick();
        android.app.Dialog payment = ShadowDialog.getLatestDialog();
        ((RadioButton) payment.findViewById(R.id.rd_online)).setChecked(true);
        payment.findViewById(R.id.btnSave).performClick();
        assertEquals("Card", text(details, R.id.txt_record_payment_value));

        delivered.performClick();
        // settle lets the signature dialog fragment, tagged "signature", be added before it is
        // looked up.
        settle();
        DialogFragment signature = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("signature");
        SignaturePad pad = signature.getDialog().findViewById(R.id.signature_pad);
        // An all-black 200×100 bitmap gives the pad a drawn signature to save.
        Bitmap drawn = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        drawn.eraseColor(Color.BLACK);
        pad.setSignatureBitmap(drawn);
        // The completion path ends in 2 after the online choice. The reports filter likewise sends
        // 1 for its COD choice.
        reply("completed/drv_1/2", "{\"status\":200,\"httpcode\":200,\"message\":\"Delivered\"}");
        signature.getDialog().findViewById(R.id.save_button).performClick();
        RecordedRequest complete = request();
        assertEquals("/api/v1/order/ord_3/completed/drv_1/2", complete.getPath());
        // The completion is a multipart body whose signature part has a filename starting with
        // signature_.
        assertTrue(complete.getBody().readUtf8().contains("name=\"signature\"; filename=\"signature_"));
        assertEquals("Delivered", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
    }

    @Test
    public void returnSendsTheChosenReason() throws Exception {
        // Opened with status 3 to exercise the return flow.
        OrderDetailsDeliveriesActivity details = openDelivery(3);
        // Two cancel reasons. The test picks the second one, so the id sent must be cr_2 and not
        // the first.
        reply("cancel-reason", "{\"status\":200,\"message\":\"ok\",\"data\":[{\"_id\":\"cr_1\",\"cancel_reason_text\":\"Closed\"},"
                + "{\"_id\":\"cr_2\",\"cancel_reason_text\":\"Customer not home\"}]}");
        details.findViewById(R.id.rlyBtnReturnOrder).performClick();
        assertEquals("/api/v1/cancel-reason", request().getPath());
        android.app.Dialog reasons = ShadowDialog.getLatestDialog();
        ListView list = reasons.findViewById(R.id.lvCancelReason);
        View second = row(list, 1);
        assertEquals("Customer not home", text(second, R.id.txt_name));
        // A reason is chosen by tapping the row's lly_parent view, not the list row itself.
        second.findViewById(R.id.lly_parent).performClick();

        reply("completed/drv_1/return", "{\"status\":200,\"httpcode\":200,\"message\":\"Returned\"}");
        reasons.findViewById(R.id.btnApply).performClick();
        RecordedRequest returned = request();
        assertEquals("/api/v1/order/ord_3/completed/drv_1/return", returned.getPath());
        // part pulls the value of the multipart field cancel_reason_id from the body.
        assertEquals("cr_2", part(returned.getBody().readUtf8(), "cancel_reason_id"));
        assertTrue(details.isFinishing());
    }
}
