/*
 * Binds a two-level list of video questions and their answers into recycled rows, picking each
 * row's layout from the item's itemType. Each bind first sets the type-specific parts: padding, a
 * delete or answer button, and an expand bar with up to two answerer avatars. It then sets the
 * parts both types share: avatar, display name, time and city, text, like state and author badges.
 * Taps are not handled here but forwarded, with the item and its current adapter position, to
 * questionAdapterListener, so they do nothing until that listener is assigned.
 */
package com.aldafen.ssm.module.ugsc.dialog.question

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.module.ugsc.R

class QuestionListAdapter(
    context: FragmentActivity,
    dataList: MutableList<FirstContent>,
    videoInfo: VideoDetailsBean
) :
    BaseMultiItemQuickAdapter<FirstContent, BaseViewHolder>(dataList),
    LoadMoreModule {

    /**
     * viewType is the key registered with a layout in init and matched against each item's
     * itemType in convert, so the two must agree for a row to inflate the right layout.
     */
    enum class ItemType(val viewType: Int, val desc: String) {
        QuestionOneLevel(1, "一级提问"),
        QuestionTwoLevel(2, "二级答案")
    }

    /**
     * Every callback receives the position read from absoluteAdapterPosition at tap time rather
     * than at bind time, so it reflects rows inserted or removed since the row was bound.
     */
    interface QuestionAdapterListener {
        fun onLike(item: FirstContent, position: Int)
        fun onExpand(item: FirstContent, position: Int)
        fun onAnswer(item: FirstContent, position: Int)
        fun onDel(item: FirstContent, position: Int)
    }

    var questionAdapterListener: QuestionAdapterListener? = null
    /**
     * Converted once at construction; dp5 is the top padding of the first row and dp17 the bottom
     * padding of every first-level row.
     */
    private val dp5 = dp2px(context, 5f)
    private val dp17 = dp2px(context, 17f)
    /**
     * Assigned in init from the constructor argument and read on every bind to decide the author
     * badges.
     */
    lateinit var videoInfo: VideoDetailsBean

    init {
        // 一级提问
        addItemType(ItemType.QuestionOneLevel.viewType, R.layout.dialog_video_question_item_one_level)
        // 二级答案
        addItemType(ItemType.QuestionTwoLevel.viewType, R.layout.dialog_video_question_item_two_level)
        this.videoInfo = videoInfo
    }

    override fun convert(holder: BaseViewHolder, item: FirstContent) {
        when (item.itemType) {
            ItemType.QuestionOneLevel.viewType -> {
                // Only the row at adapter position 0 gets the 5dp top gap, and the same check
                // hides its separator line; INVISIBLE keeps the line's space.
                holder.itemView.setPadding(0, if (holder.absoluteAdapterPosition == 0) dp5 else 0, 0, dp17)

                holder.getView<View>(R.id.line).visibility = if (holder.absoluteAdapterPosition == 0) View.INVISIBLE else View.VISIBLE

                val tvAnswer = holder.getView<TextView>(R.id.tv_answer)
                tvAnswer.visible()
                // Both branches set the text and the click listener, so a recycled row never keeps
                // the action of the item it showed before.
                if (item.fromUser.userId == SpManager.userId()) {
                    // 问题是自己发表的
                    tvAnswer.text = "删除"

                    tvAnswer.singleClickListener {
                        questionAdapterListener?.onDel(item, holder.absoluteAdapterPosition)
                    }
                } else {
                    // 回答
                    tvAnswer.text = "回答"
                    tvAnswer.singleClickListener {
                        questionAdapterListener?.onAnswer(item, holder.absoluteAdapterPosition)
                    }
                }
            }

            ItemType.QuestionTwoLevel.viewType -> {
                holder.getView<TextView>(R.id.tv_del).let {
                    // 问题是自己发表的
                    it.visibility = if (item.fromUser.userId == SpManager.userId()) View.VISIBLE else View.GONE
                    it.singleClickListener {
                        questionAdapterListener?.onDel(item, holder.absoluteAdapterPosition)
                    }
                }
                val clQuestion = holder.getView<ConstraintLayout>(R.id.cl_question)
                // A true showExpandOnly hides the answer body and leaves only the expand bar;
                // false or null shows the body.
                if (item.showExpandOnly == true) {
                    // 仅显示展开view
                    clQuestion.gone()
                } else {
                    // 显示用户回答内容view
                    clQuestion.visible()
                }
                // 展开view
                val clExpand = holder.getView<ConstraintLayout>(R.id.cl_expand)
                // The expand bar is hidden and the bottom padding reset to 17dp on each bind, so a
                // recycled row does not keep the 21dp state of a row with more replies.
                clExpand.gone()
                // 控制不同回复布局高度
                holder.itemView.setPadding(0, 0, 0, dp2px(context, 17f))
                // The count excludes the answer already shown: replies = 4 gives "等3条回答", while
                // replies of 1 or less leaves the bar hidden.
                if (item.replies > 1) {
                    holder.itemView.setPadding(0, 0, 0, dp2px(context, 21f))
                    clExpand.visible()
                    // 共几条回答
                    val tvExpandNum = holder.getView<TextView>(R.id.tv_expand_num)
                    tvExpandNum.visible()
                    tvExpandNum.text = "等${item.replies - 1}条回答"
                    clExpand.singleClickListener {
                        questionAdapterListener?.onExpand(item, holder.absoluteAdapterPosition)
                    }

                    // 用户头像0
                    val imgUser0 = holder.getView<ImageView>(R.id.img_user0)
                    // All avatar views and their borders are hidden first and shown again below
                    // according to the size of avatarList.
                    imgUser0.gone()
                    // 用户头像0-边框
                    holder.getView<ImageView>(R.id.img_user00).gone()
                    // 用户头像1
                    val imgUser1 = holder.getView<ImageView>(R.id.img_user1)
                    imgUser1.gone()
                    // 用户头像1-边框
                    holder.getView<ImageView>(R.id.img_user10).gone()
                    // 用户头像2
                    holder.getView<ImageView>(R.id.img_user2).gone()

                    val avatarList = item.avatarList
                    holder.getView<View>(R.id.cl_answer_user).visible()
                    val tvExpand = holder.getView<TextView>(R.id.tv_expand)
                    // The layout's own label is kept in the tag so a recycled row can restore it.
                    if (tvExpand.tag == null) tvExpand.tag = tvExpand.text
                    // The empty-list branch overwrites this label with "展开更多", so it is restored
                    // here from the layout text saved in the tag on first bind.
                    tvExpand.text = tvExpand.tag as CharSequence
                    if (!avatarList.isNullOrEmpty()) {
                        // One avatar shows the first picture with its border; two show both plus
                        // img_user2. A list of three or more matches no branch and leaves every
                        // avatar hidden while the answerer strip stays visible.
                        when (avatarList.size) {
                            1 -> {
                                imgUser0.visible()
                                holder.getView<ImageView>(R.id.img_user00).visible()
                                Glide.with(context)
                                    .load(avatarList[0])
                                    .circleCrop()
                                    .into(imgUser0)
                            }
                            2 -> {
                                imgUser0.visible()
                                holder.getView<ImageView>(R.id.img_user00).visible()
                                Glide.with(context)
                                    .load(avatarList[0])
                                    .circleCrop()
                                    .into(imgUser0)

                                imgUser1.visible()
                                holder.getView<ImageView>(R.id.img_user10).visible()
                                Glide.with(context)
                                    .load(avatarList[1])
                                    .circleCrop()
                                    .into(imgUser1)
                                holder.getView<ImageView>(R.id.img_user2).visible()
                            }
                        }
                    } else {
                        // With a null or empty avatarList, the answerer strip and the count are
                        // hidden and the bar shows a generic label instead.
                        holder.getView<View>(R.id.cl_answer_user).gone()
                        tvExpandNum.gone()
                        holder.getView<TextView>(R.id.tv_expand).text = "展开更多"
                    }
                }
            }
        }
        // Shared by both item types: every row shows who posted it and links the avatar to that
        // user's home page.
        val imgAvatar = holder.getView<ImageView>(R.id.img_avatar)
        Glide.with(context)
            .load(item.fromUser.avatar)
            .circleCrop()
            .into(imgAvatar)

        imgAvatar.singleClickListener {
            aRouterJumpUserHome(item.fromUser.userId)
        }
        val tvAuthor = holder.getView<TextView>(R.id.tv_author)
        tvAuthor.text = UserRemarkManager.getDisplayName(item.fromUser.userId, item.fromUser.nickname)
        tvAuthor.singleClickListener {
            // Tapping the name reuses the avatar's click, so both open the same user page.
            imgAvatar.callOnClick()
        }
        var city = item.city
        // A null or empty city is shown as "未知".
        if (city.isNullOrEmpty()) city = "未知"
        holder.getView<TextView>(R.id.tv_time).text = item.publishTime + "·" + city
        holder.getView<TextView>(R.id.tv_question).text = item.comment
        val tvLike = holder.getView<TextView>(R.id.tv_like)
        // A like count of zero or below shows the "点赞" label instead of a number.
        tvLike.text = if (item.likes <= 0) "点赞" else AppUtils.formatNumber(item.likes)
        val imgLike = holder.getView<ImageView>(R.id.img_like)
        // The icon's selected state mirrors likeIf; the icon and the count text both forward to
        // onLike.
        imgLike.isSelected = item.likeIf
        tvLike.singleClickListener {
            questionAdapterListener?.onLike(item, holder.absoluteAdapterPosition)
        }
        imgLike.singleClickListener {
            questionAdapterListener?.onLike(item, holder.absoluteAdapterPosition)
        }

        // 是否显示作者标记
        holder.getView<ImageView>(R.id.img_author_mark).visibility =
            if (videoInfo.creator != null && item.fromUser.userId == videoInfo.creator!!.userId) {
                // Reached only when the video has a creator and that creator posted this item; a
                // null creator falls through to GONE.
                View.VISIBLE
            } else {
                View.GONE
            }

        // 是否显示作者赞
        holder.getView<TextView>(R.id.tv_author_like).visibility =
            if (videoInfo.creator != null && videoInfo.creator!!.userId == item.fromUser.userId) {
                // 是作品作者回复的就不显示作者赞
                View.GONE
            } else {
                // Only items not posted by the creator can show the author-like badge, and only
                // when authorLikeIf is set.
                if (item.authorLikeIf) {
                    // 非作品作者回复的，判断是否有作者赞
                    View.VISIBLE
                } else {
                    // 非作品作者回复的，没有有作者赞
                    View.GONE
                }
            }
    }

    /**
     * Ids follow position, not content: inserting a row changes the id of every row after it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
