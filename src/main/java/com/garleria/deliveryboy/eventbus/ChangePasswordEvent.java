package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.ChangePasswordResponse;

/**
 * Posted by ApiLibrary with the server's reply to the change password call.
 */
public class ChangePasswordEvent {
    private final ChangePasswordResponse body;

    public ChangePasswordEvent(ChangePasswordResponse body) {
        this.body = body;
    }

    public ChangePasswordResponse getBody() {
        return body;
    }
}
