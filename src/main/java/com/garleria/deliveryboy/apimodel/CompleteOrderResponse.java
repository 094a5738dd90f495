package com.garleria.deliveryboy.apimodel;

/**
 * Reply of the complete and return calls; httpcode repeats the HTTP status.
 */
public class CompleteOrderResponse {
    private int status;
    private int httpcode;
    private String message;

    public int getStatus() {
        return status;
    }

    public int getHttpcode() {
        return httpcode;
    }

    public String getMessage() {
        return message;
    }
}
