package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.LogoutResponse;

/**
 * Posted by ApiLibrary with the server's reply to the logout call.
 */
public class LogoutResponseEvent {
    private final LogoutResponse body;

    public LogoutResponseEvent(LogoutResponse body) {
        this.body = body;
    }

    public LogoutResponse getBody() {
        return body;
    }
}
