/*
 * Request body pairing an existing collection ID with its replacement name.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

data class RequestRenameCollectionBean(
    val id: Long, //收藏夹ID
    val collectionName: String, //新的收藏夹名称
)
