package com.garleria.deliveryboy.apimodel;

/**
 * The driver's declined or returned orders, in the same history rows as the delivered ones.
 */
public class DeclinedOrdersListResponse extends DeliveredOrdersResponse {
}
