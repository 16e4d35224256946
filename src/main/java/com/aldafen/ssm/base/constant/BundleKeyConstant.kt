/*
 * Holds the string keys used to put and read Bundle extras and arguments.
 */
package com.aldafen.ssm.base.constant

object BundleKeyConstant {
    const val DIALOG_QUESTION = "question"     //问答对话框
    const val DIALOG_COMMENT = "comment"     //评论对话框
    const val VIDEO_PATH = "video_path"  //视频路径
    const val SHARE_WORK = "SHARE_WORK"
    const val IMAGE_DATA = "image_list"

    const val ANSWER_TYPE = "answer"
    /**
     * Has the same value as DIALOG_QUESTION, so both name one Bundle entry and a later put
     * replaces the earlier one.
     */
    const val QUESTION_TYPE = "question"
    const val PATH_TYPE = "path_type"
    /**
     * Shares its value with DIALOG_COMMENT in the same way.
     */
    const val COMMENT_TYPE = "comment"
    const val EDIT_TYPE = "edit_type"
    const val WANT_GIFT_TYPE = "want_gift_type"



    const val KEY_COVER_PATH = "cover_path"
    const val KEY_PARAM_CONFIG = "project_json_path"
    const val NOTE_TYPE = "annotations"

    const val KEY_SOURCE = "KEY_SOURCE"

    const val ORIGIN_POSTID = "origin_postid"
    const val POSTID = "postId"
    const val KEY_CAN_POST_EDIT = "can_post_edit"
    const val INVITE_ID = "INVITE_ID"
}
