/*
 * Gives a wheel an inclusive run of integers and turns each into text only when asked, so no list
 * is stored.
 */
package com.altetec.smoothtabllebarlibray.popupwindow.date.util;

/**
 * The numbers from minValue to maxValue, each written with the format (e.g. "%02d") if one is given.
 */
public class NumericWheelAdapter implements WheelAdapter {
    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        // Both ends count: 1 to 12 gives 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        // Indexes outside 0..count-1 give null instead of a number.
        if (index < 0 || index >= getItemsCount()) return null;
        int value = minValue + index;
        return format != null ? String.format(format, value) : Integer.toString(value);
    }

    @Override
    public int getMaximumLength() {
        int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int length = Integer.toString(max).length();
        // One more character for the minus sign: -5 to 12 gives max 12, two digits, so 3.
        return minValue < 0 ? length + 1 : length;
    }
}
