/*
 * Carries the id of a clicked navigation item to event-bus subscribers.
 */
package com.garleria.deliveryboy.eventbus;

public class NavigationItemClickEvent {
    private int itemId;

    public NavigationItemClickEvent(int itemId) {
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }
}
