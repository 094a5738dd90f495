/*
 * One report row per delivered order: order number, customer name, total and payment mode, all as
 * text. Totals must be parsed before they can be summed.
 */
package com.garleria.deliveryboy.apimodel;

import java.util.List;

/**
 * Delivered orders of one date and payment mode; order_total comes as text.
 */
public class ReportsResponse {
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        private String order_number;
        private String customer_name;
        /**
         * Text, not a number, so summing totals means parsing each one and handling a missing or
         * malformed value.
         */
        private String order_total;
        private String payment_mode;

        public String getOrder_number() {
            return order_number;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getOrder_total() {
            return order_total;
        }

        public String getPayment_mode() {
            return payment_mode;
        }
    }
}
