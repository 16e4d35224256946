/*
 * Only consumeLinkedScroll must be implemented; the other hooks default to allowing or ignoring.
 */
package com.aldafen.ssm.module.goods.view

interface TraditionalCultureLinkedScrollCallback {
    fun canConsumeLinkedScroll(dy: Int): Boolean = true

    fun onLinkedScrollTouchStart() = Unit

    fun consumeLinkedScroll(dy: Int): Int

    fun onLinkedScrollTouchEnd() = Unit
}
