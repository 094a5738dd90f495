/*
 * Accept or reject reply: the order id sits at data, then order, then _id. Each level may be null,
 * so check all three before using the id.
 */
package com.garleria.deliveryboy.apimodel;

/**
 * Reply of accept or reject: the order it was about.
 */
public class OrderAcceptedResponse {
    private int status;
    private String message;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private Order order;

        public Order getOrder() {
            return order;
        }
    }

    /**
     * Only the order's id is kept from the reply; other order fields are not read.
     */
    public static class Order {
        private String _id;

        public String get_id() {
            return _id;
        }
    }
}
