package com.garleria.deliveryboy.eventbus;

public class NavigationItemClickEvent {
    private int selectedPosition;

    public NavigationItemClickEvent(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
