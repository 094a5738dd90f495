package com.garleria.deliveryboy.apimodel;

/**
 * Reply of the order status update; this status comes as the string "200".
 */
public class OrderStatusResponse {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
