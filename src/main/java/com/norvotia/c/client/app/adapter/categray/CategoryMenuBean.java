/*
 * Serializable menu entry pairing a display title with any payload.
 */
package com.norvotia.c.client.app.adapter.categray;

import java.io.Serializable;

public class CategoryMenuBean implements Serializable {

    public String title; //标题

    public Object object;
}
