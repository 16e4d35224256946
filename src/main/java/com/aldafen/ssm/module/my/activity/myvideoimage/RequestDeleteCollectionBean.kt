/*
 * Request body holding a single Long ID that identifies a collection.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

data class RequestDeleteCollectionBean(
    val id: Long //收藏夹ID
)
