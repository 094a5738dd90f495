package com.garleria.deliveryboy.apimodel;

/**
 * Reply of the change password call; its status is compared as a boxed Integer.
 */
public class ChangePasswordResponse {
    private Integer status;
    private String message;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
