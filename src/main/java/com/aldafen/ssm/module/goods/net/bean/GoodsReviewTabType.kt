/*
 * Integer ids for the review filter tabs: all, good, bad and media.
 */
package com.aldafen.ssm.module.goods.net.bean

object GoodsReviewTabType {
    const val ALL = 0
    const val GOOD = 1
    const val BAD = 2
    const val MEDIA = 3
}
