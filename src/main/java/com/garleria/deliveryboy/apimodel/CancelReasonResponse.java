package com.garleria.deliveryboy.apimodel;

import java.util.List;

/**
 * The reasons a driver can give for returning an order.
 */
public class CancelReasonResponse {
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        private String _id;
        private String cancel_reason_text;

        public String get_id() {
            return _id;
        }

        public String getCancel_reason_text() {
            return cancel_reason_text;
        }
    }
}
