/*
 * Bridge for a fixed list: loadNextPage does nothing, and updateItem swaps matching items into a
 * new dataList value.
 */
package com.aldafen.ssm.common.sync

import com.aldafen.ssm.common.bean.VideoDetailsBean

class StandaloneSessionBridge<T : ISyncItem>(
    private val sessionRef: () -> DataSession<T>?
): ISessionBridge<T> {
    override fun loadNextPage() {
        // Standalone 模式不加载新数据
    }

    override fun updateItem(newItem: T) {
        // Resolved on each call, and a null session turns the update into a no-op.
        val session = sessionRef.invoke() ?: return
        val newList = session.dataList.value.map { old ->
            if (old.uniqueId == newItem.uniqueId) {
                mergeCollectionDisplay(oldItem = old, newItem = newItem)
            } else {
                old
            }
        }
        session.dataList.value = newList
    }

    /**
     * When both items are VideoDetailsBean, the new item keeps the old one's collection display
     * through preserveCollectionDisplayFrom. Otherwise the new item is used as is.
     */
    private fun mergeCollectionDisplay(oldItem: T, newItem: T): T {
        return if (
            oldItem is VideoDetailsBean &&
            newItem is VideoDetailsBean
        ) {
            @Suppress("UNCHECKED_CAST")
            newItem.preserveCollectionDisplayFrom(oldItem) as T
        } else {
            newItem
        }
    }

}
