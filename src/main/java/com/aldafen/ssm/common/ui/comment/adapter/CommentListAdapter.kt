/*
 * Shows a list of comments in a RecyclerView: first-level and second-level rows, plus a single
 * placeholder row while the list is empty and emptyViewEnabled is true. getItemCount and
 * getItemViewType decide whether position 0 is the placeholder or a real item. onBindViewHolder
 * fills each comment row and sends its clicks to commentAdapterListener. Each click passes the
 * item and its current index in _items. The add and remove methods change _items, then notify
 * RecyclerView. They fall back to notifyDataSetChanged whenever the list becomes empty or stops
 * being empty, because the placeholder row then appears or disappears.
 */
package com.aldafen.ssm.common.ui.comment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.utils.SpanCommentUtil
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx.getThemeColor

/**
 * ownerId is compared with each comment's fromUser.userId to show the author mark and to hide the
 * author-liked tag.
 */
class CommentListAdapter(var ownerId: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every callback gets the item and the index found by indexOf when the click happens, not the
     * position at bind time.
     */
    interface CommentAdapterListener {
        //点赞
        fun onLike(item: FirstContent, position: Int)
        //回复
        fun onReply(item: FirstContent, position: Int)
        //删除
        fun onDel(item: FirstContent, position: Int)
        //展开
        fun onExpand(item: FirstContent, position: Int)

        //查看大图
        fun onImagePre(item: FirstContent, position: Int)
    }

    /**
     * Holds the items that are shown; while it is empty, position 0 can only be the placeholder
     * row.
     */
    private val _items = mutableListOf<FirstContent>()

    //监听
    var commentAdapterListener: CommentAdapterListener? = null

    //长按拦截
    var onItemLongClickListener: ((Int) -> Boolean)? = null

    /**
     * Read-only view of _items, so it reflects later changes.
     */
    val data: List<FirstContent> get() = _items

    /**
     * The two comment types must match the values stored in FirstContent.viewType, otherwise
     * onCreateViewHolder throws.
     */
    companion object {
        const val TYPE_EMPTY = 0
        const val TYPE_COMMENT_ONE_LEVEL = 1
        const val TYPE_COMMENT_TWO_LEVEL = 2
    }

    /**
     * 是否启用空状态视图
     */
    var emptyViewEnabled: Boolean = true
        set(value) {
            // Compares whether the placeholder is shown before and after the change. With no
            // items, changing true to false gives wasEmpty=true and isEmpty=false, so row 0 is
            // removed. With items present, both are false and nothing is notified.
            if (field == value) return
            val wasEmpty = _items.isEmpty() && field
            field = value
            val isEmpty = _items.isEmpty() && field

            when {
                !wasEmpty && isEmpty -> notifyItemInserted(0)
                wasEmpty && !isEmpty -> notifyItemRemoved(0)
                wasEmpty && isEmpty -> notifyItemChanged(0)
            }
        }

    /**
     * 空状态文本
     */
    var emptyText: String = "暂无数据"

    /**
     * Example: no items with the flag on gives 1 row (the placeholder); with the flag off it gives
     * 0 rows; 5 items give 5 rows.
     */
    override fun getItemCount() = when {
        _items.isNotEmpty() -> _items.size
        emptyViewEnabled -> 1
        else -> 0
    }

    /**
     * When the list is empty, the only position that can be asked for is 0, and it is the
     * placeholder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (_items.isEmpty()) TYPE_EMPTY else _items[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val vaView: View
        when (viewType) {
            TYPE_EMPTY -> {
                vaView = inflater.inflate(
                    R.layout.common_layout_comment_empty,
                    parent, false
                )
                // Replaces the inflated layout params to fix the placeholder at full width and the
                // dp_200 dimension in height.
                val height =
                    parent.context.resources.getDimensionPixelSize(R.dimen.dp_200)
                vaView.layoutParams =
                    ViewGroup.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        height
                    )
                return EmptyViewHolder(vaView)
            }

            TYPE_COMMENT_ONE_LEVEL -> {
                vaView = inflater.inflate(
                    R.layout.common_comment_item_one_level,
                    parent, false
                )
                // Both comment levels use the same view-less holder; bindComment finds the views
                // by id on every bind.
                return CommentViewHolder(vaView)
            }

            TYPE_COMMENT_TWO_LEVEL -> {
                vaView = inflater.inflate(
                    R.layout.common_comment_item_two_level,
                    parent, false
                )
                return CommentViewHolder(vaView)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EmptyViewHolder -> bindEmpty(holder)
            is CommentViewHolder -> bindComment(holder, position)
        }
    }

    private fun bindEmpty(holder: EmptyViewHolder) {
        holder.tvEmpty.text = emptyText
    }

    /**
     * Every visibility and listener is set on every bind because holders are recycled between rows
     * of different state.
     */
    private fun bindComment(holder: CommentViewHolder, position: Int) {
        val content = _items[position]
        val context = holder.itemView.context

        //长按
        holder.itemView.setOnLongClickListener {
            // The position is looked up at click time so it stays right after inserts or removes;
            // it is -1 if the item has left the list. Without a listener the long click is not
            // consumed.
            onItemLongClickListener?.invoke(_items.indexOf(content)) ?: false
        }

        //子评论
        if (content.viewType == TYPE_COMMENT_TWO_LEVEL) {
            val clComment =
                holder.itemView.findViewById<ConstraintLayout>(R.id.cl_comment)
            // With showExpandOnly, the comment body is hidden and only the expand row can show.
            clComment.visibility = if (content.showExpandOnly == true) View.GONE else View.VISIBLE
            //展开层
            val clExpand =
                holder.itemView.findViewById<ConstraintLayout>(R.id.cl_expand)
            clExpand.gone()
            // The expand row appears only for a count above 1. The label counts one less, e.g.
            // expandReplyCount 4 reads "展开3条回复", unless showExpandMoreOnly asks for the fixed
            // text.
            if (content.expandReplyCount > 1) {
                clExpand.visible()
                holder.itemView.findViewById<TextView>(R.id.tv_expand).text =
                    if (content.showExpandMoreOnly == true)
                        "展开更多"
                    else "展开${content.expandReplyCount - 1}条回复"
                clExpand.singleClickListener {
                    commentAdapterListener?.onExpand(content, _items.indexOf(content))
                }
            }
            val imgArrow =
                holder.itemView.findViewById<ImageView>(R.id.img_reply_arrow)
            imgArrow.gone()
            val tvReplyUser =
                holder.itemView.findViewById<TextView>(R.id.tv_reply_user)
            tvReplyUser.gone()
            // The reply target is shown only when toUser exists and the parent is not the root,
            // meaning this is a reply to another reply.
            if (content.toUser != null && content.parentCommentId != content.rootCommentId) {
                //回复层
                tvReplyUser.text =
                    UserRemarkManager.getDisplayName(content.toUser.userId.toLong(), content.toUser.nickname)
                imgArrow.visible()
                tvReplyUser.visible()
                tvReplyUser.singleClickListener {
                    aRouterJumpUserHome(content.toUser.userId)
                }
            }

            //一级评论
        } else if (content.viewType == TYPE_COMMENT_ONE_LEVEL) {
            val vHotBG =
                holder.itemView.findViewById<View>(R.id.v_hot_bg)
            // The hot background is set both ways so a recycled row does not keep it.
            if (content.isHotComment == true)
                vHotBG.visible() else vHotBG.gone()
        }

        //作者
        holder.itemView.findViewById<TextView>(R.id.tv_author).text =
            UserRemarkManager.getDisplayName(content.fromUser.userId.toLong(), content.fromUser.nickname)
        //作者标记
        holder.itemView.findViewById<ImageView>(R.id.img_author_mark).visibility =
            if (content.fromUser.userId == ownerId) View.VISIBLE else View.GONE
        //内容
        val tvComment =
            holder.itemView.findViewById<TextView>(R.id.tv_comment_content)
        // Hot-tag comments use commentConvertContent; all others use convertContent. Both get the
        // theme action colour.
        if (content.comment.isNullOrEmpty()) tvComment.gone()
        else {
            tvComment.visible()
            if (content.isHotCommentForTag) {
                SpanCommentUtil.commentConvertContent(
                    tvComment, content.comment,
                    context.getThemeColor(R.attr.skin_text_action_temp)
                )
            } else {
                SpanCommentUtil.convertContent(
                    tvComment, content.comment,
                    false, context.getThemeColor(R.attr.skin_text_action_temp)
                )
            }
        }
        //头像
        val imgAvatar =
            holder.itemView.findViewById<ImageView>(R.id.img_avatar)
        // The avatar is loaded with a circular crop; clicking it opens that user's home.
        Glide.with(context).load(content.fromUser.avatar).circleCrop().into(imgAvatar)
        imgAvatar.singleClickListener {
            aRouterJumpUserHome(content.fromUser.userId)
        }
        holder.itemView.findViewById<TextView>(R.id.tv_author)
            .singleClickListener {
                // Tapping the author name reuses the avatar click, so both lead to the same user.
                imgAvatar.callOnClick()
            }
        //图片
        val imgPic = holder.itemView.findViewById<ImageView>(R.id.img_comment_pic)
        // Made visible first, then hidden in the else branch, so recycled rows are reset either
        // way.
        imgPic.visible()
        if (content.image != null && !content.image?.url.isNullOrEmpty()) {
            // The picture is centre-cropped with 8dp rounded corners and a placeholder while it
            // loads.
            Glide.with(context).load(content.image?.url)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(context.dp2px(8f))))
                .placeholder(R.mipmap.img_common_comment_placeholder)
                .into(imgPic)
            imgPic.singleClickListener {
                commentAdapterListener?.onImagePre(content, _items.indexOf(content))
            }
        } else imgPic.gone()
        //删除
        val tvDel = holder.itemView.findViewById<TextView>(R.id.tv_del)
        tvDel.gone()
        // The delete action is offered only when the comment's author is the logged-in user from
        // SpManager.
        if (content.fromUser.userId == SpManager.userId()) {
            //自己的评论
            tvDel.visible()
            tvDel.singleClickListener {
                commentAdapterListener?.onDel(content, _items.indexOf(content))
            }
        }
        //点赞
        val likes = holder.itemView.findViewById<TextView>(R.id.tv_like)
        likes.text =
            if (content.likes > 0) AppUtils.formatNumber(content.likes) else "点赞"
        val imgLike = holder.itemView.findViewById<ImageView>(R.id.img_like)
        // The selected state drives the liked or unliked look of the icon.
        imgLike.isSelected = content.likeIf
        //时间
        holder.itemView.findViewById<TextView>(R.id.tv_time).text =
            content.publishTime + "·" + if (content.city.isNullOrEmpty()) "未知" else content.city
        //作者点赞
        val tvAuthorLike = holder.itemView.findViewById<TextView>(R.id.tv_author_like)
        // The author-liked tag is hidden on the owner's own comments.
        tvAuthorLike.visibility =
            if (content.fromUser.userId != ownerId && content.authorLikeIf) View.VISIBLE else View.GONE

        //赞
        holder.itemView.findViewById<View>(R.id.img_like).singleClickListener {
            commentAdapterListener?.onLike(content, _items.indexOf(content))
        }
        holder.itemView.findViewById<View>(R.id.tv_like).singleClickListener {
            commentAdapterListener?.onLike(content, _items.indexOf(content))
        }
        //回复
        holder.itemView.findViewById<View>(R.id.tv_reply)
            .singleClickListener {
                commentAdapterListener?.onReply(content, _items.indexOf(content))
            }

    }

    /**
     * 设置数据（覆盖）
     */
    fun setData(list: List<FirstContent>?) {
        // A null or empty list just clears; either way the whole list refreshes.
        _items.clear()

        if (!list.isNullOrEmpty()) {
            _items.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * 清空
     */
    fun clear() {
        _items.clear()
        notifyDataSetChanged()
    }

    /**
     * 添加单个数据
     */
    fun addData(item: FirstContent) {
        // Going from empty to one item replaces the placeholder row, which a single insert would
        // miscount, so the whole list refreshes.
        val wasEmpty = _items.isEmpty()
        _items.add(item)

        if (wasEmpty) {
            notifyDataSetChanged()
        } else {
            notifyItemInserted(_items.size - 1)
        }
    }

    /**
     * 在指定位置添加数据
     */
    fun addData(position: Int, item: FirstContent) {
        val wasEmpty = _items.isEmpty()
        // On an empty list the given position is ignored and the item goes to 0.
        val insertPos = if (wasEmpty) 0 else position
        _items.add(insertPos, item)

        if (wasEmpty) {
            notifyDataSetChanged()
        } else {
            notifyItemInserted(insertPos)
        }
    }

    /**
     * 在尾部加入数据
     */
    fun addAll(list: List<FirstContent>) {
        val wasEmpty = _items.isEmpty()
        // The range starts at the old size. Example: 5 items plus 3 new ones notify an insert of 3
        // at position 5.
        val startPos = _items.size
        _items.addAll(list)

        if (wasEmpty) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(startPos, list.size)
        }
    }

    /**
     * 在指定位置插入数据
     */
    fun addAll(position: Int, list: List<FirstContent>) {
        val wasEmpty = _items.isEmpty()
        // position must lie in 0..size, otherwise MutableList.addAll throws.
        _items.addAll(position, list)

        if (wasEmpty) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(position, list.size)
        }
    }

    /**
     * 移除指定位置的数据
     */
    fun removeAt(position: Int) {
        // Positions out of range are ignored without an error.
        if (position >= 0 && position < _items.size) {
            _items.removeAt(position)
            // Removing the last item lets the placeholder reappear, so the whole list refreshes.
            if (_items.isEmpty()) {
                notifyDataSetChanged()
            } else {
                notifyItemRemoved(position)
            }
        }
    }

    /**
     * 移除指定元素
     */
    fun removeAll(elements: Collection<FirstContent>) {
        // Items are matched by equality, and the list always fully refreshes, even if nothing was
        // removed.
        _items.removeAll(elements)
        notifyDataSetChanged()
    }

    /**
     * 根据索引获取数据
     */
    fun getItem(position: Int): FirstContent {
        // Throws for any index outside _items, including position 0 while only the placeholder is
        // shown.
        return _items[position]
    }

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Caches the title view that bindEmpty writes emptyText into.
         */
        val tvEmpty: TextView = itemView.findViewById(R.id.tv_empty_title)
    }

    class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
