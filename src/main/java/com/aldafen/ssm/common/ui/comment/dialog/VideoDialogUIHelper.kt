/*
 * Builds and shows the comment input dialog and routes the user's actions back to the caller.
 * showCommentInput fills a CommendInputDialog with its hint, any draft text, picture and @-friend
 * state, then shows it. It then attaches a listener that turns send, picture and @-friend events
 * into calls on the caller's ShowSoftListener. On dismissal, the dialog's current draft goes back
 * through onDismiss in the same shape that showCommentInput accepts, so a caller can reopen it
 * with the draft restored.
 */
package com.aldafen.ssm.common.ui.comment.dialog

import android.text.Editable
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.Friend
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.ui.CommendInputDialog
import com.aldafen.ssm.common.ui.comment.Content

class VideoDialogUIHelper(private val context: FragmentActivity) {

    /**
     * Returns a dialog that is already shown. The FragmentActivity passed to the class is used for
     * the dialog, its resources, the keyboard and the image picker.
     */
    fun showCommentInput(
        inputType: Int,
        beReplyNickName: String? = "",//回复模式专用
        commentContent: Editable? = null,
        localMedia: LocalMedia? = null,
        image: ImageX? = null,
        atFriendList: LinkedHashMap<String, Friend>,
        userList: MutableList<Content>,
        softListener: ShowSoftListener
    ): CommendInputDialog {
        val commentInputDialog =
            CommendInputDialog(
                context,
                R.style.common_dialog_center
            )

        // inputType 1 uses the plain comment hint string. Every other value is treated as reply
        // mode, and the hint ends with @ and the nickname; a null nickname is joined in as the
        // text null.
        commentInputDialog.setHint(
            if (inputType == 1) context.resources.getString(R.string.comment_txt_dialog_comment_input_hint) else (
                    "回复" + " @" + beReplyNickName)
        )//回复模式前面自带一个@某自定义内容
        if (null != commentContent) {
            commentInputDialog.setText(commentContent)
        }
        // The picture is restored only when a LocalMedia exists. image may still be null, in which
        // case a null URL is passed on.
        if (null != localMedia) {
            commentInputDialog.setPic(localMedia)
            commentInputDialog.setImage(image?.url)
        }

        commentInputDialog.setMaxNumber(200)
        commentInputDialog.show()
        commentInputDialog.setAtFriendList(atFriendList)
        // An empty list is not passed on, so the dialog keeps whatever user list it already holds.
        if (userList.isNotEmpty()) {

            commentInputDialog.setFriend(userList)
        }
        commentInputDialog.setmOnTextSendListener(object :
            CommendInputDialog.OnTextSendListener {
            override fun onClickSend(
                message: String,
                imageX: ImageX?,
                friendMap: LinkedHashMap<String, Friend>
            ) {
                // A send is refused only when both the text and the image are missing. For
                // example, an empty message with an uploaded image is still sent.
                if (TextUtils.isEmpty(message) && null == imageX) {
                    "请输入内容".toast()
                } else {
                    softListener.onSendComment(message!!, imageX, friendMap)
                }
            }

            override fun onSendPic() {
                // The keyboard is hidden before the picker opens. Inside the picker callback it is
                // shown again 200 ms later, whether or not an image was chosen.
                KeyBoardUtils.hideKeybord(context, commentInputDialog.binding.etComment)

                VYMedia.pickSingleImage(context) { media ->
                    if (media.isNotEmpty() && (media[0] != null)) {
                        // Only the first picked item is uploaded, tagged with the type comment and
                        // an empty note.
                        softListener.onUploadPic(media[0]!!, "comment", "")
                    }
                    commentInputDialog.binding.etComment.postDelayed({
                        commentInputDialog.showKeyboard()
                    }, 200L)
                }
            }

            override fun onInputTextString(msg: String) {
            }

            override fun onPreviewImg() {
            }

            override fun onAtFriend() {
                softListener.onFans()
            }

            // Paging and search are left entirely to the listener. Its default implementation
            // returns false.
            override fun onLoadAtFriends(
                pageNum: Int,
                pageSize: Int,
                searchWord: String?,
                callback: (FanListBean?) -> Unit
            ): Boolean =
                softListener.onLoadAtFriends(pageNum, pageSize, searchWord, callback)

            override fun onDismiss(
                local: LocalMedia?,
                image: ImageX?,
                content: Editable,
                atFriendList: LinkedHashMap<String, Friend>,
                userList: MutableList<Content>
            ) {
                // Hands back the draft text, picture and friend selections so they can be passed
                // into a later showCommentInput call.
                softListener.onDismiss(local, image, content, atFriendList, userList)
            }
        })
        return commentInputDialog
    }

    /**
     * onSendComment and onUploadPic must be implemented. The other three have empty or false
     * defaults, so a caller that ignores @-friend loading or draft saving need not override them.
     */
    interface ShowSoftListener {
        fun onSendComment(
            comment: String,
            imageX: ImageX?,
            friendMap: LinkedHashMap<String, Friend>?
        )

        fun onUploadPic(localMedia: LocalMedia, uploadType: String, noteComment: String)

        fun onFans() {}

        fun onLoadAtFriends(pageNum: Int, pageSize: Int, searchWord: String?, callback: (FanListBean) -> Unit): Boolean { return false }

        fun onDismiss(
            local: LocalMedia?,
            image: ImageX?,
            content: Editable,
            atFriendList: LinkedHashMap<String, Friend>,
            userList: MutableList<Content>
        ) {}
    }
}
