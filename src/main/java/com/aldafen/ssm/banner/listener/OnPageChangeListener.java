package com.aldafen.ssm.banner.listener;

/** Page events of a Banner, with positions counted over the real items. */
public interface OnPageChangeListener {
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    default void onPageSelected(int position) {
    }

    default void onPageScrollStateChanged(int state) {
    }
}
