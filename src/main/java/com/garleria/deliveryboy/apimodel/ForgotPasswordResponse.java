package com.garleria.deliveryboy.apimodel;

/**
 * Reply of the forgot password call.
 */
public class ForgotPasswordResponse {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
