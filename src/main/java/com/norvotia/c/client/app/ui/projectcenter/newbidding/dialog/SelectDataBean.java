/*
 * Holds a string value paired with a selected flag that defaults to false.
 */
package com.norvotia.c.client.app.ui.projectcenter.newbidding.dialog;

public class SelectDataBean {
   public boolean select = false;
   public String data;

    public SelectDataBean() {
    }
}
