/*
 * Callback receiving the selected Date together with a View.
 */
package com.example.wheelviewlib.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
