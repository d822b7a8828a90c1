/*
 * Callback with no arguments, signalling that the selected time changed.
 */
package com.example.wheelviewlib.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
