package com.garleria.deliveryboy.model;

/**
 * One row of the navigation drawer: its text, icon and the id its click posts.
 */
public class NavigationDataModel {
    private String name;
    private int icons;
    private int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcons() {
        return icons;
    }

    public void setIcons(int icons) {
        this.icons = icons;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
