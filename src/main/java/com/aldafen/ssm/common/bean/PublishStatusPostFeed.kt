/*
 * Pairs an integer status with the post feed it refers to.
 */
package com.aldafen.ssm.common.bean

data class PublishStatusPostFeed(
    val status: Int,
    val postFeed: PostFeed
){
    /**
     * Four error codes, 0 to 3, to compare against status.
     */
    companion object{
        const val STATUS_VOD_INFO_ERROR = 0
        const val STATUS_UPLOAD_ERROR = 1
        const val STATUS_OSS_INFO_ERROR = 2
        const val STATUS_POST_FEED_ERROR = 3
    }
}
