/*
 * Gives a list of Content its own ArrayList type, so a response can be read straight into it.
 * Every override here only calls the ArrayList version.
 */
package com.aldafen.ssm.module.home.net.bean

import com.aldafen.ssm.common.ui.comment.Content

class FeedListBean : ArrayList<Content>(){
    override fun contains(element: Content): Boolean {
        return super.contains(element)
    }
    override val size: Int get() = super.size
    override fun indexOf(element: Content): Int {
        return super.indexOf(element)
    }
    override fun lastIndexOf(element: Content): Int {
        return super.lastIndexOf(element)
    }
    /**
     * remove_2 deletes by position through removeAt and returns the removed element, and an
     * out-of-range index throws.
     */
    fun remove_2(index: Int): Content {
        return removeAt(index)
    }
    override fun remove(element: Content): Boolean {
        return super.remove(element)
    }
    override fun removeAt(index: Int): Content {
        return super.removeAt(index)
    }
}
