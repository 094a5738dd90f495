package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.OrderStatusResponse;

/**
 * Posted by ApiLibrary with the server's reply to the order status update call.
 */
public class OrderStatusUpdateEvent {
    private final OrderStatusResponse body;

    public OrderStatusUpdateEvent(OrderStatusResponse body) {
        this.body = body;
    }

    public OrderStatusResponse getBody() {
        return body;
    }
}
