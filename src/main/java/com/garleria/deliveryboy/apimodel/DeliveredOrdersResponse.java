/*
 * History rows for delivered orders: the reply holds a list of Datum rows, each with order number,
 * shop, customer address, total and time. The declined list reuses this shape by subclassing it.
 */
package com.garleria.deliveryboy.apimodel;

import java.util.List;

/**
 * The driver's delivered orders (history rows).
 */
public class DeliveredOrdersResponse {
    /**
     * May be null as well as empty; the history fragments treat both as no data.
     */
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        private String order_number;
        private String shop_name;
        private String shop_address;
        private String customer_address;
        /**
         * Boxed Double, null when absent.
         */
        private Double order_total;
        private String order_datetime;

        public String getOrder_number() {
            return order_number;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_address() {
            return shop_address;
        }

        public String getCustomer_address() {
            return customer_address;
        }

        public Double getOrder_total() {
            return order_total;
        }

        public String getOrder_datetime() {
            return order_datetime;
        }
    }
}
