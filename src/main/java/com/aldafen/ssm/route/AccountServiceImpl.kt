/*
 * Lets the rest of the app send the user back to login by rebuilding the task with HomeActivity
 * under LoginActivity; init must supply a Context before restartToLogin has any effect.
 */
package com.aldafen.ssm.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.aldafen.ssm.common.route.IAccountService
import com.aldafen.ssm.module.home.activity.HomeActivity
import com.aldafen.ssm.module.login.activity.LoginActivity

class AccountServiceImpl : IAccountService {
    private var mContext: Context? = null

    override fun restartToLogin() {
        // Returns silently until init has stored a Context.
        val context = mContext ?: return
        
        // 构造登录栈：HomeActivity (底层) -> LoginActivity (顶层)
        val homeIntent = Intent(context, HomeActivity::class.java).apply {
            // CLEAR_TASK, paired with NEW_TASK, removes every existing activity first, so pressing
            // back from login lands on HomeActivity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val loginIntent = Intent(context, LoginActivity::class.java)

        context.startActivities(arrayOf(homeIntent, loginIntent))
        
        // 禁用转场动画
        if (context is Activity) {
            context.overridePendingTransition(0, 0)
        }
    }

    override fun init(context: Context) {
        mContext = context
    }
}
