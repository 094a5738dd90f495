/*
 * Details of one order, nested as data, then order, which holds the status, the branch's name and
 * address, a BranchInfo with its map point, the customer's details and the order details with
 * notes, bill total and the item list. The nested types are plain holders with getters only, and
 * every level may be null when the server leaves it out. Coordinates, totals, prices and
 * quantities are boxed, so unboxing a missing one throws NullPointerException.
 */
package com.garleria.deliveryboy.apimodel;

import java.util.List;

/**
 * One order with its branch, customer and items.
 */
public class OrderDetailsResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private Order order;

        public Order getOrder() {
            return order;
        }
    }

    public static class Order {
        /**
         * Boxed status, null when absent; compare with equals or null-check before unboxing.
         */
        private Integer order_status;
        private String branch_name;
        private String branch_address;
        /**
         * Branch coordinates come in this separate object, while the branch's name and address
         * stay flat on the order.
         */
        private BranchInfo branch_info;
        private CustomerDetails customer_details;
        private OrderDetails order_details;

        public Integer getOrder_status() {
            return order_status;
        }

        public String getBranch_name() {
            return branch_name;
        }

        public String getBranch_address() {
            return branch_address;
        }

        public BranchInfo getBranch_info() {
            return branch_info;
        }

        public CustomerDetails getCustomer_details() {
            return customer_details;
        }

        public OrderDetails getOrder_details() {
            return order_details;
        }
    }

    /**
     * Map point of the branch; both values are boxed and may be null, so check them before
     * building a LatLng.
     */
    public static class BranchInfo {
        private Double latitude;
        private Double longitude;

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }
    }

    /**
     * Drop-off side of the order: a text address plus its own latitude and longitude, each of
     * which may be missing.
     */
    public static class CustomerDetails {
        private String address;
        private String city;
        private String country;
        private Double latitude;
        private Double longitude;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }
    }

    /**
     * Holds the order's notes, bill total and items; the bill total is read as sent and is not
     * computed from the items here.
     */
    public static class OrderDetails {
        private String order_id;
        private String order_notes;
        private String special_instructions;
        private Double bill_total;
        /**
         * May be null or empty; a caller listing items should handle both.
         */
        private List<Item> items;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_notes() {
            return order_notes;
        }

        public String getSpecial_instructions() {
            return special_instructions;
        }

        public Double getBill_total() {
            return bill_total;
        }

        public List<Item> getItems() {
            return items;
        }
    }

    /**
     * One line of the order; price and quantity are separate boxed values, and any line total is
     * left to the caller.
     */
    public static class Item {
        private String name;
        private String details;
        private Integer quantity;
        private Double price;

        public String getName() {
            return name;
        }

        public String getDetails() {
            return details;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public Double getPrice() {
            return price;
        }
    }
}
