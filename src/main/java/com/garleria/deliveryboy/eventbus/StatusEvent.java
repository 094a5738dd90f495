package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.DeliveryBoyStatusResponse;

/**
 * Posted by ApiLibrary with the reply to the duty status change and the status that was sent.
 */
public class StatusEvent {
    private final DeliveryBoyStatusResponse body;
    private final String status;

    public StatusEvent(DeliveryBoyStatusResponse body, String status) {
        this.body = body;
        this.status = status;
    }

    public DeliveryBoyStatusResponse getBody() {
        return body;
    }

    public String getStatus() {
        return status;
    }
}
