/*
 * Indexed data source for a wheel: item count, lookup by index, and reverse lookup.
 */
package com.example.wheelviewlib.wheelview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
