package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.OrderDetailsResponse;

/**
 * Posted by ApiLibrary with the server's reply to the order details call.
 */
public class OrderDetailsEvent {
    private final OrderDetailsResponse body;

    public OrderDetailsEvent(OrderDetailsResponse body) {
        this.body = body;
    }

    public OrderDetailsResponse getBody() {
        return body;
    }
}
