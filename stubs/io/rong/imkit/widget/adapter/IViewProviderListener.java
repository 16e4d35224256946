// Stand-in for RongCloud IM (io.rong.imkit.widget.adapter): clicks from a row's views.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
    void onViewClick(int clickType, T data);

    boolean onViewLongClick(int clickType, T data);
}
