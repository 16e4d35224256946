/*
 * Gives a list of followable users its own ArrayList type, and every override forwards unchanged
 * to ArrayList. contains, indexOf and remove compare items with the data class equals over all
 * four fields, so a flipped isFollow stops an item from matching its old copy.
 */
package com.aldafen.ssm.module.home.net.bean

class FollowUsersListBean : ArrayList<FollowUsersListBeanItem>(){
    override fun contains(element: FollowUsersListBeanItem): Boolean {
        return super.contains(element)
    }
    override val size: Int get() = super.size
    override fun indexOf(element: FollowUsersListBeanItem): Int {
        return super.indexOf(element)
    }
    override fun lastIndexOf(element: FollowUsersListBeanItem): Int {
        return super.lastIndexOf(element)
    }
    fun remove_2(index: Int): FollowUsersListBeanItem {
        return removeAt(index)
    }
    override fun remove(element: FollowUsersListBeanItem): Boolean {
        return super.remove(element)
    }
    override fun removeAt(index: Int): FollowUsersListBeanItem {
        return super.removeAt(index)
    }
}
