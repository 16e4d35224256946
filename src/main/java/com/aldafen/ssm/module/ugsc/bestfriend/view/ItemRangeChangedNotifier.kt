/*
 * Wraps a BestFriendListAdapter so a changed range can be reported through a two-Int function,
 * arguments forwarded in order.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.bestfriend.adapter.BestFriendListAdapter

/** 函数引用：转发 notifyItemRangeChanged */
internal class ItemRangeChangedNotifier(
    private val adapter: BestFriendListAdapter,
) : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) = adapter.notifyItemRangeChanged(p1, p2)
}
