/*
 * A string list whose overrides only forward to ArrayList, so it behaves exactly like an ArrayList
 * of strings.
 */
package com.aldafen.ssm.module.home.net.bean

import java.util.ArrayList

class RecommendSearchResBean: ArrayList<String>() {
    // 重写 size 属性
    override val size: Int
        get() = super.size

    // 重写 contains 方法
    override fun contains(element: String): Boolean {
        return super.contains(element)
    }

    // 重写 indexOf 方法
    override fun indexOf(element: String): Int {
        return super.indexOf(element)
    }

    // 重写 lastIndexOf 方法
    override fun lastIndexOf(element: String): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Returns false and leaves the list unchanged when the string is absent.
     */
    override fun remove(element: String): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException for any index outside 0 until size.
     */
    override fun removeAt(index: Int): String {
        return super.removeAt(index)
    }
}
