/*
 * A factory object for the callbacks that the friends-list comment dialog needs. Each function
 * wraps the given BestFriendListFragment, and for some the caller's callback too, in a new
 * callback object, so every call returns a fresh instance bound to that fragment.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.luck.picture.lib.entity.LocalMedia

/** The comment dialog's request callbacks of the friends list, one factory each. */
object AppUICallback {
    fun onFansCallback(fragment: BestFriendListFragment): (FanListBean) -> Unit = FanSelectCallback(fragment)

    /**
     * The return type here is inferred as UploadImageCallback itself, while the other three
     * functions declare only a function type.
     */
    fun onUploadImageCallback(fragment: BestFriendListFragment, uploadType: String, localMedia: LocalMedia) =
        UploadImageCallback(fragment, uploadType, localMedia)

    /**
     * The caller's callback returns an Int per FirstContent, but the object built from it is typed
     * as returning Unit.
     */
    fun onPostUserCommentCallback(callback: (FirstContent) -> Int, fragment: BestFriendListFragment): (FirstContent) -> Unit =
        PostUserCommentCallback(callback, fragment)

    fun onDelCommentCallback(callback: () -> Unit, fragment: BestFriendListFragment): () -> Unit =
        DelCommentAction(callback, fragment)
}
