package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.CompleteOrderResponse;

/**
 * The reply to cancelling the order shown at a list position.
 */
public class CancelOrderEvent {
    private final CompleteOrderResponse body;
    private final int position;

    public CancelOrderEvent(CompleteOrderResponse body, int position) {
        this.body = body;
        this.position = position;
    }

    public CompleteOrderResponse getBody() {
        return body;
    }

    public int getPosition() {
        return position;
    }
}
