package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.DeliveredOrdersResponse;

/**
 * Posted by ApiLibrary with the server's reply to the delivered orders call.
 */
public class DeliveredOrdersEvent {
    private final DeliveredOrdersResponse body;

    public DeliveredOrdersEvent(DeliveredOrdersResponse body) {
        this.body = body;
    }

    public DeliveredOrdersResponse getBody() {
        return body;
    }
}
