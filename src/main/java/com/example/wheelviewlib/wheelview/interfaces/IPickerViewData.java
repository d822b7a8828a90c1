package com.example.wheelviewlib.wheelview.interfaces;

/**
 * 选择器显示内容接口。
 * JavaBean实现{@link IPickerViewData} {@link #getPickerViewText()}，返回在选择器上显示的内容
 */
public interface IPickerViewData {
    /**
     * 在选择器上显示的内容。
     */
    String getPickerViewText();
}
