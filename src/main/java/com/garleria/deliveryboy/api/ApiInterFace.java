/*
 * Declares each backend call as a Retrofit method that returns a Call of its response model. Most
 * values travel in the URL path, filling the {name} placeholders in the Urls constants. Login,
 * logout and change-password also send form fields, while completing, cancelling and profile edits
 * send multipart bodies. Nothing is sent until a caller executes or enqueues the returned Call.
 */
package com.garleria.deliveryboy.api;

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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * The backend's endpoints as Retrofit calls, in the form ApiLibrary calls them. Paths are the
 * Urls constants, relative to Urls.BASE_URL.
 */
public interface ApiInterFace {

    /**
     * Sent as a form body: the credentials plus the device token and device type.
     */
    @FormUrlEncoded
    @POST(Urls.LOGIN)
    Call<LoginResponse> login(@Field("email") String email, @Field("password") String password,
                              @Field("device_token") String device_token, @Field("device_type") String device_type);

    /**
     * The email goes into the URL path, so the request carries no body.
     */
    @GET(Urls.FORGET_PASSWORD)
    Call<ForgotPasswordResponse> forgetPassword(@Path("email") String email);

    @FormUrlEncoded
    @POST(Urls.LOGOUT)
    Call<LogoutResponse> logout(@Field("driver_key") String driver_key);

    /**
     * Mixes both styles: the driver key fills the path while the two passwords go in the form
     * body.
     */
    @FormUrlEncoded
    @POST(Urls.CHANGE_PASSWORD)
    Call<ChangePasswordResponse> changePassword(@Path("driver_key") String driver_key,
                                                @Field("current_password") String current_password,
                                                @Field("new_password") String new_password);

    /**
     * Retrofit writes the Boolean into the path as its text, true or false.
     */
    @GET(Urls.DASHBOARD)
    Call<DashBoardsResponse> getDashboard(@Path("driver_key") String driver_key, @Path("isToday") Boolean isToday);

    /**
     * All three values, including op, fill path placeholders, and the POST has no body.
     */
    @POST(Urls.ACCEPT_ORDERS)
    Call<OrderAcceptedResponse> acceptOrder(@Path("order_key") String order_key, @Path("driver_key") String driver_key,
                                            @Path("op") String op);

    /**
     * The status travels as a string in the path; the details screen sends "3" for picked up.
     */
    @POST(Urls.UPDATE_ORDER_STATUS)
    Call<OrderStatusResponse> updateOrderStatus(@Path("order_key") String order_key, @Path("status") String status);

    @GET(Urls.ORDER_DETAILS)
    Call<OrderDetailsResponse> orderDetails(@Path("order_key") String order_key);

    /**
     * Completing and cancelling post to the same COMPLETE_ORDER path; they differ in the type
     * value and in what the one unnamed part carries, a signature here and a reason id in
     * cancelOrder.
     */
    @Multipart
    @POST(Urls.COMPLETE_ORDER)
    Call<CompleteOrderResponse> completeOrder(@Path("order_key") String order_key, @Path("driver_key") String driver_key,
                                              @Path("type") String type, @Part MultipartBody.Part signature);

    @Multipart
    @POST(Urls.COMPLETE_ORDER)
    Call<CompleteOrderResponse> cancelOrder(@Path("order_key") String order_key, @Path("driver_key") String driver_key,
                                            @Path("type") String type, @Part MultipartBody.Part cancel_reason_id);

    /**
     * Takes no arguments, so the request names no driver or order.
     */
    @GET(Urls.CancelReason)
    Call<CancelReasonResponse> CancelReason();

    @GET(Urls.DELIVERED_ORDERS)
    Call<DeliveredOrdersResponse> deliveredOrders(@Path("driver_key") String driver_key);

    @GET(Urls.DECLINED_ORDERS)
    Call<DeclinedOrdersListResponse> declinedOrdersList(@Path("driver_key") String driver_key);

    /**
     * Sends the payment type and the date as path text next to the driver key.
     */
    @GET(Urls.REPORTS)
    Call<ReportsResponse> getReports(@Path("driver_key") String driver_key, @Path("payment_type") String payment_type,
                                     @Path("date") String date);

    /**
     * The status string is placed in the path, and the POST has no body.
     */
    @POST(Urls.DELIVERY_BOY_STATUS)
    Call<DeliveryBoyStatusResponse> updateStatus(@Path("driver_key") String driver_key, @Path("status") String status);

    /**
     * Each text field is a named RequestBody part, so the caller wraps every string before
     * calling; image is a ready-made file part that carries its own name and headers.
     */
    @Multipart
    @POST(Urls.EDIT_PROFILE)
    Call<EditProfileResponse> getUpdateProfile(@Path("driver_key") String driver_key, @Part("name") RequestBody name,
                                               @Part("address") RequestBody address, @Part("city") RequestBody city,
                                               @Part("country") RequestBody country, @Part("phone_number") RequestBody phone_number,
                                               @Part("email") RequestBody email, @Part("dob") RequestBody dob,
                                               @Part("gender") RequestBody gender, @Part("identity_number") RequestBody identity_number,
                                               @Part("license_number") RequestBody license_number,
                                               @Part("license_expiry_date") RequestBody license_expiry_date,
                                               @Part("device_type") RequestBody device_type, @Part("vendor_key") RequestBody vendor_key,
                                               @Part MultipartBody.Part image);
}
