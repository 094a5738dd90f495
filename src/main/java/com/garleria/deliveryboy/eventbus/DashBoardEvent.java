package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.DashBoardsResponse;

/**
 * Posted by ApiLibrary with the server's reply to the dashboard call.
 */
public class DashBoardEvent {
    private final DashBoardsResponse body;

    public DashBoardEvent(DashBoardsResponse body) {
        this.body = body;
    }

    public DashBoardsResponse getBody() {
        return body;
    }
}
