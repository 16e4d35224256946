/*
 * Clears InputMethodManager's internal view references that still point into a given activity's
 * window, reaching the framework fields by name through reflection.
 */
package com.aldafen.ssm.base.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.aldafen.ssm.base.BaseApplication
import java.lang.reflect.Field

/**
 *  解决默认的Android 源码里有内存泄露问题
 */
class AndroidBugFixUtils {
    fun fixSoftInputLeaks(activity: Activity) {
        val imm =
            BaseApplication.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val leakViews = arrayOf<String?>("mLastSrvView", "mCurRootView", "mServedView", "mNextServedView")
        val leakViewCount = leakViews.size

        // Each field is handled inside its own try, so a field missing on this platform version or
        // a failed reflective access only skips that field.
        for (i in 0..<leakViewCount) {
            val leakView: String = leakViews[i]!!
            try {
                val leakViewField: Field? = InputMethodManager::class.java.getDeclaredField(leakView)
                if (leakViewField == null) {
                    continue
                }
                if (!leakViewField.isAccessible()) {
                    leakViewField.setAccessible(true)
                }

                val obj = leakViewField.get(imm)
                if (obj !is View) {
                    continue
                }

                // 获取leakView的根视图
                val rootView: View = obj.getRootView()
                val decorView: View = activity.getWindow().decorView
                val decorViewRootView: View = decorView.rootView
                // This is an identity check against the activity's decor root view, so views
                // belonging to other windows are left in place.
                if (rootView == decorViewRootView) {
                    leakViewField.set(imm, null)
                }
            } catch (ignore: Throwable) { // ignore
            }
        }
    }
}
