/*
 * Starts the app's screens from a given Context through one shared instance. The order detail
 * screens receive an order identifier and a phone number as intent extras. Opening login clears
 * the task, so the screens behind it are dropped.
 */
package com.garleria.deliveryboy.util;

import android.content.Context;
import android.content.Intent;

import com.garleria.deliveryboy.activity.ChangePassword;
import com.garleria.deliveryboy.activity.ForgotPasswordActivity;
import com.garleria.deliveryboy.activity.HomeActivity;
import com.garleria.deliveryboy.activity.LoginActivity;
import com.garleria.deliveryboy.activity.OrderDetailsDeliveriesActivity;
import com.garleria.deliveryboy.activity.OrderDetailsPending;
import com.garleria.deliveryboy.activity.ProfileActivity;

public class MyActivity
{
    /**
     * Created when the class loads, so the null checks in getInstance never create a second
     * instance.
     */
    private static MyActivity ourInstance = new MyActivity();

    public static MyActivity getInstance()
    {
        if(ourInstance == null)
        {
            synchronized (MyActivity.class)
            {
                if(ourInstance == null)
                {
                    ourInstance = new MyActivity();
                }
            }
        }
        return ourInstance;
    }

    public void login(Context activity)
    {
        Intent intent = new Intent(activity, LoginActivity.class);
        // CLEAR_TASK works only together with NEW_TASK; login becomes the root of a fresh task and
        // the earlier activities are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
    /**
     * Apart from login, no method here sets FLAG_ACTIVITY_NEW_TASK, so each expects an Activity
     * context; Android rejects starting an activity from other contexts without that flag.
     */
    public void home(Context activity)
    {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
    }

    public void forgotPassword(Context activity)
    {
        Intent intent = new Intent(activity, ForgotPasswordActivity.class);
        activity.startActivity(intent);
    }


    public void profile(Context activity)
    {
        Intent intent = new Intent(activity, ProfileActivity.class);
        activity.startActivity(intent);
    }

    public void changepassword(Context activity)
    {
        Intent intent = new Intent(activity, ChangePassword.class);
        activity.startActivity(intent);
    }

    /**
     * The extra keys orderKey and customerMobile must match the names the target activity reads.
     */
    public void orderDetailsDeliveries(Context activity,String orderKey,String customerMobile){
        Intent intent = new Intent(activity, OrderDetailsDeliveriesActivity.class);
        intent.putExtra("orderKey",orderKey);
        intent.putExtra("customerMobile",customerMobile);
        activity.startActivity(intent);
    }

    /**
     * This screen uses the keys orderId and vendorMobile instead, with a vendor number instead of
     * a customer number.
     */
    public void orderDeailsPending(Context activity,String orderId,String vendorMobile){
        Intent intent = new Intent(activity, OrderDetailsPending.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("vendorMobile",vendorMobile);
        activity.startActivity(intent);
    }
}
