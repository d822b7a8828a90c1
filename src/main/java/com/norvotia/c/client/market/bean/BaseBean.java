/*
 * Named item that can be marked as selected, for lists where rows can be picked.
 */
package com.norvotia.c.client.market.bean;

public class BaseBean {

    /**
     * False until setSelected is called.
     */
    private boolean selected;
    private String name;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
