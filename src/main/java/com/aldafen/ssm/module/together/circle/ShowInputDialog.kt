/*
 * Comment input dialog with picture upload whose send step passes the text, parent id and
 * position, image, comment type and mentioned friends unchanged to the fragment's sendComment.
 */
package com.aldafen.ssm.module.together.circle

import androidx.fragment.app.FragmentActivity
import com.aldafen.ssm.common.bean.Friend
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.ui.comment.dialog.BaseDialogWIthUploadPic

class ShowInputDialog(
    activity: FragmentActivity,
    private val fragment: PostDetailFragment
) : BaseDialogWIthUploadPic(activity) {
    override fun sendComment(
        comment: String,
        parentId: Int,
        parentPosition: Int,
        imageX: ImageX?,
        commentType: String,
        friendMap: LinkedHashMap<String, Friend>?
    ) {
        fragment.sendComment(
            comment,
            parentId,
            parentPosition,
            imageX,
            commentType,
            friendMap
        )
    }
}
