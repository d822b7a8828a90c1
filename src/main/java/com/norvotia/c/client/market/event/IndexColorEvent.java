package com.norvotia.c.client.market.event;

/**
 * EventBus event for the market home: the colour of the banner at the given position, so the
 * header can take it on.
 */
public class IndexColorEvent {
    private String color;
    private int position;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
