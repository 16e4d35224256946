/*
 * Pairs an optional set id with a list of images that is never null.
 */
package com.aldafen.ssm.common.bean

data class PreImageSet(
    val setId: String?,
    val imageList: List<ImageX>
)
