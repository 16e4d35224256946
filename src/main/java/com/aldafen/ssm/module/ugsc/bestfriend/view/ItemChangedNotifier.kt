/*
 * Wraps a BestFriendListAdapter so a single changed position can be reported through a plain Int
 * function.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.module.ugsc.bestfriend.adapter.BestFriendListAdapter

/** 函数引用：单项变更，转发 notifyItemChanged */
internal class ItemChangedNotifier(
    private val adapter: BestFriendListAdapter,
) : (Int) -> Unit {
    override fun invoke(p1: Int) = adapter.notifyItemChanged(p1)
}
