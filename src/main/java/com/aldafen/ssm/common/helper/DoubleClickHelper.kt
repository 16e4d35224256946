package com.aldafen.ssm.common.helper

import android.os.SystemClock

/**
 * 双击辅助类 短时间快速点击
 */
object DoubleClickHelper {
    /** 连续点击规定数量的时间数组  */
    private val TIME_ARRAY = LongArray(2)


    /**
     * The default threshold is 1500 ms.
     */
    val isOnDoubleClick: Boolean
        get() = isOnDoubleClick(1500)

    /**
     * 是否连续快速点击
     * @param time Int 两次点击之间的间隔阈值，单位：毫秒
     * @return Boolean
     */
    fun isOnDoubleClick(time: Int): Boolean {
        // TIME_ARRAY is shared by every caller. This drops the oldest click time and stores now as
        // the newest.
        System.arraycopy(TIME_ARRAY, 1, TIME_ARRAY, 0, TIME_ARRAY.size - 1)
        TIME_ARRAY[TIME_ARRAY.size - 1] = SystemClock.uptimeMillis() //获取当前系统启动后的时间毫秒 为发生单击事件的时间
        // With clicks at 10000 and 11000 and a 1500 ms threshold, 10000 >= 9500, so the result is
        // true.
        return TIME_ARRAY[0] >= SystemClock.uptimeMillis() - time
    }


}
