/*
 * Wraps the list of danmu items returned in one response.
 */
package com.aldafen.ssm.module.ugsc.net.bean.video

data class DanmuResBean(
    val dataList: ArrayList<DanmuResItemBean>
)
