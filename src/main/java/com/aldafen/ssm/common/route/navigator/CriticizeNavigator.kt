/*
 * Opens the criticize screen through ARouter, attaching the start criticism id and select type as
 * extras only when each is non-null, so absent values leave their keys unset.
 */
package com.aldafen.ssm.common.route.navigator

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 页面导航
 */
object CriticizeNavigator {
    /**
     * 打开首页
     * @param selectType 选中的类型，为空时不传
     * @param starCriticismId 起始 id，为空时不传
     */
    fun toHome(selectType:Int?=null,starCriticismId:Long?=null){
        val postcard= ARouter.getInstance().build("/module_criticize/CriticizeActivity")
        starCriticismId?.let { postcard.withLong("start_criticism_id",starCriticismId) }
        selectType?.let {
            postcard.withInt("select_type",selectType)
        }
        // The extras must be attached before this call, because it launches the route.
        postcard.navigation()
    }
}
