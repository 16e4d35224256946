/*
 * Keeps one comment-input dialog's draft alive across repeated openings, and routes what the user
 * sends or uploads to subclasses and a listener. showSoft builds a fresh CommendInputDialog
 * through VideoDialogUIHelper and seeds it with the saved draft: text, picked media, uploaded
 * image and @-friend data. When the dialog is dismissed, its callback stores the draft and reports
 * a one-line summary through showCommentTips. When the user sends, clearDialog wipes the draft
 * before the text goes to sendComment or sendQuestionAnswer, depending on commentType. Pictures go
 * from uploadPic to the listener's onUploadImage, and upload pushes a file to OSS with a config
 * bean and shows the result on the main thread.
 */
package com.aldafen.ssm.common.ui.comment.dialog

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.aliyun.OSSUploader
import com.aldafen.ssm.common.bean.CultureCreate
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.Friend
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.Location
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.ui.CommendInputDialog
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.ui.comment.FirstContent

/**
 * Subclasses supply the send and tips hooks, and the host sets videoDialogListener and
 * onDismissListener before calling showSoft.
 */
abstract class BaseDialogWIthUploadPic(
    private val context: FragmentActivity
) {
    /**
     * The draft fields, written by the dialog's onDismiss and passed back into the next showSoft,
     * so reopening restores unsent input until clearDialog resets them.
     */
    private var localMedia: LocalMedia? = null
    private var mImage: ImageX? = null
    private var commentContent: Editable? = null
    protected var inputDialog: CommendInputDialog? = null
    /**
     * Called on every dismiss with currentDismissType, which is DISMISS_CLICK_FLAG or
     * DISMISS_SCROLL_FLAG.
     */
    var onDismissListener: ((Int) -> Unit)? = null
    var videoDialogListener: VideoDialogListener? = null
    /**
     * OSS callbacks are posted here because toasts and dialog views must be touched on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A LinkedHashMap keeps the order in which friends were tagged; onDismiss replaces it with the
     * dialog's own map.
     */
    private var mAtFriendList = LinkedHashMap<String, Friend>()
    private var mUserlist = mutableListOf<Content>()
    /**
     * Starts as the scroll flag; subclasses reassign it before a dismiss so the listener learns
     * the cause.
     */
    protected var currentDismissType = DISMISS_SCROLL_FLAG


    /**
     * Empty by default; reached only when commentType is "comment", together with the image and
     * tagged friends.
     */
    open fun sendComment(
        comment: String,
        parentId: Int,
        parentPosition: Int,
        imageX: ImageX?,
        commentType: String,
        friendMap: LinkedHashMap<String, Friend>?
    ) {
    }

    /**
     * Reached for "question" and "answer"; no image or friend map is forwarded.
     */
    open fun sendQuestionAnswer(
        comment: String,
        parentId: Int,
        parentPosition: Int
    ) {
    }

    /**
     * Gets the draft summary on dismiss, and an empty string after clearDialog.
     */
    open fun showCommentTips(content: String) {}

    /**
     * Rebuilds the dialog on every call, so layout choices below apply only to this instance.
     */
    fun showSoft(
        inputType: Int = INPUT_TYPE_COMMENT,
        parentId: Int,
        beReplyNickName: String?,
        parentPosition: Int,
        commentType: String,
        picMedia: LocalMedia? = null
    ) {
        // Closes any open dialog first, so at most one instance is live; its onDismiss saves the
        // draft before the new one reads it.
        inputDialog?.dismiss()
        inputDialog = null
        inputDialog = VideoDialogUIHelper(context)
            .showCommentInput(
                inputType,
                beReplyNickName,
                commentContent,
                localMedia,
                mImage,
                mAtFriendList,
                mUserlist,
                object : VideoDialogUIHelper.ShowSoftListener {
                    override fun onLoadAtFriends(
                        pageNum: Int,
                        pageSize: Int,
                        searchWord: String?,
                        callback: (FanListBean) -> Unit
                    ): Boolean {
                        // Answers false when no listener is attached.
                        return videoDialogListener?.onLoadAtFriends(
                            pageNum,
                            pageSize,
                            searchWord,
                            callback
                        ) ?: false
                    }

                    override fun onFans() {
                        videoDialogListener?.onFans()
                    }

                    override fun onSendComment(
                        comment: String,
                        imageX: ImageX?,
                        friendMap: LinkedHashMap<String, Friend>?
                    ) {
                        // Clearing first stops the sent text from reappearing as a draft; the
                        // comment and image are already held in the parameters.
                        clearDialog()
                        // Any other commentType clears the draft but sends nothing.
                        when (commentType) {
                            "comment" -> {
                                sendComment(comment, parentId, parentPosition, imageX, commentType, friendMap)
                            }
                            "question", "answer" -> {
                                sendQuestionAnswer(comment, parentId, parentPosition)
                            }
                        }
                    }

                    override fun onUploadPic(
                        localMedia: LocalMedia,
                        uploadType: String,
                        noteComment: String
                    ) {
                        uploadPic(localMedia, uploadType, noteComment)
                    }

                    override fun onDismiss(
                        local: LocalMedia?,
                        image: ImageX?,
                        content: Editable,
                        atFriendList: LinkedHashMap<String, Friend>,
                        userList: MutableList<Content>
                    ) {
                        // Saves the dismissed dialog's state so the next showSoft can restore it.
                        this@BaseDialogWIthUploadPic.localMedia = local
                        this@BaseDialogWIthUploadPic.mImage = image
                        this@BaseDialogWIthUploadPic.commentContent = content
                        this@BaseDialogWIthUploadPic.mAtFriendList = atFriendList
                        mUserlist = userList
                        // Summary example: text "  hi " with a picture gives "hi[图片]"; a picture
                        // alone gives "[图片]"; neither gives "".
                        var comment = ""
                        if (commentContent.toString().trim().isNotEmpty()) {
                            comment = comment + commentContent.toString().trim()
                        }
                        if (this@BaseDialogWIthUploadPic.localMedia != null) {
                            comment += "[图片]"
                        }
                        showCommentTips(comment)
                        // Runs after showCommentTips, so the tip is set before the host reacts to
                        // the dismiss.
                        onDismissListener?.invoke(currentDismissType)
                    }
                })
        // "comment" shows the picture button and may preload picMedia; "answer" uses the question
        // layout with a reply hint naming beReplyNickName.
        when (commentType) {
            "comment" -> {
                inputDialog!!.setVisibleAtPic(View.VISIBLE)
                inputDialog!!.commentLayout(picMedia)
            }
            "question" -> {
                inputDialog!!.questionLayout()
            }
            "answer" -> {
                inputDialog!!.questionLayout()
                inputDialog!!.setHint("回答 @$beReplyNickName")
            }
        }
    }

    /**
     * Does nothing when no dialog has been shown since the last reset.
     */
    fun setFriend(friendList: MutableList<Content>) {
        inputDialog?.setFriend(friendList)
    }


    /**
     * Resets both this object's draft and the live dialog's data, then clears the tip.
     */
    fun clearDialog() {
        localMedia = null
        mImage = null
        commentContent = null
        mAtFriendList.clear()
        mUserlist.clear()
        inputDialog?.clearData()
        showCommentTips("")
    }

    /**
     * Skips media with a null availablePath; only "comment" uploads show the local preview right
     * away.
     */
    open fun uploadPic(localMedia: LocalMedia, uploadType: String, noteComment: String) {
        if (localMedia.availablePath != null) {
            if (uploadType == "comment") {
                inputDialog?.setPic(localMedia)
            }
            // A PostFeed made of empty strings, nulls, empty lists, a zeroed Location and false
            // flags, except one positional true, handed to the listener with the media.
            val videoDetail = PostFeed(
                "",
                "",
                "",
                null,
                null,
                null,
                mutableListOf(),
                Location("", "", "", 0.0, 0.0, null),
                "",
                arrayListOf(),
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                isEditPic = false,
                isEditPost = false,
                cultureCreativeIf = false,
                copyrightSetIf = false,
                null,
                culture = CultureCreate(false, 0),
                null,
                null,
                null,
                0
            )
            videoDialogListener?.onUploadImage(videoDetail, uploadType, localMedia)

        }
    }

    /**
     * A null bean ends the call. The access endpoint gets a trailing "/", and the target directory
     * loses its first character and gains a "/": "/img/c" becomes "img/c/".
     */
    fun upload(bean: UGSCOSSConfigBean?, uploadType: String, localMedia: LocalMedia) {
        bean ?: return
        OSSUploader()
            .upload(
                bean.uploadEndpoint,
                bean.stsSecurityToken,
                bean.stsAccessKeyId,
                bean.stsAccessKeySecret,
                bean.bucket,
                bean.accessEndpoint + "/",
                bean.targetDir.substring(1, bean.targetDir.length) + "/",
                arrayListOf(localMedia),
                object : OSSUploader.OSSUploadHelperCallback {
                    // One media item is sent, so only the first returned path is used; it reaches
                    // the dialog only for "comment" uploads.
                    override fun onSuccess(allPath: List<String>) {
                        mainHandler.post {
                            if (uploadType == "comment") {
                                inputDialog?.setImage(allPath[0])
                            }
                        }
                    }

                    override fun onFailure(
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        // A failure is logged and shown to the user on the main looper; the local
                        // preview set in uploadPic stays in the dialog.
                        L.e(clientException?.message ?: "上传失败")
                        mainHandler.post {
                            Toast.makeText(context, "图片上传失败", Toast.LENGTH_SHORT).show()
                        }

                    }
                })
    }

    /**
     * Every member except onScroll and onScrollCancel has an empty default, so implementers
     * override only what they need.
     */
    interface VideoDialogListener {
        fun onQueryByCommentId(
            commentId: Int,
            excludeCommentIds: String,
            commentType: String,
            pageNum: Int = 1,
            pageSize: Int = 5,
            callback: ((CommentListBean) -> Unit)
        ) {
        }

        /**
         * @param commentType  comment,question,answer
         */
        fun onGetQueryByPostId(
            postId: String,
            pageNum: String,
            pageSize: String = "15",
            commentType: String,
            callback: (List<FirstContent>) -> Unit
        ) {
        }

        fun onScroll(start: Float, current: Float, max: Float)
        fun onScrollCancel()
        fun onDismiss(type: Int) {}

        /**
         *  点赞对应评论
         */
        fun onLikeComment(commentId: Int, likeIf: Int, callback: ((Int) -> Unit)) {}


        /**
         * Gets the PostFeed and media built in uploadPic; the default does nothing.
         */
        fun onUploadImage(
            postFeed: PostFeed,
            uploadType: String,
            localMedia: LocalMedia
        ) {
        }

        /**
         *  删除评论
         */
        fun onDelComment(commentId: Int, callback: () -> Unit) {}


        /**
         *  评论
         */
        fun onPostUserComment(postId: PostUserComment, callback: (FirstContent) -> Int) {
        }

        fun onFans() {}


        /**
         *  加载@好友
         */
        fun onLoadAtFriends(
            pageNum: Int,
            pageSize: Int,
            searchWord: String?,
            callback: ((FanListBean) -> Unit)
        ): Boolean {
            // Returning false tells the dialog that no friend list was loaded.
            return false
        }
    }

    /**
     * The dismiss flags are values for onDismissListener; the input types are passed to
     * showCommentInput.
     */
    companion object {
        const val DISMISS_CLICK_FLAG = 0
        const val DISMISS_SCROLL_FLAG = 1
        const val INPUT_TYPE_COMMENT = 1
        const val INPUT_TYPE_REPLY = 2
    }
}
