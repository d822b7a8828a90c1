/*
 * Callback handing a View to the caller for custom layout setup.
 */
package com.example.wheelviewlib.pickerview.listener;

import android.view.View;

/**
 * 自定义布局监听器，可根据自己的View定义layout
 */
public interface CustomListener {
    void customLayout(View view);
}
