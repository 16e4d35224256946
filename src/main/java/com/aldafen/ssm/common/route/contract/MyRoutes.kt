/*
 * Defines the route path of the video and image collection management page and the extra keys a
 * caller sets when opening it.
 */
package com.aldafen.ssm.common.route.contract

/**
 * 我的模块路由与参数契约（按页面组织）
 *
 * - 覆盖入口：`VideoImageCollectionManageActivity`。
 */
object MyRoutes {
    object CollectionManage {
        /** 视频图像收藏管理页 */
        const val PATH = "/module_my/VideoImageCollectionManageActivity"

        /**
         * COLLECTION_ID, COLLECTION_NAME and USER_ID say which collection is opened and whose it
         * is, while IS_OWNER and AUTO_SHOW_ADD name yes-or-no options.
         */
        object Args {
            /** 收藏夹 ID */
            const val COLLECTION_ID = "key_video_image_collection_id"

            /** 收藏夹名称 */
            const val COLLECTION_NAME = "key_video_image_collection_name"

            /** 所属人 ID */
            const val USER_ID = "key_video_image_collection_user_id"

            /** 是否为当前用户 */
            const val IS_OWNER = "key_video_image_collection_owner"

            /** 是否自动弹出添加 */
            const val AUTO_SHOW_ADD = "key_video_image_collection_auto_add"

        }
    }
}
