/*
 * Runs the signed-in driver's main screen: a toolbar with a side drawer, a fragment container and
 * an availability switch. The drawer rows built by navigationListData carry ids 1 to 6, and a
 * NavigationItemClickEvent with one of those ids swaps the fragment in R.id.container and retitles
 * the toolbar, opens the language dialog, or asks ApiLibrary to log out. The switch sends status
 * "2" or "3" to ApiLibrary.updateStatus, and a StatusEvent carrying the server response then
 * updates the session and the switch. A Handler chain posts RefreshOrdersEvent every five minutes
 * until onDestroy, and fused location updates go to MyLocationService once fine-location
 * permission is held. The activity stays registered on the default EventBus from onCreate until
 * onDestroy.
 */
package com.garleria.deliveryboy.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.adapter.NavigationMenuAdapter;
import com.garleria.deliveryboy.api.ApiLibrary;
import com.garleria.deliveryboy.apimodel.DeliveryBoyStatusResponse;
import com.garleria.deliveryboy.eventbus.LogoutResponseEvent;
import com.garleria.deliveryboy.eventbus.NavigationItemClickEvent;
import com.garleria.deliveryboy.eventbus.RefreshOrdersEvent;
import com.garleria.deliveryboy.eventbus.StatusEvent;
import com.garleria.deliveryboy.fragments.DashboardFragment;
import com.garleria.deliveryboy.fragments.OrderHistoryFragment;
import com.garleria.deliveryboy.fragments.PendingOrdersFragment;
import com.garleria.deliveryboy.fragments.ReportsFragment;
import com.garleria.deliveryboy.model.NavigationDataModel;
import com.garleria.deliveryboy.socket.MyLocationService;
import com.garleria.deliveryboy.util.CommonFunctions;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.MyActivity;
import com.garleria.deliveryboy.util.SessionManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.iv_profilepicture)
    SimpleDraweeView ivProfilepicture;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_EditProfilt)
    ImageView ivEditProfilt;
    @BindView(R.id.lvNavigationDrawer)
    ListView lvNavigationDrawer;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Backing list for the drawer adapter; navigationListData refills this same instance rather
     * than making a new one, so the adapter built from it keeps pointing at the current entries.
     */
    List<NavigationDataModel> navigationDataModels = new ArrayList<>();

    private NavigationMenuAdapter navigationMenuAdapter;

    @BindView(R.id.sb_text_state)
    SwitchButton sbTextState;

    /**
     * Replaced by each autoRefresh call and set to null in onDestroy; the null value is what stops
     * a refresh runnable that is already running from scheduling the next one.
     */
    private Handler handler;
    /**
     * Delay handed to postDelayed between refresh posts: 300000 ms is 300 seconds.
     */
    private final int AUTO_REFRESH = 300000; // 5 minutes
    /**
     * Request code that onRequestPermissionsResult compares against, so that only the reply to
     * this location request restarts location updates.
     */
    private static final int LOCATION_REQUEST = 3030;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // Registration comes before the views get listeners, so the subscriber methods below can
        // receive events from the first user action onward.
        EventBus.getDefault().register(this);

        // The stored language code sets the layout direction: "ar" mirrors the window to
        // right-to-left, and any other code, "en" included, forces left-to-right.
        // setLayoutDirection only exists from API 17, so older devices keep the default direction.
        if (SessionManager.getInstance().getLanguageCode().equals("ar"))
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The action bar title is switched off because the separate toolbarTitle TextView shows
        // the screen name.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation button, and syncState makes its
        // indicator match whether the drawer is open right now.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_menu, getTheme());

        // The toggle's own hamburger indicator is turned off and the ic_menu drawable is shown in
        // its place. With the indicator off, a tap on the button no longer opens the drawer by
        // itself, so the navigation click listener below does that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            toggle.setHomeAsUpIndicator(R.drawable.ic_menu);
            toggle.setDrawerIndicatorEnabled(false);
        } else {
            drawable.setTint(Color.RED);
            toggle.setHomeAsUpIndicator(drawable);
            toggle.setDrawerIndicatorEnabled(false);
        }

        // The dashboard title matches the fragment committed below and menu id 1, so the first
        // screen and its title agree.
        toolbarTitle.setText(ConstantClass.dashboard);
        FontFunctions.getInstance().Sketch(HomeActivity.this,tvUsername);
        FontFunctions.getInstance().Sketch_Block(HomeActivity.this,toolbarTitle);

        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any open soft keyboard is hidden first, using the window token of the focused
                // view. When nothing has focus there is no keyboard to hide.
                View view = HomeActivity.this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) HomeActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // A plain toggle: a drawer that is visible, even partly, closes, and otherwise it
                // opens.
                if (drawerLayout.isDrawerVisible(Gravity.START))
                    drawerLayout.closeDrawer(Gravity.START);
                else
                    drawerLayout.openDrawer(Gravity.START);
            }
        });

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Items of the NavigationView's own menu only close the drawer (see
        // onNavigationItemSelected); the six content entries are rows in the ListView below.
        navigationView.setNavigationItemSelectedListener(this);


        navigationMenuAdapter = new NavigationMenuAdapter(this,navigationListData());
        lvNavigationDrawer.setAdapter(navigationMenuAdapter);

        // Dashboard is committed on every creation, including when the activity is recreated with
        // saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new DashboardFragment()).commit();

        ivEditProfilt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyActivity.getInstance().profile(HomeActivity.this);
            }
        });

        sbTextState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String language = SessionManager.getInstance().getLanguage();
                String deliveryBoykey = SessionManager.getInstance().getDliveryBoykey();
                String key = SessionManager.getInstance().getKey();
                String status = "";

                // The switch has already flipped when the click arrives, so its new state picks
                // the status to send: checked sends "2" and unchecked sends "3". If the server
                // rejects the change, the StatusEvent handler sets the switch back from the
                // session.
                if (sbTextState.isChecked())
                    status = "2";
                else
                    status = "3";

                // The arguments go in this order: language, key, delivery boy key, then status.
                ApiLibrary.getInstance().updateStatus(HomeActivity.this,language,key,deliveryBoykey,status);
            }
        });

        // Both run on every creation: the refresh chain starts its first five-minute wait, and
        // location updates either start or the permission prompt appears.
        autoRefresh();
        startLocationUpdates();
    }

    /**
     * Once the location permission is granted, fused location updates go to MyLocationService,
     * which sends the driver's position over the socket.
     */
    private void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST);
            return;
        }
        // Asks for high-accuracy fixes about every 5000 ms, which is five seconds.
        LocationRequest request = LocationRequest.create().setInterval(5000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Request code 0 with FLAG_UPDATE_CURRENT gives the same PendingIntent on repeated calls,
        // so a second call replaces the earlier fused request for that intent instead of adding
        // another one.
        PendingIntent intent = PendingIntent.getService(this, 0, new Intent(this, MyLocationService.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        LocationServices.getFusedLocationProviderClient(this).requestLocationUpdates(request, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a first result of PERMISSION_GRANTED restarts the flow. A denial, or an empty
        // result from an interrupted prompt, leaves location updates off without asking again.
        if (requestCode == LOCATION_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating a menu leaves the options menu empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Whichever item is chosen, the drawer closes and true marks the selection as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);

        return true;
    }

    @Subscribe
    public void onEvent(NavigationItemClickEvent event)
    {
        // The ids match the ones navigationListData sets. Ids 1 to 4 replace the fragment in
        // R.id.container and set the matching title, 5 opens the language dialog and 6 asks for
        // logout. Any other id only closes the drawer. For example, id 3 sets the reports title
        // and shows a new ReportsFragment.
        int selectedContent = event.getItemId();
        if (selectedContent == 1)
        {
            toolbarTitle.setText(ConstantClass.dashboard);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new DashboardFragment()).commit();
        }else if (selectedContent == 2)
        {
            toolbarTitle.setText(ConstantClass.pending_orders);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new PendingOrdersFragment()).commit();
        }else if (selectedContent == 3)
        {
            toolbarTitle.setText(ConstantClass.reports);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new ReportsFragment()).commit();
        }
        else if (selectedContent == 4)
        {
            toolbarTitle.setText(ConstantClass.history);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new OrderHistoryFragment()).commit();
        }
        else if (selectedContent == 5)
        {
            languageDialog();
        }
        else if (selectedContent == 6)
        {
            // The session is not cleared here; the LogoutResponseEvent handler does that, and only
            // on status 200.
            ApiLibrary.getInstance().logout(HomeActivity.this,SessionManager.getInstance().getDliveryBoykey());
        }
        drawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * Builds a modal language picker with no title and a transparent background that ignores
     * touches outside it. Picking either language stores its code, applies it through
     * CommonFunctions, and then starts SplashScreenActivity while this activity finishes, so the
     * screens are built again in the new language. Cancel only dismisses the dialog.
     */
    private void languageDialog() {
        final Dialog dialog = new Dialog(HomeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_language_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
        final RadioGroup radioGroupLanguage = (RadioGroup) dialog.findViewById(R.id.radioGroupLanguage);
        final RadioButton radioBtnEnglish = (RadioButton) dialog.findViewById(R.id.radioBtnEnglish);
        final RadioButton radioBtnArab = (RadioButton) dialog.findViewById(R.id.radioBtnArab);
        TextView txt_cancel = (TextView) dialog.findViewById(R.id.txt_cancel);
        // English is the default choice. The stored code overrides it below when it is "en" or
        // "ar", and any other code leaves English checked.
        radioBtnEnglish.setChecked(true);
        textView_display_msg.setText(ConstantClass.choose_language);
        txt_cancel.setText(ConstantClass.cancel);
        radioBtnEnglish.setText(ConstantClass.lan_english);
        radioBtnArab.setText(ConstantClass.lan_arab);
        FontFunctions.getInstance().Sketch(HomeActivity.this,textView_display_msg);
        FontFunctions.getInstance().Sketch(HomeActivity.this,txt_cancel);
        FontFunctions.getInstance().Lato_Black(HomeActivity.this,radioBtnEnglish);
        FontFunctions.getInstance().Lato_Black(HomeActivity.this,radioBtnArab);

        // This resets the direction of the activity's window as well as the dialog's radio group
        // and Cancel alignment.
        if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                // Under right-to-left the Cancel text sits to the left; otherwise it sits to the
                // right.
                txt_cancel.setGravity(Gravity.LEFT);
                radioGroupLanguage.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                txt_cancel.setGravity(Gravity.RIGHT);
                radioGroupLanguage.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }

        if (SessionManager.getInstance().getLanguageCode().equals("en"))
        {
            radioBtnEnglish.setChecked(true);
            radioBtnArab.setChecked(false);
        } else if (SessionManager.getInstance().getLanguageCode().equals("ar"))
        {
            radioBtnEnglish.setChecked(false);
            radioBtnArab.setChecked(true);
        }
        // Tapping a language stores its code even when it is already the current one, so the app
        // restarts either way.
        radioBtnEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SessionManager.getInstance().setLanguageCode("en");
                CommonFunctions.getInstance().changeLanguageTo(HomeActivity.this);
                dialog.cancel();
                startActivity(new Intent(HomeActivity.this, SplashScreenActivity.class));
                finish();
            }
        });

        radioBtnArab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
                SessionManager.getInstance().setLanguageCode("ar");
                CommonFunctions.getInstance().changeLanguageTo(HomeActivity.this);
                startActivity(new Intent(HomeActivity.this, SplashScreenActivity.class));
                finish();
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
    /***
     * this method is used to add data to the list.
     * @return
     */
    private List<NavigationDataModel> navigationListData() {
        // Cleared first so repeated calls do not duplicate entries in the list the adapter shows.
        // The list holds ids 1 to 6, in that order.
        navigationDataModels.clear();
        // Dashboard and pending orders share the dashboard icon, and reports and history share the
        // reports icon.
        NavigationDataModel dashboardItem = new NavigationDataModel();
        dashboardItem.setName(ConstantClass.dashboard);
        dashboardItem.setIcons(R.drawable.ic_dashboard);
        dashboardItem.setId(1);
        navigationDataModels.add(dashboardItem);

        NavigationDataModel pendingOrdersItem = new NavigationDataModel();
        pendingOrdersItem.setName(ConstantClass.pending_orders);
        pendingOrdersItem.setIcons(R.drawable.ic_dashboard);
        pendingOrdersItem.setId(2);
        navigationDataModels.add(pendingOrdersItem);

        NavigationDataModel reportsItem = new NavigationDataModel();
        reportsItem.setName(ConstantClass.reports);
        reportsItem.setIcons(R.drawable.ic_reports);
        reportsItem.setId(3);
        navigationDataModels.add(reportsItem);

        NavigationDataModel historyItem = new NavigationDataModel();
        historyItem.setName(ConstantClass.history);
        historyItem.setIcons(R.drawable.ic_reports);
        historyItem.setId(4);
        navigationDataModels.add(historyItem);

        NavigationDataModel languageItem = new NavigationDataModel();
        languageItem.setName(ConstantClass.Language);
        languageItem.setIcons(R.drawable.ic_language);
        languageItem.setId(5);
        navigationDataModels.add(languageItem);

        NavigationDataModel logoutItem = new NavigationDataModel();
        logoutItem.setName(ConstantClass.logout);
        logoutItem.setIcons(R.drawable.ic_logout);
        logoutItem.setId(6);
        navigationDataModels.add(logoutItem);

        return navigationDataModels;
    }

    /**
     * this is override method used to un register the event bus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending refresh is removed, so no RefreshOrdersEvent is posted after this activity.
        EventBus.getDefault().unregister(this);

        // A null token removes every pending callback and message on this handler. Setting the
        // field to null afterward also stops a runnable that is running at this moment from
        // scheduling another one.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first; only when it is closed does back leave the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the name and the switch show the latest session values after
        // another screen has changed them. Stored status "2" checks the switch and any other value
        // unchecks it, the same mapping the switch uses when it sends.
        tvUsername.setText(SessionManager.getInstance().getDeliveryBoyName());
        String status = SessionManager.getInstance().getStatus();
        if (status.toLowerCase().equals("2"))
            sbTextState.setChecked(true);
        else
            sbTextState.setChecked(false);
    }

    @Subscribe
    public void onEvent(StatusEvent event)
    {
        DeliveryBoyStatusResponse body = event.getBody();
        String status = event.getStatus();

        // The server message is shown for every reply. The session changes only on status 200, and
        // a failed request puts the switch back where the session last had it.
        Toast.makeText(this,body.getMessage(),Toast.LENGTH_LONG).show();

        // For example, a 200 reply for status "3" stores "3" and unchecks the switch. A reply with
        // any other status leaves the session as it was.
        if (body.getStatus()==200)
        {
            SessionManager.getInstance().setDeliveryBoyStatus(status);

            if (status.toLowerCase().equals("2"))
                sbTextState.setChecked(true);
            else
                sbTextState.setChecked(false);
        }
        else
            sbTextState.setChecked(SessionManager.getInstance().getStatus().toLowerCase().equals("2"));

    }

    /**
     * Each run posts RefreshOrdersEvent and then calls autoRefresh again, which makes a new
     * Handler and schedules the next post AUTO_REFRESH ms later, so a post goes out about every
     * five minutes. The Handler is bound to the thread that calls this method, so posts happen on
     * the main thread.
     */
    private void autoRefresh()
    {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                EventBus.getDefault().post(new RefreshOrdersEvent());

                if (handler!=null)
                    autoRefresh();
            }
        },AUTO_REFRESH);
    }

    @Subscribe
    public void onEvent(LogoutResponseEvent event)
    {
       // Only status 200 clears the session, relaunches the app's launcher activity with
       // CLEAR_TOP and closes this activity. The message toast is shown whatever the status.
       if (event.getBody().getStatus() == 200)
       {
           SessionManager.getInstance().Logout();

           // Uses this app's own launch intent. CLEAR_TOP removes any activities above the
           // launcher activity if it is already in the task.
           Intent i = getBaseContext().getPackageManager()
                   .getLaunchIntentForPackage( getBaseContext().getPackageName() );
           i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
           startActivity(i);
           finish();
       }
        Toast.makeText(HomeActivity.this,event.getBody().getMessage(),Toast.LENGTH_LONG).show();
    }
}
