/*
 * Holds stateless helpers for the analytics code. One formats a timestamp with a given pattern.
 * One reports which data items are shown in a RecyclerView's visible rows, and whether each is
 * more than half visible. One turns a scroll distance into a reading-progress fraction.
 */
package com.vy.visvacn.sensors

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

object SensorsUtils {

    /**
     * 获取时间戳按指定格式格式化后的日期字符串
     */
    fun getDateFormatString(timestamp: Long, dateFormat: String): String {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads.
        val formatDate = SimpleDateFormat(dateFormat, Locale.CHINESE).format(Date(timestamp))
        return formatDate
    }
    /**
     * Pattern for dateFormat: date plus 24-hour time to the second.
     */
    val SDF_YEAR = "yyyy-MM-dd HH:mm:ss"

    /**
     * 获取当前屏幕显示的 RV 的真实 UI
     * filterHalf 为 true 时，可见高度超过一半的 item 标记为 true
     */
    fun <T> getRvRealItem(rv: RecyclerView, dataList: List<T>, filterHalf: Boolean, callback: (map: ConcurrentHashMap<T, Boolean>) -> Unit) {
        // Only LinearLayoutManager and its subclasses are handled; with any other manager, or
        // none, the callback is never called.
        rv.layoutManager?.let { layM ->
            if (layM is LinearLayoutManager) {
                //第一个可见的ITEM
                var firstVisibility = layM.findFirstVisibleItemPosition()
                // 最后一个可见的ITEM
                val lastVisibility = layM.findLastVisibleItemPosition()
                // The callback fires only when this range is non-empty.
                if (firstVisibility <= lastVisibility) {
                    val maps = ConcurrentHashMap<T, Boolean>()
                    for (i in firstVisibility..lastVisibility) {
                        // 找到view
                        val vh = rv.findViewHolderForAdapterPosition(i)
                        // Rows with no bound holder, or past the end of dataList, are skipped.
                        // Equal items share one key, and the later row wins.
                        if (vh != null && i < dataList.size) {
                            if(filterHalf) {
                                val visibleRect = Rect()
                                vh.itemView.getLocalVisibleRect(visibleRect)
                                // Example: a 300 px row showing 160 px gives 160 > 150, so true;
                                // exactly 150 px gives false.
                                maps[dataList[i]] = (visibleRect.bottom - visibleRect.top) > (vh.itemView.height / 2)
                            }else{
                                // Without filtering every value is false, so only the keys matter.
                                maps[dataList[i]] = false
                            }
                        }
                    }
                    callback(maps)
                }
            }
        }
    }

    /**
     * 计算阅读进度
     * @param dy 上一次~当前 距离
     * @param maxHeight 最大高度
     * @param screenH 屏幕高度
     * @return 最新的阅读进度
     */
    fun calculateReadDegree(dy: Int, maxHeight: Int, screenH: Int): Float {
        // dy 0: screenH 2000 and maxHeight 5000 give 0.4; content no taller than the screen gives
        // 1.
        if (dy == 0) {
            return if (maxHeight > screenH) {
                screenH / maxHeight.toFloat()
            } else {
                1f
            }
        } else if (abs(dy) > 0 && maxHeight > 0) {
            //更新 readDegree
            return abs(dy) / maxHeight.toFloat()
        }
        // Reached when dy is non-zero but maxHeight is 0 or less, which avoids dividing by zero.
        return 0f
    }
}
