package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.DeclinedOrdersListResponse;

/**
 * Posted by ApiLibrary with the server's reply to the declined orders call.
 */
public class DeclinedOrdersListEvent {
    private final DeclinedOrdersListResponse body;

    public DeclinedOrdersListEvent(DeclinedOrdersListResponse body) {
        this.body = body;
    }

    public DeclinedOrdersListResponse getBody() {
        return body;
    }
}
