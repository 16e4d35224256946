/*
 * Handles ShareSDK LoopShare scene restoration. Every incoming scene opens the home activity class
 * resolved through ARouter, and the not-found and completion callbacks only log a warning.
 */
package com.aldafen.ssm.common.mob

import android.app.Activity
import android.util.Log
import cn.sharesdk.loopshare.RestoreSceneListener
import cn.sharesdk.loopshare.Scene
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

class SceneListener : RestoreSceneListener {
    override fun willRestoreScene(p0: Scene?): Class<out Activity>? {
        Log.w("TAG", "willRestoreScene: 跳转指定" )
        // Every scene restores into the home route; the route's destination class is resolved
        // from its postcard.
        val postcard = ARouter.getInstance().build("/module_home/HomeActivity")
        // Fills in the postcard's destination from the route table; without this, destination
        // stays unset.
        LogisticsCenter.completion(postcard)
        @Suppress("UNCHECKED_CAST")
        return postcard.destination as Class<out Activity>?
    }

    // 未找到合适的页面时回调
    override fun notFoundScene(p0: Scene?) {
        Log.w("TAG", "willRestoreScene: 跳转指定" )
    }

    // 已完成页面跳转
    override fun completeRestore(p0: Scene?) {
        Log.w("TAG", "willRestoreScene: 跳转指定" )
    }

}
