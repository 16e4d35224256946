/*
 * Launches the collection management screen through ARouter, passing the collection id, name,
 * owner flag, auto-add flag and owning user id as extras under fixed keys.
 */
package com.aldafen.ssm.common.route.navigator

import com.alibaba.android.arouter.launcher.ARouter

object MyNavigator {
    /**
     * 图集视频收藏夹管理
     */
    fun toCollectionManage(
        collectionId:Long,
        collectionName:String,
        collectionUserId: Int,
        isOwner: Boolean,
        autoShowAdd: Boolean = false
    ){
        // These keys must match the ones the target activity reads. autoShowAdd is false unless a
        // caller passes it.
        ARouter.getInstance().build("/module_my/VideoImageCollectionManageActivity")
            .withLong("key_video_image_collection_id",collectionId)
            .withString("key_video_image_collection_name",collectionName)
            .withBoolean("key_video_image_collection_owner",isOwner)
            .withBoolean("key_video_image_collection_auto_add",autoShowAdd)
            .withInt("key_video_image_collection_user_id",collectionUserId)
            .navigation()
    }
}
