/*
 * Keeps an app-wide stack of weak references to activities and lets callers finish activities by
 * instance, class, class name or position. addActivityToStack puts the newest activity on top.
 * Because the references are weak, an entry can stay after its activity is collected, with a null
 * referent; some methods prune such entries and others skip them. Iteration runs from the oldest
 * entry upward, so the first-match methods act on the oldest matching activity, while
 * getCurrentActivity and the back methods work from the top.
 */
package com.aldafen.ssm.base.utils

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import java.lang.ref.WeakReference
import java.util.Stack

object ActivityStackManager {
    // 静态列表，用于保存所有活动的栈
    val activityStack:Stack<WeakReference<Activity>> by lazy { Stack()}

    /**
     * 添加Activity到栈中
     */
    fun addActivityToStack(activity: Activity) {
        activityStack.push(WeakReference(activity))
    }

    /**
     * 从栈中移除指定Activity及已被回收的引用
     */
    fun popActivityToStack(activity: Activity){
        activityStack.iterator().run {
            while (hasNext()){
                val weakReference = next()
                val  activityRef = weakReference.get()
                // Every entry for this instance is dropped, so duplicate pushes are all removed,
                // along with any cleared references met on the way.
                if (activityRef==null|| activityRef==activity){
                    remove()
                }
            }
        }
    }

    /**
     * 返回上一个界面
     */
    fun backToPreviousActivity(){
        if (activityStack.isNotEmpty()){
            // The top entry is popped even when its referent was already collected, and in that
            // case nothing is finished.
            val activity = activityStack.pop().get()
            activity?.run {
                if (!isFinishing) {
                    finish()
                }
            }
        }
    }
    /**
     * 结束所有Activity，除指定的Activity类以外
     */
    fun finishAllActivities(excludeActivity: Array<Class<out Activity>>? = null) {
        activityStack.iterator().run {
            while (hasNext()) {
                val weakReference = this.next()
                val activity = weakReference.get()
                // This is an exact class match. A cleared reference gives a null class, matches no
                // exclusion and is removed. With a null array every entry is removed and finished.
                val isEq:Class<out Activity>? = excludeActivity?.find { item ->
                    item == activity?.javaClass
                }
                if (isEq == null) {
                    remove()
                    activity?.run {
                        finish()
                    }
                }
            }
        }
    }


    /**
     * 判断栈顶Activity是否是某个类的实例
     */
    fun isCurrentActivity(cls: Class<*>): Boolean {
        // Compares the exact runtime class, so an instance of a subclass of cls gives false.
        getCurrentActivity()?.let { activity->
            return activity.javaClass  == cls
        }
        return false
    }

    /**
     * 获取当前Activity
     */
    fun getCurrentActivity(): Activity? {
        // Returns null also when the top entry's activity has been collected, even though the
        // stack is not empty.
        return if (activityStack.isEmpty()) {null} else activityStack.lastElement()?.get()
    }


    /**
     * 销毁指定Activity
     */
    fun finishActivity(cls: Class<*>) {
        activityStack.iterator().run {
            while (hasNext()) {
                val weakReference = next()
                val activity = weakReference.get()
                // Only the oldest matching instance is finished, and its entry stays in the stack.
                if (activity?.javaClass == cls) {
                    if (!activity.isFinishing) {
                        activity.finish()
                    }
                    break
                }
            }
        }
    }

    fun finishActivity(className: String) {
        if (className.isBlank()) return
        activityStack.iterator().run {
            while (hasNext()) {
                val weakReference = next()
                val activity = weakReference.get()
                // Class.name is the fully qualified binary name, for example
                // com.example.MainActivity, so a simple class name never matches.
                if (activity?.javaClass?.name == className) {
                    if (!activity.isFinishing) {
                        activity.finish()
                    }
                    break
                }
            }
        }
    }

    /**
     * 销毁标记为Live的Activity
     */
    fun finishLiveActivity(){
        activityStack.iterator().run {
            while (hasNext()) {
                val weakReference = next()
                val activity = weakReference.get()?:continue
                val activityClassName = activity.javaClass.toString()
               // toString gives "class " plus the fully qualified name, so a package segment
               // containing live also matches, for example class com.x.live.PlayActivity.
               val isLcMode = activityClassName.lowercase().contains("live")
               if (isLcMode){
                   LogUtils.e("finishLiveActivity: 结束了LiveActivity")
                   if (!activity.isFinishing) {
                       activity.finish()
                   }
                   break
               }

            }
        }
    }

    /**
     * 销毁除栈顶Activity外所有Activity
     */
    fun popOtherActivity() {
        // If the top referent is gone, nothing happens. Otherwise every other entry, cleared or
        // not, is removed and its activity finished.
        getCurrentActivity()?.let { currentActivity ->
            activityStack.iterator().run {
                while (hasNext()) {
                    val weakReference = next()
                    val activity = weakReference.get()
                    if (activity==null || activity!=currentActivity) {
                        remove()
                        activity?.run {
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * 返回到指定的Activity，之后的全部finish(不包括指定的Activity)
     */
    fun backToSpecifyActivity(activityClass:Class<*>){
        // The snapshot is walked from the top down, so each pop removes the entry just examined.
        // return exits the whole function at the first match, and if nothing matches the stack is
        // emptied.
        activityStack.toList().reversed().forEach { activityRef ->
            val activity = activityRef.get()
            if (activity?.javaClass==activityClass){
                return
            }
            activityStack.pop()
            activity?.finish()
        }
    }

}
