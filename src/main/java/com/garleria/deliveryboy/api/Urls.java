/*
 * Holds the server root and the relative API paths used to build requests. SERVER is read once
 * when the class loads, and Domain, SocketURL and BASE_URL are derived from it at that moment.
 * Assigning Domain later therefore does not change BASE_URL. Segments in braces are placeholders
 * the caller fills per request.
 */
package com.garleria.deliveryboy.api;

/**
 * Urls : class to manage the urls
 */
public class Urls {
    /**
     * The system property deliveryboy.server (e.g. http://127.0.0.1:8099) points the app at another
     * backend; without it the fixed address is used.
     */
    private static final String SERVER = System.getProperty("deliveryboy.server", "http://203.0.113.10:8099");

    public static String Domain = SERVER + "/";

    public static String SocketURL = SERVER;

    /**
     * BASE_URL ends in a slash and the paths below have no leading slash, so joining them gives,
     * for example, SERVER + "/api/v1/driver/login".
     */
    static String BASE_URL = Domain + "api/v1/";

    static final String CancelReason = "cancel-reason";

    static final String LOGIN = "driver/login";

    static final String LOGOUT = "driver/logout";

    static final String FORGET_PASSWORD = "driver/forgotPassword/{email}";

    static final String DASHBOARD = "driver/dashboard/{driver_key}/{isToday}";

    static final String CHANGE_PASSWORD = "driver/changePassword/{driver_key}";

    static final String ACCEPT_ORDERS = "order/{order_key}/{op}/{driver_key}";

    static final String DECLINED_ORDERS = "driver/history/declined/{driver_key}";

    static final String DELIVERED_ORDERS = "driver/history/delivered/{driver_key}";

    static final String EDIT_PROFILE = "driver/{driver_key}";

    static final String ORDER_DETAILS = "order/{order_key}";

    static final String DELIVERY_BOY_STATUS = "driver/{driver_key}/status/{status}";
    static final String UPDATE_ORDER_STATUS = "order/{order_key}/{status}";
    static final String COMPLETE_ORDER = "order/{order_key}/completed/{driver_key}/{type}";

    static final String REPORTS = "driver/reports/{driver_key}/{payment_type}/{date}";
}
