/*
 * Shows the comments and replies for one review in a bottom dialog, keyed by an integer id that
 * survives re-creation. initView builds the list, observes the view model's comment response and
 * then requests it. Row actions from the adapter listener pass a login check, and for reply and
 * like also a phone-binding check, before running like, del, expand, collapse or the reply input
 * dialog. Each action calls a view model method with a callback that then edits the adapter's data
 * list and rows in place, so the positions passed in must still match adapter indexes. Top-level
 * rows and reply rows are told apart by viewType and are addressed by different ids: criticismId
 * for top-level rows and id for replies.
 */
package com.aldafen.ssm.module.criticize.main.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.Friend
import com.aldafen.ssm.common.bean.Location
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.dialog.CommentListAdapter.ItemType
import com.aldafen.ssm.common.ui.dialog.CommendInputDialogV2
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.module.criticize.R
import com.aldafen.ssm.module.criticize.databinding.DialogCriticizeCommentBinding
import com.aldafen.ssm.module.criticize.main.adapter.CriticizeSubAdapter
import com.aldafen.ssm.module.criticize.main.bean.CriticizeBean
import com.aldafen.ssm.module.criticize.main.bean.PostCriticizeComment
import com.aldafen.ssm.module.criticize.main.vm.CriticizeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BottomDialogCriticizeComment(private var mCriticizeId: Int = 0):Hilt_BottomDialogCriticizeComment<DialogCriticizeCommentBinding>() {
    companion object {
        private const val KEY_CRITICIZE_ID = "criticize_comment_criticize_id"
    }

    /**
     * The review id is kept in the saved state, so a dialog the system re-creates (rotation,
     * process restore) loads the same review's comments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default is the current field, so the constructor value stays when the saved bundle
        // lacks the key.
        savedInstanceState?.run { mCriticizeId = getInt(KEY_CRITICIZE_ID, mCriticizeId) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CRITICIZE_ID, mCriticizeId)
    }

    /**
     * Assigned in initCommentRv, which initView calls before it registers the observer that uses
     * this adapter.
     */
    lateinit var mAdapter: CriticizeSubAdapter
    val mViewModel: CriticizeViewModel by viewModels()
    val commonViewModel: CommonViewModel by viewModels()
    override var dimAmount: Float = 0.3F
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCriticizeCommentBinding {
        // Inflates with the fragment's own layoutInflater and no parent, not with the inflater and
        // container passed in.
        return DialogCriticizeCommentBinding.inflate(layoutInflater)
    }
    override fun initView(view: View) {
        initCommentRv()
        mViewModel.criticizeCommentResp.observe(this){
            mAdapter.setList(it)
            // Only a null response shows the empty view; an empty list keeps the RecyclerView
            // visible with no rows.
            setEmptyStatus(it == null)
        }
        mViewModel.queryCommentDetail(mCriticizeId)
    }

    /**
     * The flag means the empty view is shown; true hides the list and false shows it.
     */
    fun setEmptyStatus(isVisible: Boolean) {
        mViewBinding.rv.visibility = if (isVisible) View.GONE else View.VISIBLE
        mViewBinding.tvEmpty.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun initCommentRv() {
        mViewBinding.rv.run {
            // With no item animator, the in-place row changes from like, expand and collapse are
            // drawn without animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            // The cast requires the dialog to be hosted by an AppCompatActivity.
            mAdapter = CriticizeSubAdapter(baseActivity = activity as AppCompatActivity)
            adapter = mAdapter
            mAdapter.commentAdapterListener = object : CriticizeSubAdapter.CommentAdapterListener {
                /**
                 * 展开
                 */
                override fun onExpand(item: CriticizeBean, position: Int) {
                    if(!isLogin()){
                        // A signed-out user only triggers this event; the action itself does not
                        // run.
                        sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                        return
                    }else{
                        expand(item, position)
                    }

                }

                /**
                 *  回复
                 */
                override fun onReply(item: CriticizeBean, position: Int) {
                    if(!isLogin()){
                        sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                        return
                    } else if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    }else{
                        // Anonymous comments get a fixed label; otherwise the name comes from
                        // UserRemarkManager using the creator's id and nickname.
                        val beReplyNickName = if (item.anonymityIf == true) {
                            "匿名用户"
                        } else {
                            UserRemarkManager.getDisplayName(item.creator?.userId?.toLong(), item.creator?.nickname)
                        }
                        showSoft(beReplyNickName, position, item)
                    }

                }

                /**
                 * 点赞
                 */
                override fun onLike(item: CriticizeBean, position: Int) {
                    if(!isLogin()){
                        sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                        return
                    }else if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    }else{
                        like(item, position)
                    }

                }

                /**
                 * 删除
                 */
                override fun onDel(item: CriticizeBean, position: Int) {
                    if(!isLogin()){
                        sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                        return
                    }else{
                        del(item, position)
                    }

                }

                /**
                 * 收起
                 */
                override fun onCollapse(item: CriticizeBean, position: Int) {
                    if(!isLogin()){
                        sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                        return
                    }else{
                        collapse(item, position)
                    }

                }

            }
        }
    }

    private fun like(item: CriticizeBean, position: Int) {
        // The requested state is the opposite of the current one. Example: a reply with likes 3
        // and likeIf false sends likeIf 1, and the callback sets likes to 4 and likeIf to true.
        mViewModel.likeComment(
            if (item.viewType == ItemType.CommentOneLevel.viewType) item.criticismId ?: 0 else item.id ?: 0,
            likeIf = if (item.likeIf) 0 else 1,
            item.viewType
        ) {
            // Top-level rows keep their count in counter.likes, which is asserted non-null; reply
            // rows keep it in item.likes.
            if (item.viewType == ItemType.CommentOneLevel.viewType) {
                if (item.likeIf) {
                    item.counter!!.run {
                        likes = likes - 1
                    }
                } else {
                    item.counter!!.run {
                        likes = likes + 1
                    }
                }
                item.likeIf = !item.likeIf
            } else {
                if (item.likeIf) {
                    item.likes = item.likes - 1
                } else {
                    item.likes = item.likes + 1
                }
                item.likeIf = !item.likeIf
            }
            // authorLikeIf copies the new like state only when the row's creator is the signed-in
            // user.
            if (item.creator != null) {
                if (item.creator?.userId == SpManager.userId()) {
                    item.authorLikeIf = item.likeIf
                }
            }
            mAdapter.notifyItemChanged(position)
        }
    }

    private fun del(item: CriticizeBean, position: Int) {
        // Deleting a top-level row also removes every loaded reply whose rootCommentId equals its
        // criticismId, then refreshes the whole list.
        if (item.viewType == ItemType.CommentOneLevel.viewType) {
            mViewModel.criticismDelete(item.criticismId ?: 0) {
                toastBlack("删除成功")
                val deleteList = arrayListOf<CriticizeBean>()
                deleteList.add(item)
                mAdapter.data.forEach { child ->
                    if (child.rootCommentId == item.criticismId) {
                        deleteList.add(child)
                    }
                }
                mAdapter.data.removeAll(deleteList)
                mAdapter.notifyDataSetChanged()
                // Once no rows remain, the list is reset and the empty view is shown.
                if (mAdapter.data.size == 0) {
                    mAdapter.setList(arrayListOf())
                    setEmptyStatus(true)
                }
            }
        } else {
            mViewModel.delComment(item.id) {
                toastBlack("删除成功")
                var deleteList = arrayListOf<CriticizeBean>()
                deleteList.add(item)
                // A deleted reply that still has replies stays in the list as an expand-only row,
                // so the rest of the thread can still be loaded; otherwise it is removed.
                if (item.replies > 0) {
                    item.showExpandOnly = true
                    mAdapter.notifyItemChanged(position)
                } else {
                    mAdapter.removeAt(position)
                }
                item.counter?.let {
                    // deleteList holds only the deleted row here, so the count drops by one and
                    // never goes below zero.
                    it.comments = maxOf((it.comments ?: 0) - deleteList.size, 0)
                }
            }
        }
    }

    /**
     * 展开
     */
    private fun expand(item: CriticizeBean, position: Int) {
        // An expand-only row is removed first. Every later index then shifts down by one, and
        // originalPos allows for that.
        if (item.showExpandOnly) {
            mAdapter.removeAt(position)
        }
        // Replies are paged by root comment, with the ids already shown passed as an exclusion
        // string.
        mViewModel.queryByCommentId(item.rootCommentId, item.excludeCommentIdStr, item.expandPageIndex, item.expandPageSize) {
            if (it.isEmpty()) {
                toastBlack("没有评论了")
                // A replies value of -1 marks a row that has nothing more to load.
                item.replies = -1
                mAdapter.notifyItemChanged(position)
            } else {
                val replyList = arrayListOf<CriticizeBean>()
                var excludeCommentIds = ""
                it.forEachIndexed { index, criticizeBean ->
                    criticizeBean.viewType = ItemType.CommentTwoLevel.viewType
                    // Each loaded reply becomes a second-level row under the same root. It takes
                    // the clicked row's creator, not a creator from the response.
                    criticizeBean.timeStr = mViewModel.convertTime(criticizeBean.createTime ?: 0L)
                    criticizeBean.creator = item.creator
                    criticizeBean.rootCommentId = item.rootCommentId
                    replyList.add(criticizeBean)
                    // Only the first page, which has size 5, collects ids, each one prepended.
                    // Example: ids 11 then 12 give "12,11,".
                    if (item.expandPageSize == 5) {
                        excludeCommentIds = "${criticizeBean.id},$excludeCommentIds"
                    }
                    // A full page turns its last row into an expand-more row. Example: replies 12
                    // with page size 5 leaves 7; a result of zero or less becomes -1. The page
                    // index stays the same after the size-5 page and goes up by one after each
                    // size-10 page, and later pages use size 10.
                    if (index == item.expandPageSize - 1 && it.size == item.expandPageSize) {
                        criticizeBean.replies = (item.replies - item.expandPageSize).takeIf { remaining -> remaining > 0 } ?: -1
                        criticizeBean.excludeCommentIdStr = item.excludeCommentIdStr + excludeCommentIds
                        criticizeBean.showExpandMoreOnly = true
                        criticizeBean.expandPageIndex = item.expandPageIndex + if (item.expandPageSize == 5) 0 else 1
                        criticizeBean.expandPageSize = 10
                    } else if (index == it.size - 1) {
                        criticizeBean.replies = -1
                    }
                }
                val originalPos = if (item.showExpandOnly) position - 1 else position
                mAdapter.data.addAll(originalPos + 1, replyList)
                mAdapter.notifyItemRangeInserted(originalPos + 1, replyList.size)
                // The clicked row's reply count is cleared, and the row is redrawn at its original
                // position.
                item.replies = 0
                mAdapter.notifyItemChanged(position)
            }
        }
    }

    // 唤出键盘
    private fun showSoft(beReplyNickName: String, position: Int, item: CriticizeBean) {
        // Nothing opens if the fragment is no longer attached to an activity.
        val act = activity ?: return
        val dialog = CommendInputDialogV2(act, R.style.common_dialog_center)
        dialog.setHint("回复 @$beReplyNickName")
        dialog.setMaxNumber(200)
        dialog.show()
        dialog.setmOnTextSendListener(object : CommendInputDialogV2.OnTextSendListener {
            override fun onDismiss(
                local: LocalMedia?,
                content: String
            ) {
            }

            override fun onAtFriend() {
                // Fetches the first page of 20 follows and hands them to the dialog's mention
                // picker.
                commonViewModel.follows(1, 20, true, null) {
                    dialog.setFriend(it.content)
                }
            }

            override fun onSendPic() {
                // The keyboard is hidden before the image picker opens.
                KeyBoardUtils.hideKeybord(act, dialog.binding.etComment)

                VYMedia.pickSingleImage(act) { mLocalMediaList ->
                    val single = mLocalMediaList.firstOrNull()
                    if(single != null){
                        // The single picked image is uploaded, and the first returned URL is set
                        // on the dialog through a post on one of its views.
                        commonViewModel.getOSSVoucher(images = arrayListOf(single)) { list, _ ->
                            val url = list.firstOrNull()
                            if(url != null){
                                dialog.binding.tvSend.post {
                                    dialog.setPic(single)
                                    dialog.setImage(url.url)
                                }
                            }
                        }
                    }


                    // The keyboard is reopened 200 ms later, whether or not an image was picked.
                    dialog.binding.etComment.postDelayed({
                        dialog.showKeyboard()
                    }, 200)
                }
            }

            override fun onInputTextString(s: String) {
            }

            override fun onPreviewImg() {
            }

            override fun onClickSend(msg: String, imageX: ImageX?, friend: LinkedHashMap<String, Friend>) {
                // With no text and no image, only a toast is shown and nothing is sent.
                if (TextUtils.isEmpty(msg) && imageX == null){
                    toast("请输入内容")
                }
                else sendComment(msg ?: "", position = position, imageX = imageX, friendMap = friend, item = item)

            }
        })
    }

    /**
     *
     *发送评论
     **/
    fun sendComment(
        comment: String,
        position: Int,
        imageX: ImageX?,
        friendMap: LinkedHashMap<String, Friend>?,
        item: CriticizeBean
    ) {
        // Address and city come from stored preferences and default to empty strings; the
        // coordinates come from SpManager.
        var address = SpUtils.getString("ADDRESS", "") ?: ""
        var cityName = SpUtils.getString("CITYNAME", "") ?: ""
        // Mentions are the friend map's values in insertion order. The comment is attached to the
        // row's criticismId, or 0 if that is null.
        val mPostCriticizeComment = PostCriticizeComment(
            comment,
            friendMap?.values?.toList(),
            imageX ?: null,
            location = Location("", address, cityName, SpManager.longitude(), SpManager.latitude(), null),
            criticismId = item.criticismId ?: 0
        )
        //提交评论
        mViewModel.postUserComment(mPostCriticizeComment) {
            it.creator = item.creator
            it.timeStr = mViewModel.convertTime(it.createTime ?: 0L)
            it.viewType = ItemType.CommentTwoLevel.viewType
            it.rootCommentId = item.criticismId ?: 0
            // The new reply goes directly below the row it answers, not at the end of the thread.
            // It is a second-level row under that row's criticismId and takes that row's creator.
            mAdapter.data.add(position + 1, it)
            mAdapter.notifyItemInserted(position + 1)
            // The answered row's comment counter goes up by one, with null counted as 0.
            item.counter?.let { counter ->
                counter.comments = (counter.comments ?: 0) + 1
            }
        }
    }

    /**
     * 收起
     */
    private fun collapse(item: CriticizeBean, position: Int) {
        val twoReply = arrayListOf<CriticizeBean>()
        var rootIndex = 0
        if (position >= 0) {
            // Scans rows 0 through position. It collects, in order, the replies with the same
            // rootCommentId, and records the last top-level row whose criticismId matches that
            // root.
            for (index in 0..position) {
                mAdapter.data[index].run {
                    if (viewType == ItemType.CommentTwoLevel.viewType) {
                        if (rootCommentId == item.rootCommentId) {
                            twoReply.add(this)
                        }
                    } else {
                        if (item.rootCommentId == this.criticismId) {
                            rootIndex = index
                        }
                    }
                }

            }
        }
        // The first collected reply stays visible as the thread's only reply row; this throws if
        // no reply was collected.
        val rootData = twoReply.removeAt(0)
        // That row takes the root's comment count as its reply count and page size 5 again, so the
        // next expand starts from the first page.
        rootData.replies = mAdapter.data[rootIndex].counter?.comments ?: 0
        rootData.expandPageSize = 5
        // Every other collected reply is removed, the range is reported from rootIndex + 1, and
        // the row at rootIndex + 1 is redrawn.
        mAdapter.data.removeAll(twoReply)
        mAdapter.notifyItemRangeRemoved(rootIndex + 1, twoReply.size)
        mAdapter.notifyItemChanged(rootIndex + 1)
    }
}
