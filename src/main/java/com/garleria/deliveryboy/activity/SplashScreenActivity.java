package com.garleria.deliveryboy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.util.MyActivity;
import com.garleria.deliveryboy.util.SessionManager;

/**
 * The launcher. Shows the logo for a moment, then opens home when a driver is logged in, else
 * login, and finishes.
 */
public class SplashScreenActivity extends AppCompatActivity {
    private static final int SPLASH_TIME = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SessionManager.getInstance().getDliveryBoykey().isEmpty()) {
                    MyActivity.getInstance().login(SplashScreenActivity.this);
                } else {
                    MyActivity.getInstance().home(SplashScreenActivity.this);
                }
                finish();
            }
        }, SPLASH_TIME);
    }
}
