/*
 * Callback invoked on dismissal, receiving the dismissed object typed only as Object.
 */
package com.example.wheelviewlib.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
