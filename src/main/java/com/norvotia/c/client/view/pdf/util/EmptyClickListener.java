/*
 * A click listener that ignores every click, for places that need a listener object.
 */
package com.norvotia.c.client.view.pdf.util;

import android.view.View;

/**
 *
 * 空实现
 *
 */
public class EmptyClickListener implements View.OnClickListener{

    @Override
    public void onClick(View v) {

    }

}
