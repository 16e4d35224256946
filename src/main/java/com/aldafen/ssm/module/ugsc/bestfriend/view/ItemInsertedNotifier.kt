/*
 * Wraps a BestFriendListAdapter so an inserted position can be reported through a plain Int
 * function.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.bestfriend.adapter.BestFriendListAdapter

/** 函数引用：转发 notifyItemInserted */
internal class ItemInsertedNotifier(
    private val adapter: BestFriendListAdapter,
) : (Int) -> Unit {
    override fun invoke(p1: Int) = adapter.notifyItemInserted(p1)
}
