package com.norvotia.c.client.market.view;

/**
 * One entry of a TopRightMenu: an icon resource and a text.
 */
public class MenuItem {
    final int icon;
    final String text;

    public MenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }
}
