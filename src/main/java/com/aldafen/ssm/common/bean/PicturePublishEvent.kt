/*
 * Carries one non-null PostFeed, which must be supplied when the event is built.
 */
package com.aldafen.ssm.common.bean

data class PicturePublishEvent (
    val postFeed: PostFeed,

    )
