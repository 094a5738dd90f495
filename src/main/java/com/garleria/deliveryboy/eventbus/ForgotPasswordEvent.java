package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.ForgotPasswordResponse;

/**
 * Posted by ApiLibrary with the server's reply to the forgot password call.
 */
public class ForgotPasswordEvent {
    private final ForgotPasswordResponse body;

    public ForgotPasswordEvent(ForgotPasswordResponse body) {
        this.body = body;
    }

    public ForgotPasswordResponse getBody() {
        return body;
    }
}
