/*
 * Gives a list of group members its own ArrayList type, and its overrides only forward to
 * ArrayList.
 */
package com.aldafen.ssm.module.home.net.bean

import com.aldafen.ssm.module.home.net.bean.group.Member

class InviteCheckListResponse : ArrayList<Member>(){
    override fun contains(element: Member): Boolean {
        return super.contains(element)
    }
    override val size: Int get() = super.size
    override fun indexOf(element: Member): Int {
        return super.indexOf(element)
    }
    override fun lastIndexOf(element: Member): Int {
        return super.lastIndexOf(element)
    }
    /**
     * remove_2 takes a position, returns the removed member and throws when the index is out of
     * range.
     */
    fun remove_2(index: Int): Member {
        return removeAt(index)
    }
    override fun remove(element: Member): Boolean {
        return super.remove(element)
    }
    override fun removeAt(index: Int): Member {
        return super.removeAt(index)
    }
}
