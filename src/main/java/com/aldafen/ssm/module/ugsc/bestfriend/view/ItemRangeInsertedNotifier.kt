/*
 * Wraps a BestFriendListAdapter so an inserted range can be reported through a two-Int function,
 * arguments forwarded in order.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.bestfriend.adapter.BestFriendListAdapter

/** 函数引用：转发 notifyItemRangeInserted */
internal class ItemRangeInsertedNotifier(
    private val adapter: BestFriendListAdapter,
) : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) = adapter.notifyItemRangeInserted(p1, p2)
}
