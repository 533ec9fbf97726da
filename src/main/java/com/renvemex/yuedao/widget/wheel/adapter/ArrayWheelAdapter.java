/*
 * Wheel items held as an array; a null array counts as empty, and each item's text is
 * String.valueOf of the element.
 */
package com.renvemex.yuedao.widget.wheel.adapter;

import android.content.Context;

/**
 * The items of a wheel, shown as their text.
 */
public class ArrayWheelAdapter<T> {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public CharSequence getItemText(int index) {
        return String.valueOf(items[index]);
    }
}
