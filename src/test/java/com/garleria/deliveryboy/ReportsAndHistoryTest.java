/*
 * Checks the reports and order-history screens, each reached from HomeActivity by posting a
 * NavigationItemClickEvent with a drawer id (3 for reports, 4 for history). openHome consumes the
 * empty dashboard fetch made on start before switching screens, so the next request() is the
 * report or history call. Replies are queued before the switch, because the screen requests as
 * soon as it opens.
 */
package com.garleria.deliveryboy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.garleria.deliveryboy.activity.HomeActivity;
import com.garleria.deliveryboy.eventbus.NavigationItemClickEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Reports (drawer id 3) and the order history tabs (drawer id 4). */
public class ReportsAndHistoryTest extends AppTestCase {
    /**
     * Takes order_number, order_total and payment_mode as strings. Payment mode "1" shows as Cash
     * on Delivery and "2" as Online.
     */
    static final String REPORT = "{\"order_number\":\"%s\",\"customer_name\":\"Nimal\",\"order_total\":\"%s\",\"payment_mode\":\"%s\"}";
    /**
     * Takes the number after ORD- and an unquoted total.
     */
    static final String HISTORY = "{\"order_number\":\"ORD-%s\",\"shop_name\":\"Main Branch\",\"shop_address\":\"1 High St\","
            + "\"customer_address\":\"5 Sea Rd\",\"order_total\":%s,\"order_datetime\":\"2026-12-16 09:00\"}";

    /**
     * Posting the event after start-up swaps the home screen to the drawer entry with that id.
     */
    private HomeActivity openHome(int drawerId) throws Exception {
        logIn();
        reply("dashboard", NO_ORDERS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        request();
        EventBus.getDefault().post(new NavigationItemClickEvent(drawerId));
        return home;
    }

    @Test
    public void reportsListTheDaysOrdersWithTheirTotalAndFilterByPaymentType() throws Exception {
        // The reports path ends with today's date as yyyy-MM-dd, built the same way here so the
        // queued reply matches it.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        reply("reports/drv_1/3/" + today, "{\"status\":200,\"message\":\"ok\",\"data\":["
                + String.format(REPORT, "ORD-6", "14.75", "1") + "," + String.format(REPORT, "ORD-7", "11.5", "2") + "]}");
        HomeActivity home = openHome(3);
        // The first fetch carries filter 3 before any payment type is chosen.
        assertEquals("/api/v1/driver/reports/drv_1/3/" + today, request().getPath());
        ListView reports = home.findViewById(R.id.lvReports);
        assertEquals(2, reports.getAdapter().getCount());
        View first = reports.getAdapter().getView(0, null, reports);
        assertEquals("#ORD-6", text(first, R.id.tvOrderId));
        assertEquals("Cash on Delivery", text(first, R.id.tvPaymentType));
        assertEquals("Online", text(reports.getAdapter().getView(1, null, reports), R.id.tvPaymentType));
        // The footer sums the rows: 14.75 + 11.5 = 26.25, shown as JD 26.25.
        assertEquals("JD 26.25", text(home, R.id.txt_total_value));

        home.findViewById(R.id.tvPayment).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.rd_cod)).setChecked(true);
        dialog.findViewById(R.id.btnSave).performClick();
        // Choosing COD labels the button COD, and the next search sends filter 1 in place of 3.
        assertEquals("COD", text(home, R.id.tvPayment));
        reply("reports/drv_1/1/" + today, "{\"status\":200,\"message\":\"ok\",\"data\":[]}");
        home.findViewById(R.id.llSearch).performClick();
        assertEquals("/api/v1/driver/reports/drv_1/1/" + today, request().getPath());
        assertEquals("There are no orders", text(home, R.id.tvNoDataFound));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvNoDataFound).getVisibility());
        // An empty result shows "There are no orders" and hides the total card.
        assertEquals(View.GONE, home.findViewById(R.id.cardView_btm_total).getVisibility());
    }

    @Test
    public void historyTabsListDeliveredAndDeclinedOrders() throws Exception {
        reply("history/delivered/drv_1", "{\"status\":200,\"message\":\"ok\",\"data\":[" + String.format(HISTORY, "6", "14.75")
                + "," + String.format(HISTORY, "8", "22") + "]}");
        reply("history/declined/drv_1", "{\"status\":200,\"message\":\"ok\",\"data\":[]}");
        HomeActivity home = openHome(4);
        // Both tabs fetch on opening in no fixed order, so the two paths are collected into a set.
        Set<String> paths = new HashSet<>();
        paths.add(request().getPath());
        paths.add(request().getPath());
        assertTrue(paths.contains("/api/v1/driver/history/delivered/drv_1"));
        assertTrue(paths.contains("/api/v1/driver/history/declined/drv_1"));
        assertEquals("Orders History", text(home, R.id.toolbar_title));
        assertTrue(texts(home.findViewById(R.id.tabLayout)).contains("Delivered Orders"));
        assertTrue(texts(home.findViewById(R.id.tabLayout)).contains("Declined Orders"));

        ListView delivered = home.findViewById(R.id.lvDeliveredOrders);
        assertEquals(2, delivered.getAdapter().getCount());
        // History rows put a space after the hash, "# ORD-8", unlike the "#ORD-1" form on the
        // dashboard.
        assertEquals("# ORD-8", text(delivered.getAdapter().getView(1, null, delivered), R.id.Item_OrderidTxt));
        // Both tabs are built at once, so the declined tab's list is found even while the
        // delivered tab is shown. Its parent holds the no-data text.
        View declinedTab = ((View) home.findViewById(R.id.lvDeclinedOrders).getParent());
        assertEquals("No data found", text(declinedTab, R.id.txtViewNoData));
        assertEquals(View.VISIBLE, declinedTab.findViewById(R.id.txtViewNoData).getVisibility());
    }
}
