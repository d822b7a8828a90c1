/*
 * Callback receiving the three option wheel indices and a View when the selection changes.
 */
package com.example.wheelviewlib.pickerview.listener;

import android.view.View;

/**
 * 滑轮滑动监听
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3,
                                View v);
}
