package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.ReportsResponse;

/**
 * Posted by ApiLibrary with the server's reply to the reports call.
 */
public class ReportsEvent {
    private final ReportsResponse body;

    public ReportsEvent(ReportsResponse body) {
        this.body = body;
    }

    public ReportsResponse getBody() {
        return body;
    }
}
