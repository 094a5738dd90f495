package com.garleria.deliveryboy.eventbus;

/**
 * Asks the order screens to load their orders again (push notification or the timer).
 */
public class RefreshOrdersEvent {
}
