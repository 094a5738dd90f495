package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.CompleteOrderResponse;

/**
 * Posted by ApiLibrary with the server's reply to the complete or return order call.
 */
public class CompleteOrderResponseEvent {
    private final CompleteOrderResponse body;

    public CompleteOrderResponseEvent(CompleteOrderResponse body) {
        this.body = body;
    }

    public CompleteOrderResponse getBody() {
        return body;
    }
}
