/*
 * Logout reply with a numeric status and a message for the user.
 */
package com.garleria.deliveryboy.apimodel;

/**
 * Reply of the logout call.
 */
public class LogoutResponse {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
