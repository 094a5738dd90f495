package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.OrderAcceptedResponse;

/**
 * Posted by ApiLibrary with the server's reply to the accept or reject call.
 */
public class AcceptOrderEvent {
    private final OrderAcceptedResponse body;

    public AcceptOrderEvent(OrderAcceptedResponse body) {
        this.body = body;
    }

    public OrderAcceptedResponse getBody() {
        return body;
    }
}
