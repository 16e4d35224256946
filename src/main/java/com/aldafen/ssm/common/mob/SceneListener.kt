/*
 * Handles ShareSDK LoopShare scene restoration by sending every restored scene to the home
 * activity. The not-found and completion callbacks only write a log line.
 */
package com.aldafen.ssm.common.mob

import android.app.Activity
import android.util.Log
import cn.sharesdk.loopshare.RestoreSceneListener
import cn.sharesdk.loopshare.Scene
import com.alibaba.android.arouter.launcher.ARouter

class SceneListener : RestoreSceneListener {
    override fun willRestoreScene(p0: Scene?): Class<out Activity>? {
        Log.w("TAG", "willRestoreScene: 跳转指定" )
        // The route is resolved through ARouter and the class of the returned object is handed
        // back; the scene argument is not read.
        val resultActivity = ARouter.getInstance().build("/module_home/HomeActivity").navigation()
        return (resultActivity as Activity)::class.java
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
