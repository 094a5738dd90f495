/*
 * Wraps each backend call of the delivery app in one method that shows a shared progress dialog,
 * builds a Retrofit service from ApiConfiguration, enqueues the request and reacts to the outcome.
 * Every call but login reports success by posting a matching event on the default EventBus, so
 * screens receive results through their subscriber methods and not through return values. Login
 * reports through a CommonCallback listener and also stores the authorization header in
 * SessionManager. HTTP error bodies go to MyApplication.displayError as text, and transport
 * failures are split into a network message for ConnectivityInterceptor.NoConnectivityException
 * and a generic message for anything else.
 */
package com.garleria.deliveryboy.api;

import android.content.Context;

import com.garleria.deliveryboy.apimodel.CancelReasonResponse;
import com.garleria.deliveryboy.apimodel.ChangePasswordResponse;
import com.garleria.deliveryboy.apimodel.CompleteOrderResponse;
import com.garleria.deliveryboy.apimodel.DashBoardsResponse;
import com.garleria.deliveryboy.apimodel.DeclinedOrdersListResponse;
import com.garleria.deliveryboy.apimodel.DeliveredOrdersResponse;
import com.garleria.deliveryboy.apimodel.DeliveryBoyStatusResponse;
import com.garleria.deliveryboy.apimodel.EditProfileResponse;
import com.garleria.deliveryboy.apimodel.ForgotPasswordResponse;
import com.garleria.deliveryboy.apimodel.LoginResponse;
import com.garleria.deliveryboy.apimodel.LogoutResponse;
import com.garleria.deliveryboy.apimodel.OrderAcceptedResponse;
import com.garleria.deliveryboy.apimodel.OrderDetailsResponse;
import com.garleria.deliveryboy.apimodel.OrderStatusResponse;
import com.garleria.deliveryboy.apimodel.ReportsResponse;
import com.garleria.deliveryboy.callback.CommonCallback;
import com.garleria.deliveryboy.eventbus.AcceptOrderEvent;
import com.garleria.deliveryboy.eventbus.CancelReasonEvent;
import com.garleria.deliveryboy.eventbus.ChangePasswordEvent;
import com.garleria.deliveryboy.eventbus.CompleteOrderResponseEvent;
import com.garleria.deliveryboy.eventbus.DashBoardEvent;
import com.garleria.deliveryboy.eventbus.DeclinedOrdersListEvent;
import com.garleria.deliveryboy.eventbus.DeliveredOrdersEvent;
import com.garleria.deliveryboy.eventbus.ForgotPasswordEvent;
import com.garleria.deliveryboy.eventbus.LogoutResponseEvent;
import com.garleria.deliveryboy.eventbus.OrderDetailsEvent;
import com.garleria.deliveryboy.eventbus.OrderStatusUpdateEvent;
import com.garleria.deliveryboy.eventbus.ReportsEvent;
import com.garleria.deliveryboy.eventbus.StatusEvent;
import com.garleria.deliveryboy.eventbus.UpdateProfileImageEvent;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.CustomProgressDialog;
import com.garleria.deliveryboy.util.MyApplication;
import com.garleria.deliveryboy.util.SessionManager;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Process-wide holder of the request methods. Apart from the instance field it keeps no state, so
 * the dialog singleton and the EventBus are the only things the calls share.
 */
public class ApiLibrary {
    /**
     * Created when the class initializes, so getInstance normally finds it already set and returns
     * it without locking.
     */
    private static ApiLibrary ourInstance = new ApiLibrary();
    private Retrofit mRetrofit;

    /**
     * Double-checked lazy creation. The second null test inside the lock stops two threads that
     * both saw null from each building an instance.
     */
    public static ApiLibrary getInstance() {
        if (ourInstance == null) {
            synchronized (ApiLibrary.class) {
                if (ourInstance == null) {
                    ourInstance = new ApiLibrary();
                }
            }
        }
        return ourInstance;
    }

    /**
     * Sends the email for a password reset. The parsed body arrives as a ForgotPasswordEvent; an
     * HTTP error shows the server's error text and posts no event.
     */
    public void forgetPassword(Context context, String delivery_boy_email) {

        // The dialog is shown only if no other call is already showing it, so overlapping requests
        // share one dialog, and whichever callback runs first dismisses it for all of them.
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        // A fresh service proxy is created on each call from the shared builder; nothing is cached
        // in this class.
        ApiInterFace apiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);

        Call<ForgotPasswordResponse> call = apiInterFace.forgetPassword(delivery_boy_email);

        // enqueue returns at once. The request runs off the calling thread, and on Android
        // Retrofit delivers onResponse and onFailure on the main thread by default, which lets
        // them touch the dialog.
        call.enqueue(new Callback<ForgotPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
                if (response.isSuccessful()) {

                    // response.body() can be null for a successful status with an empty body, and
                    // the event then carries null to its subscribers.
                    EventBus.getDefault().post(new ForgotPasswordEvent(response.body()));

                } else {
                    try {
                        // errorBody().string() consumes the error stream, so it can be read only
                        // once; an IOException while reading is only printed, and no message is
                        // shown in that case.
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Dismissed after the post, so subscribers that EventBus runs in the posting
                // thread finish while the dialog is still visible.
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
                t.printStackTrace();
                CustomProgressDialog.getInstance().dismiss();
                // Only the connectivity interceptor's own exception type gets the network message;
                // timeouts, parse errors and other IO failures fall to the generic one.
                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                } else {
                    MyApplication.displayError();
                }
            }
        });

    }

    /**
     * Logs in with email and password. It reports through the supplied listener instead of
     * EventBus, so the caller must pass a non-null listener or both callback paths throw.
     */
    public void login(Context context, String delivery_boy_password, String delivery_boy_email, final CommonCallback.Listener mCommonCallback) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterFace apiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);

        // The device token stored in SessionManager and the constant device type go along with the
        // credentials, so the token should be saved before login is called.
        Call<LoginResponse> call = apiInterFace.login(delivery_boy_email, delivery_boy_password, SessionManager.getInstance().getDeviceToken(), ConstantClass.DeviceType);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // The dialog is dismissed before the listener runs, so the listener is free to
                // navigate or show its own dialog.
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    // OkHttp looks headers up without regard to case; if the header is absent,
                    // null is stored as the auth value.
                    String authentication = response.headers().get("authorization");
                    // The stored auth value is available to later requests only after this step
                    // runs, which happens once per successful login response.
                    SessionManager.getInstance().setAuth(authentication);
                    mCommonCallback.onSuccess(response.body());
                } else {
                    // The listener is told of failure before the error text is read and displayed,
                    // so its UI reset is not held up by the body read.
                    mCommonCallback.onFailure();
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                // Transport failures call the same onFailure as HTTP errors, so the listener
                // cannot tell the two apart; only the displayed message differs.
                mCommonCallback.onFailure();
                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                } else {
                    MyApplication.displayError();
                }
                t.printStackTrace();
            }
        });
    }

    /**
     * Static, unlike the other request methods, so it can be called on the class without
     * getInstance.
     */
    public static void changePassword(Context context, String delivery_boy_key, String customer_password, String new_password) {
        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);

        ApiInterFace apiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);


        // The key, current password and new password are passed in that order to the interface,
        // which maps them by position.
        Call<ChangePasswordResponse> call = apiInterFace.changePassword(delivery_boy_key, customer_password, new_password);
        call.enqueue(new Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                if (response.isSuccessful()) {
                    // Subscribers to ChangePasswordEvent receive the parsed body; a rejected
                    // current password arrives as an HTTP error or inside this body, depending on
                    // the server.
                    EventBus.getDefault().post(new ChangePasswordEvent(response.body()));
                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                } else {
                    MyApplication.displayError();
                }
            }
        });
    }

    /**
     * Requests report data filtered by payment type and date; the strings are forwarded unchanged,
     * so their format must be what the server expects.
     */
    public void getReports(Context context, String deliveryBoyKey, String paymentType, String date) {

        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }

        ApiInterFace apiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);

        Call<ReportsResponse> call = apiInterFace.getReports(deliveryBoyKey, paymentType, date);

        call.enqueue(new Callback<ReportsResponse>() {
            @Override
            public void onResponse(Call<ReportsResponse> call, Response<ReportsResponse> response) {
                if (response.isSuccessful()) {

                    // Results reach the screen only through ReportsEvent; nothing is returned to
                    // the caller.
                    EventBus.getDefault().post(new ReportsEvent(response.body()));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onFailure(Call<ReportsResponse> call, Throwable t) {
                t.printStackTrace();
                CustomProgressDialog.getInstance().dismiss();
                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                } else {
                    MyApplication.displayError();
                }
            }
        });
    }

    /**
     * Fetches dashboard figures; isToday is a boxed Boolean and is handed as is to the interface
     * method.
     */
    public void getDashboard(Context context, String deliveryBoyKey, Boolean isToday) {
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }

        ApiInterFace apiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);

        Call<DashBoardsResponse> call = apiInterFace.getDashboard(deliveryBoyKey, isToday);

        call.enqueue(new Callback<DashBoardsResponse>() {
            @Override
            public void onResponse(Call<DashBoardsResponse> call, Response<DashBoardsResponse> response) {
                if (response.isSuccessful()) {
                    // DashBoardEvent carries the body as parsed; a null body passes through the
                    // same way.
                    EventBus.getDefault().post(new DashBoardEvent(response.body()));
                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onFailure(Call<DashBoardsResponse> call, Throwable t) {
                t.printStackTrace();
                CustomProgressDialog.getInstance().dismiss();
                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                } else {
                    MyApplication.displayError();
                }
            }
        });

    }

    /**
     * Sends the full profile as a multipart form, with an optional photo; every text field is sent
     * on each call, even if unchanged.
     */
    public void profileUpdate(Context context, String dliveryBoykey, String name, String address_, String city_, String country_
            , String phone_number_, String email_, String dob_, String gender_, String identity_number_, String license_number_, String license_expiry_date_, String device_type_, String tempPicPath, String vendor_key) {

        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }

        ApiInterFace apiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);

        // Each text value becomes its own form part. RequestBody.create with a String throws on
        // null, so every text argument here must be non-null.
        RequestBody reqName = RequestBody.create(MediaType.parse("multipart/form-data"), name);
        RequestBody address = RequestBody.create(MediaType.parse("multipart/form-data"), address_);
        RequestBody city = RequestBody.create(MediaType.parse("multipart/form-data"), city_);
        RequestBody country = RequestBody.create(MediaType.parse("multipart/form-data"), country_);
        RequestBody phone_number = RequestBody.create(MediaType.parse("multipart/form-data"), phone_number_);
        RequestBody email = RequestBody.create(MediaType.parse("multipart/form-data"), email_);
        RequestBody dob = RequestBody.create(MediaType.parse("multipart/form-data"), dob_);
        RequestBody gender = RequestBody.create(MediaType.parse("multipart/form-data"), gender_);
        RequestBody identity_number = RequestBody.create(MediaType.parse("multipart/form-data"), identity_number_);
        RequestBody license_number = RequestBody.create(MediaType.parse("multipart/form-data"), license_number_);
        RequestBody license_expiry_date = RequestBody.create(MediaType.parse("multipart/form-data"), license_expiry_date_);
        RequestBody device_type = RequestBody.create(MediaType.parse("multipart/form-data"), device_type_);
        // The vendor key is wrapped the same way and goes out as another text part next to the
        // profile fields.
        RequestBody vendor_key_ = RequestBody.create(MediaType.parse("multipart/form-data"), vendor_key);

        // Stays null when there is no photo to send.
        MultipartBody.Part body = null;

        // new File throws NullPointerException on a null path, so callers pass a path string even
        // when there is no photo; a path to a missing file simply leaves the image part out.
        File file = new File(tempPicPath);
        if (file.exists()) {
            // The file is streamed when the request is written, not read here, so it must still
            // exist when the upload actually runs.
            RequestBody fbody = RequestBody.create(MediaType.parse("image/jpg"), file);
            // Sent under the form name "image" with the file's own name as its filename.
            body = MultipartBody.Part.createFormData("image", file.getName(), fbody);
        }

        // The interface takes these parts by position, so this argument order has to match its
        // declaration exactly.
        Call<EditProfileResponse> call = apiInterFace.getUpdateProfile(dliveryBoykey, reqName, address, city, country, phone_number, email, dob, gender, identity_number, license_number, license_expiry_date, device_type, vendor_key_, body);

        call.enqueue(new Callback<EditProfileResponse>() {
            @Override
            public void onResponse(Call<EditProfileResponse> call, Response<EditProfileResponse> response) {
                if (response.isSuccessful()) {
                    // The edit result is posted as UpdateProfileImageEvent whether or not a photo
                    // was part of the request.
                    EventBus.getDefault().post(new UpdateProfileImageEvent(response.body()));
                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                CustomProgressDialog.getInstance().dismiss();

            }

            @Override
            public void onFailure(Call<EditProfileResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                } else {
                    MyApplication.displayError();
                }
            }
        });

    }

    /**
     * Sets the delivery person's availability; only the key and status reach the request, and the
     * other arguments do not change what is sent.
     */
    public void updateStatus(Context context, String language, String key, String deliveryBoyKey, String status) {

        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }

        ApiInterFace apiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);

        Call<DeliveryBoyStatusResponse> call = apiInterFace.updateStatus(deliveryBoyKey, status);

        call.enqueue(new Callback<DeliveryBoyStatusResponse>() {
            @Override
            public void onResponse(Call<DeliveryBoyStatusResponse> call, Response<DeliveryBoyStatusResponse> response) {
                if (response.isSuccessful()) {

                    // The requested status is posted alongside the body, so subscribers know which
                    // state was asked for even if the response does not say.
                    EventBus.getDefault().post(new StatusEvent(response.body(), status));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onFailure(Call<DeliveryBoyStatusResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                } else {
                    MyApplication.displayError();
                }
            }
        });

    }

    /**
     * Sends the order key, the delivery person's key and op together; op is forwarded as given and
     * its values are defined by the server.
     */
    public void acceptOrders(Context context, String orderKey, String deliveryBoykey, String op) {
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }

        ApiInterFace apiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);

        Call<OrderAcceptedResponse> call = apiInterFace.acceptOrder(orderKey, deliveryBoykey, op);

        call.enqueue(new Callback<OrderAcceptedResponse>() {
            @Override
            public void onResponse(Call<OrderAcceptedResponse> call, Response<OrderAcceptedResponse> response) {
                if (response.isSuccessful()) {

                    // Subscribers get AcceptOrderEvent for any successful HTTP response; whether
                    // the server accepted the request is only in the body.
                    EventBus.getDefault().post(new AcceptOrderEvent(response.body()));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onFailure(Call<OrderAcceptedResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                } else {
                    MyApplication.displayError();
                }
            }
        });
    }

    /**
     * Lists delivered orders. From here on the dialog is dismissed first in onResponse, before the
     * event is posted, unlike the earlier methods.
     */
    public void deliveredOrders(Context context, String deliveryBoyKey) {
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }

        ApiInterFace apiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);

        Call<DeliveredOrdersResponse> call = apiInterFace.deliveredOrders(deliveryBoyKey);

        call.enqueue(new Callback<DeliveredOrdersResponse>() {
            @Override
            public void onResponse(Call<DeliveredOrdersResponse> call, Response<DeliveredOrdersResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    // DeliveredOrdersEvent is posted after the dialog is gone, so a subscriber
                    // that opens its own dialog does not stack on this one.
                    EventBus.getDefault().post(new DeliveredOrdersEvent(response.body()));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<DeliveredOrdersResponse> call, Throwable t) {
                t.printStackTrace();
                CustomProgressDialog.getInstance().dismiss();
                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                } else {
                    MyApplication.displayError();
                }
            }
        });
    }

    /**
     * Lists orders the delivery person declined, following the same flow as deliveredOrders.
     */
    public void declinedOrdersList(Context context, String deliveryBoyKey) {
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }

        ApiInterFace apiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);

        Call<DeclinedOrdersListResponse> call = apiInterFace.declinedOrdersList(deliveryBoyKey);

        call.enqueue(new Callback<DeclinedOrdersListResponse>() {
            @Override
            public void onResponse(Call<DeclinedOrdersListResponse> call, Response<DeclinedOrdersListResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    // The declined list arrives through DeclinedOrdersListEvent, and an HTTP error
                    // posts nothing.
                    EventBus.getDefault().post(new DeclinedOrdersListEvent(response.body()));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<DeclinedOrdersListResponse> call, Throwable t) {
                t.printStackTrace();
                CustomProgressDialog.getInstance().dismiss();
                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                } else {
                    MyApplication.displayError();
                }
            }
        });
    }

    /**
     * Sets an order's delivery status; the status string is passed unchanged, so the caller must
     * use values the server knows.
     */
    public void updateOrderStatus(Context context, String order_key, String delivery_status) {
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }

        ApiInterFace apiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);

        Call<OrderStatusResponse> call = apiInterFace.updateOrderStatus(order_key, delivery_status);

        call.enqueue(new Callback<OrderStatusResponse>() {
            @Override
            public void onResponse(Call<OrderStatusResponse> call, Response<OrderStatusResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    // Subscribers use OrderStatusUpdateEvent to refresh the order once the change
                    // succeeds.
                    EventBus.getDefault().post(new OrderStatusUpdateEvent(response.body()));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderStatusResponse> call, Throwable t) {
                t.printStackTrace();
                CustomProgressDialog.getInstance().dismiss();
                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                } else {
                    MyApplication.displayError();
                }
            }
        });
    }

    /**
     * Loads one order by key and hands the parsed details to OrderDetailsEvent subscribers.
     */
    public void orderDetails(Context context, String orderKey) {
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }

        ApiInterFace apiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);

        Call<OrderDetailsResponse> call = apiInterFace.orderDetails(orderKey);

        call.enqueue(new Callback<OrderDetailsResponse>() {
            @Override
            public void onResponse(Call<OrderDetailsResponse> call, Response<OrderDetailsResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new OrderDetailsEvent(response.body()));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderDetailsResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                } else {
                    MyApplication.displayError();
                }
            }
        });
    }

    /**
     * Logs out the given key on the server; this method itself leaves SessionManager and the
     * stored auth untouched.
     */
    public void logout(Context context, String driver_key) {
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }
        ApiInterFace apiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);

        Call<LogoutResponse> call = apiInterFace.logout(driver_key);

        call.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    // Any local cleanup after logout has to happen in LogoutResponseEvent
                    // subscribers, since nothing else here reacts to success.
                    EventBus.getDefault().post(new LogoutResponseEvent(response.body()));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                t.printStackTrace();
                CustomProgressDialog.getInstance().dismiss();
                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                } else {
                    MyApplication.displayError();
                }
            }
        });
    }

    /**
     * Completes an order with an optional signature image; type is forwarded with the keys as
     * given.
     */
    public void completeOrder(Context context, String orderKey, String dliveryBoykey, String type, File photo) {
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }
        MultipartBody.Part body = null;

        // The null check comes first so that exists() is never called on null; a missing or null
        // photo sends the request with no signature part.
        if (photo != null) {
            if (photo.exists()) {
                RequestBody fbody = RequestBody.create(MediaType.parse("image/jpg"), photo);
                // The image goes under the form name "signature" with type image/jpg, whatever the
                // file's real format.
                body = MultipartBody.Part.createFormData("signature", photo.getName(), fbody);
            }
        }
        ApiInterFace apiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);

        // The part argument is null when no photo was attached, and the interface receives it that
        // way.
        Call<CompleteOrderResponse> call = apiInterFace.completeOrder(orderKey, dliveryBoykey, type, body);

        call.enqueue(new Callback<CompleteOrderResponse>() {
            @Override
            public void onResponse(Call<CompleteOrderResponse> call, Response<CompleteOrderResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new CompleteOrderResponseEvent(response.body()));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CompleteOrderResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                } else {
                    MyApplication.displayError();
                }
            }
        });
    }

    /**
     * Cancels an order with a reason id, using the same request shape and response type as
     * completeOrder.
     */
    public void cancelOrder(Context context, String orderKey, String dliveryBoykey, String type, String reasonID) {
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }
        // The reason id travels as a plain form field named "cancel_reason_id" in the part slot
        // that completeOrder uses for the signature.
        MultipartBody.Part body = MultipartBody.Part.createFormData("cancel_reason_id", reasonID);

        ApiInterFace apiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);

        Call<CompleteOrderResponse> call = apiInterFace.cancelOrder(orderKey, dliveryBoykey, type, body);

        call.enqueue(new Callback<CompleteOrderResponse>() {
            @Override
            public void onResponse(Call<CompleteOrderResponse> call, Response<CompleteOrderResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    // Cancel posts the same CompleteOrderResponseEvent as completion, so
                    // subscribers cannot tell the two apart by event type alone.
                    EventBus.getDefault().post(new CompleteOrderResponseEvent(response.body()));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CompleteOrderResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                } else {
                    MyApplication.displayError();
                }
            }
        });
    }

    /**
     * Loads the list of cancel reasons; the ids in it are what cancelOrder expects as reasonID.
     */
    public void GetCancelReason(Context context) {
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }

        ApiInterFace apiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);

        // Takes no parameters, so the list does not depend on the order or the delivery person.
        Call<CancelReasonResponse> call = apiInterFace.CancelReason();

        call.enqueue(new Callback<CancelReasonResponse>() {
            @Override
            public void onResponse(Call<CancelReasonResponse> call, Response<CancelReasonResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    // Subscribers receive the reasons through CancelReasonEvent, typically to
                    // offer a choice before cancelOrder is called.
                    EventBus.getDefault().post(new CancelReasonEvent(response.body()));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CancelReasonResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                t.printStackTrace();
                if (t instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                } else {
                    MyApplication.displayError();
                }
            }
        });
    }
}
