package com.aldafen.ssm.banner.listener;

/** A tap on a banner page: its data, its real position and its position in the pager. */
public interface OnBannerListener<T> {
    void onBannerClick(T data, int position, int pagerPosition);
}
