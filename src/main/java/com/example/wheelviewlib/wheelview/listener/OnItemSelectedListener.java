package com.example.wheelviewlib.wheelview.listener;

/**
 * Callback used to report a wheel's selected item position.
 */
public interface OnItemSelectedListener {
    /**
     * 返回当前选中的item位置
     *
     * @param index 位置
     */
    void onItemSelected(int index);
}
