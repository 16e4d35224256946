/*
 * Wraps a BestFriendListAdapter so a removed position can be reported through a plain Int
 * function.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.bestfriend.adapter.BestFriendListAdapter

/** 函数引用：转发 notifyItemRemoved */
internal class ItemRemovedNotifier(
    private val adapter: BestFriendListAdapter,
) : (Int) -> Unit {
    override fun invoke(p1: Int) = adapter.notifyItemRemoved(p1)
}
