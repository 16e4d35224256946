/*
 * A list of QueryAppMenuResponse items. Each override only calls the ArrayList version, so it
 * works the same as a plain ArrayList.
 */
package com.aldafen.ssm.common.bean

class QueryAppMenu : ArrayList<QueryAppMenuResponse>(){
    override fun contains(element: QueryAppMenuResponse): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: QueryAppMenuResponse): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: QueryAppMenuResponse): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: QueryAppMenuResponse): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException when the index is outside 0 until size.
     */
    override fun removeAt(index: Int): QueryAppMenuResponse {
        return super.removeAt(index)
    }
}
