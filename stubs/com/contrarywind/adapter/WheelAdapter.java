package com.contrarywind.adapter;

/**
 * Stand-in for the WheelView library's WheelAdapter (the library is not served): the items a
 * wheel shows.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
