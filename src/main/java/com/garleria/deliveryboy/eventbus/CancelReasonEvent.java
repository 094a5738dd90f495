package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.CancelReasonResponse;

/**
 * Posted by ApiLibrary with the server's reply to the cancel reasons call.
 */
public class CancelReasonEvent {
    private final CancelReasonResponse body;

    public CancelReasonEvent(CancelReasonResponse body) {
        this.body = body;
    }

    public CancelReasonResponse getBody() {
        return body;
    }
}
