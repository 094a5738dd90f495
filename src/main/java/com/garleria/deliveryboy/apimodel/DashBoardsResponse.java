/*
 * Plain data holders for the dashboard reply, read through getters only: the reply wraps a Data
 * object whose list holds one Order per current order. Each Order carries its id, number, total,
 * status and time, then the vendor's and the customer's contact fields as flat strings. Fields
 * have no setters, so they are set reflectively; keep their names unchanged, since a reflective
 * reader matches them by name.
 */
package com.garleria.deliveryboy.apimodel;

import java.util.List;

/**
 * The driver's current orders for the dashboard and the pending list.
 */
public class DashBoardsResponse {
    private String message;
    /**
     * Null when the reply carries no data object, so callers must check it before asking for
     * orders.
     */
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Only wraps the order list; an empty list and a null list are both possible and should both
     * be treated as "no orders".
     */
    public static class Data {
        private List<Order> orders;

        public List<Order> getOrders() {
            return orders;
        }
    }

    /**
     * One row of the dashboard or pending list; vendor fields describe the pickup side and
     * customer fields the drop side.
     */
    public static class Order {
        private String order_id;
        private String order_number;
        /**
         * Boxed, so the total and the status below are null when missing; unboxing a null to
         * double or int throws NullPointerException.
         */
        private Double order_total;
        private Integer order_status;
        /**
         * Kept as the raw text sent by the server; nothing here parses it.
         */
        private String order_datetime;
        private String vendor_name;
        private String vendor_address;
        private String vendor_area;
        private String vendor_city;
        private String vendor_country;
        private String vendor_mobile;
        private String customer_name;
        private String customer_address;
        private String customer_city;
        private String customer_country;
        private String customer_mobile;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public Double getOrder_total() {
            return order_total;
        }

        public Integer getOrder_status() {
            return order_status;
        }

        public String getOrder_datetime() {
            return order_datetime;
        }

        public String getVendor_name() {
            return vendor_name;
        }

        public String getVendor_address() {
            return vendor_address;
        }

        public String getVendor_area() {
            return vendor_area;
        }

        public String getVendor_city() {
            return vendor_city;
        }

        public String getVendor_country() {
            return vendor_country;
        }

        public String getVendor_mobile() {
            return vendor_mobile;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getCustomer_address() {
            return customer_address;
        }

        public String getCustomer_city() {
            return customer_city;
        }

        public String getCustomer_country() {
            return customer_country;
        }

        public String getCustomer_mobile() {
            return customer_mobile;
        }
    }
}
