/*
 * Refresh and paging callbacks; both onLoadMore variants default to doing nothing.
 */
package com.aldafen.ssm.module.ugsc.view.video

interface OnLoadDataListener {
    fun onRefresh()
    fun onLoadMore() {}
    fun onLoadMore(position: Int) {}
}
