/*
 * Callback receiving the Date that the time wheels now represent.
 */
package com.example.wheelviewlib.pickerview.listener;

import java.util.Date;

/**
 * 时间滑轮滑动监听
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
