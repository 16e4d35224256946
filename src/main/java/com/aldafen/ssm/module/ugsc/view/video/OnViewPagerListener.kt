/*
 * Callback contract a paging view uses to report first-page setup, page selection, showing,
 * partial hiding, release and scroll-state changes.
 */
package com.aldafen.ssm.module.ugsc.view.video

import android.view.View

interface OnViewPagerListener {

    fun onInitFirstPageSelected(view: View? = null)

    /** position：当前页的位置，不一定是索引 */
    fun onPageSelected(position: Int, view: View? = null)

    /** 展示页的位置，不一定是索引 */
    fun onPageShow(position: Int)

    /** 页面部分隐藏的回调 */
    fun onPageHideHalf(position: Int)

    /** 页面被销毁的回调 */
    fun onPageRelease(position: Int)

    /**
     * The empty default body makes this callback optional to override.
     */
    fun onScrollStateChanged(state: Int) {}
}
