/*
 * Carries a nullable post id and holds no other data or behaviour.
 */
package com.aldafen.ssm.common.bean

data class PictureAddFirstEvent (
    val postId: String?,

    )
