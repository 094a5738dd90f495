package com.garleria.deliveryboy.apimodel;

/**
 * Reply of the on/off duty change.
 */
public class DeliveryBoyStatusResponse {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
