/*
 * Holds up to 30 distinct strings, newest first: a repeated item is removed before it is
 * re-inserted, and the last entry is dropped once the size reaches 30.
 */
package com.aldafen.ssm.module.home.net.bean

//最多记录30条
class UniqueList {
    internal val list: MutableList<String> = mutableListOf()

    fun add(item: String) {
        if (item.isNotEmpty()) {
            if (list.contains(item)) {
                remove(item)
            }
            if (list.size >= 30) {
                list.removeAt(list.size - 1)
            }
            // Non-empty items go to the front, so index 0 is always the latest add.
            list.add(0, item)
        }
    }

    fun addAll(items: List<String>) {
        items.forEach {
            if (list.contains(it)) {
                remove(it)
            }
            if (list.size >= 30) {
                list.removeAt(list.size - 1)
            }
            // Unlike add, items are appended at the back in list order, and empty strings are not
            // skipped; getList hides blank entries from callers.
            list.add(it)
        }
    }

    fun remove(item: String) {
        list.remove(item)
    }

    fun clear() {
        list.clear()
    }

    fun getList(): List<String> {
        return list.filter {
            it.isNotBlank()
        }
    }
}
