/*
 * Renders a chat history between the user and a merchant as a RecyclerView list, one row per
 * CustomerMessage. getItemViewType picks a row type from each message's chatType, overriding it
 * when abnormalContent is set. onCreateViewHolder inflates a matching layout and holder class, and
 * onBindViewHolder fills it by type. Every bind first runs setCommon for the timestamp, portrait
 * and alignment, then fills the type's own content, usually decoding JSON from the message's
 * content field. Clicks are reported through the optional actionEvent callback. List updates go
 * through ListAdapter with MsgDiffCallback, so callers submit whole lists rather than changing
 * items in place.
 */
package com.aldafen.ssm.module.message.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.fresco.helper.utils.DensityUtil
import com.ruffian.library.widget.RImageView
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.constant.Constants.GoodsType
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.ChatFixedImageView
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.message.R
import com.aldafen.ssm.module.message.databinding.MessageItemCustomerMsgBaseBinding
import com.aldafen.ssm.module.message.databinding.MessageItemCustomerMsgImageBinding
import com.aldafen.ssm.module.message.databinding.MessageItemCustomerMsgOrderBinding
import com.aldafen.ssm.module.message.databinding.MessageItemCustomerMsgVideoBinding
import com.aldafen.ssm.module.message.di.bean.CustomerMessage
import com.aldafen.ssm.module.message.di.bean.CustomerMessageVideo
import com.aldafen.ssm.module.message.di.bean.CustomerMsgOrder

import io.rong.imkit.picture.tools.ScreenUtils
import io.rong.imkit.utils.RongDateUtils

/**
 * Holds no message state of its own beyond currentList; submitList replaces the data and
 * MsgDiffCallback decides which rows rebind.
 */
class MessageCustomerMsgAdapter : ListAdapter<CustomerMessage, BaseViewHolder>(MsgDiffCallback) {

    /**
     * Receives avatar, image, video and order clicks; when null, clicks are silently ignored.
     */
    var actionEvent: ActionEvent? = null


    /**
     * A message with non-empty abnormalContent always maps to the ILLEGAL row, whatever its
     * chatType, so flagged content never renders as an image, video or order.
     */
    override fun getItemViewType(position: Int): Int {
        currentList.getOrNull(position)?.let {
            return if (!it.abnormalContent.isNullOrEmpty()) CustomerMessage.ChatType.ILLEGAL.type
            else it.chatType
        }
        // Reached only for a position outside currentList; -1 matches none of the ChatType values
        // and therefore falls through to UnknowVH.
        return -1
    }

    /**
     * TEXT, ILLEGAL and any unrecognised type all share the base layout, so they must keep the
     * same view ids (rc_content, rc_text, rc_time, portraits, rc_layout).
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        val holder = if (viewType == CustomerMessage.ChatType.TEXT.type) {
            TextVH(MessageItemCustomerMsgBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
        } else if (viewType == CustomerMessage.ChatType.IMAGE.type) {
            ImageVH(
                MessageItemCustomerMsgImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root
            )
        } else if (viewType == CustomerMessage.ChatType.VIDEO.type) {
            VideoVH(
                MessageItemCustomerMsgVideoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root
            )
        } else if (viewType == CustomerMessage.ChatType.ORDER.type) {
            OrderVH(
                MessageItemCustomerMsgOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            )
        } else if (viewType == CustomerMessage.ChatType.ILLEGAL.type) {
            IllegalVH(MessageItemCustomerMsgBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
        } else {
            // Any chatType not listed above, including the -1 from getItemViewType, gets a holder
            // that shows a fixed notice instead of the content.
            UnknowVH(MessageItemCustomerMsgBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
        }
        return holder
    }

    /**
     * Holders are recycled, so every branch must set or reset each view it touches; otherwise a
     * row can keep a previous message's image, size or click listener.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val context = holder.itemView.context
        // The holder's current binding position is used instead of the position argument, and the
        // same index is passed on to setCommon and to click callbacks.
        val adapterPosition = holder.bindingAdapterPosition
        val item = getItem(adapterPosition)

        // Sides are decided by comparing the sender id with the logged-in user id as a string; a
        // true result puts the message on the right.
        val isSender = item.senderUserId == SpManager.userId().toString()

        when (holder) {
            is TextVH -> {
                setCommon(holder, item, adapterPosition, isSender)
                holder.setBackgroundResource(
                    R.id.rc_content,
                    if (isSender) R.drawable.rc_ic_bubble_right else R.drawable.rc_ic_bubble_left
                )
                holder.setTextColor(
                    R.id.rc_text,
                    if (isSender)
                        ThemeKtx.getThemeColor(context, R.attr.skin_text_msg_text_sender)
                    else
                        ThemeKtx.getThemeColor(context, R.attr.skin_text_msg_text_receiver)
                )
                // setDirection requires rc_text's parent to be a ConstraintLayout, because it
                // casts the layout params.
                val rcText = holder.getView<TextView>(R.id.rc_text)
                rcText.text = item.content
                setDirection(rcText, isSender)
            }

            is ImageVH -> {
                setCommon(holder, item, adapterPosition, isSender)
                val rcImage = holder.getView<ChatFixedImageView>(R.id.rc_image)
                // content is expected to be a JSON ImageX; a null result takes the broken-image
                // branch below.
                val imageBody = GsonUtils.get().fromJson(item.content, ImageX::class.java)
                rcImage.setBlockLayout(true)
                if (imageBody != null) {
                    // The captured adapterPosition is the position at bind time and is passed
                    // unchanged to openImage.
                    rcImage.setOnSingleClickListener {
                        actionEvent?.openImage(imageBody, adapterPosition)
                    }
                    // A translucent rounded rectangle with the same 12dp radius as the loaded
                    // image, shown until the bitmap arrives.
                    val placeholder = GradientDrawable().apply {
                        setColor(Color.parseColor("#1AFFFFFF"))
                        cornerRadius = ScreenUtils.dip2px(context, 12f).toFloat()
                    }
                    // 取 imageContent 的宽高
                    val rcContent = holder.getView<View>(R.id.rc_content)
                    // Sizes the bubble from the image's declared width and height rather than the
                    // downloaded bitmap, so the row has its final size before loading finishes.
                    val measuredLayoutParams =
                        measureLayoutParams(
                            rcContent.context,
                            imageBody.width.toFloat(),
                            imageBody.height.toFloat()
                        )
                    val layoutParams = rcContent.layoutParams
                    // Layout params are reassigned only when the size actually changes, which
                    // avoids a layout request on every rebind of an unchanged row.
                    if (layoutParams.width != measuredLayoutParams.x || layoutParams.height != measuredLayoutParams.y) {
                        layoutParams.height = measuredLayoutParams.y
                        layoutParams.width = measuredLayoutParams.x
                        rcContent.layoutParams = layoutParams
                    }
                    // The bitmap is cropped and rounded at exactly the measured bubble size, so
                    // Glide decodes no larger than needed.
                    val requestOptions = RequestOptions.bitmapTransform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(ScreenUtils.dip2px(context, 12f))
                        )
                    ).override(measuredLayoutParams.x, measuredLayoutParams.y)
                    // The error drawable differs by side, and the listener returns false so Glide
                    // still applies the placeholder, result or error drawable itself.
                    Glide.with(rcImage)
                        .load(imageBody.url)
                        .dontAnimate()
                        .placeholder(placeholder)
                        .error(
                            if (isSender)
                                R.drawable.rc_send_thumb_image_broken
                            else R.drawable.rc_received_thumb_image_broken
                        )
                        .apply(requestOptions)
                        .listener(ImageLoadListener())
                        .into(rcImage)
                } else {
                    // Cancelling any earlier request keeps a recycled view from later receiving a
                    // previous message's image.
                    Glide.with(rcImage).clear(rcImage)
                    // Clears a click listener left over from an earlier bind, so a broken image
                    // opens nothing.
                    rcImage.setOnClickListener(null)
                    val rcContent = holder.getView<View>(R.id.rc_content)
                    val layoutParams = rcContent.layoutParams
                    // Without a decodable body the bubble falls back to a fixed 35dp square
                    // holding the broken-image icon.
                    layoutParams.height = ScreenUtils.dip2px(rcContent.context, 35f)
                    layoutParams.width = ScreenUtils.dip2px(rcContent.context, 35f)
                    rcContent.layoutParams = layoutParams
                    rcImage.setImageResource(R.drawable.rc_send_thumb_image_broken)
                }
            }

            is VideoVH -> {
                setCommon(holder, item, adapterPosition, isSender)

                // Visibility is forced on for every bind, since a recycled holder's earlier state
                // is unknown.
                holder.setVisible(R.id.rc_sight_thumb, true)
                var videosCover: String? = null
                var point: Point? = null
                // The old listener is removed first; a new one is attached only when the content
                // parses.
                holder.getView<View>(R.id.rc_sight_thumb).setOnClickListener(null)
                // Gson runs only when fastjson accepts the content as a JSON object, and the try
                // block absorbs any remaining parse or null failure.
                if (JSONObject.isValidObject(item.content)) {
                    try {
                        val bean = GsonUtils.get().fromJson(item.content, CustomerMessageVideo::class.java)
                        // The cover URL and its size both come from videoImage; either can stay
                        // null, which selects the fallback branch.
                        videosCover = bean?.videoImage?.url
                        holder.getView<View>(R.id.rc_sight_thumb).setOnSingleClickListener {
                            bean?.videoImage?.let { actionEvent?.openVideo(it, adapterPosition) }
                        }
                        if (bean != null) {
                            // Reads bean.videoImage without a null check, so a missing videoImage
                            // throws here and the catch below leaves point null.
                            point = Point(bean.videoImage.width, bean.videoImage.height)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                val rcSightThumb = holder.getView<ChatFixedImageView>(R.id.rc_sight_thumb)
                val coverUrl = videosCover
                // Both a cover URL and a size are needed to draw the thumbnail; lacking either
                // shows the 35dp broken placeholder instead.
                if (coverUrl != null && point != null) {

                    val rcSightTag = holder.getView<ImageView>(R.id.rc_sight_tag)

                    // With a single view from getView this check passes; the early return would
                    // skip the rest of the bind.
                    if (!checkViewsValid(rcSightThumb)) {
                        return
                    }

                    rcSightThumb.setBlockLayout(true)

                    val rcMessage = holder.getView<View>(R.id.rc_message)
                    // Unlike the image row, this resizes rc_message rather than rc_content, using
                    // the cover's declared size.
                    val measuredLayoutParams =
                        measureLayoutParams(context, point.x.toFloat(), point.y.toFloat())
                    val layoutParams = rcMessage.layoutParams
                    if (layoutParams.width != measuredLayoutParams.x || layoutParams.height != measuredLayoutParams.y) {
                        layoutParams.height = measuredLayoutParams.y
                        layoutParams.width = measuredLayoutParams.x
                        rcMessage.layoutParams = layoutParams

                    }
                    // The cover uses the same center-crop, 12dp corner and override pipeline as
                    // image messages, with the video listener passed through unchanged.
                    Glide.with(context)
                        .load(coverUrl)
                        .apply(
                            RequestOptions.bitmapTransform(
                                MultiTransformation(
                                    CenterCrop(),
                                    RoundedCorners(ScreenUtils.dip2px(context, 12f))
                                )
                            )
                                .override(measuredLayoutParams.x, measuredLayoutParams.y)
                        )
                        .dontAnimate()
                        .listener(VideoLoadListener())
                        .into(rcSightThumb)

                } else {

                    // Cancels any pending cover load so a recycled thumbnail isn't overwritten
                    // after the fallback icon is set.
                    Glide.with(context).clear(rcSightThumb)
                    val rcContent = holder.getView<ImageView>(R.id.rc_sight_thumb)
                    val layoutParams = rcContent.layoutParams
                    // Shrinks the thumbnail to a 35dp square; the success branch above resizes
                    // rc_message instead.
                    layoutParams.height = ScreenUtils.dip2px(rcContent.context, 35f)
                    layoutParams.width = ScreenUtils.dip2px(rcContent.context, 35f)
                    rcContent.layoutParams = layoutParams
                    rcSightThumb.setImageResource(R.drawable.rc_send_thumb_image_broken)
                }
            }

            is OrderVH -> {
                setCommon(holder, item, adapterPosition, isSender)

                try {
                    // Any failure here, whether bad JSON, a null body or a missing field, jumps to
                    // the catch, which blanks the whole card.
                    val body = GsonUtils.get().fromJson(item.content, CustomerMsgOrder::class.java)
                    Glide.with(context)
                        .load(body.images.getOrNull(0)?.url)
                        .into(holder.getView<ImageView>(R.id.iv_image))
                    holder.setText(R.id.tv_name, body.name)
                    holder.setText(R.id.tv_price, body.price.toString())
                    holder.setText(R.id.tv_speci, body.firstSkuName)
                    // The count is shown with an x prefix, for example 3 becomes x3.
                    holder.setText(R.id.tv_count, "x" + body.count)
                    val goodsType = body.type
                    // Maps the goods type to its label; any type outside the five listed gets a
                    // fixed default label.
                    holder.setText(
                        R.id.tv_tag,
                        if (goodsType == GoodsType.FLASH_SALE.type) {
                            GoodsType.FLASH_SALE.desc
                        } else if (goodsType == GoodsType.SEGMENTED_TIMING.type) {
                            GoodsType.SEGMENTED_TIMING.desc
                        } else if (goodsType == GoodsType.DUTCH_STYLE.type) {
                            GoodsType.DUTCH_STYLE.desc
                        } else if (goodsType == GoodsType.AUCTION_GOODS.type) {
                            GoodsType.AUCTION_GOODS.desc
                        } else if (goodsType == GoodsType.ANTI_BIDDING.type) {
                            GoodsType.ANTI_BIDDING.desc
                        } else {
                            "爆款商品"
                        }
                    )

                    // The card opens the order by its id; the catch branch below removes this
                    // listener again.
                    holder.getView<View>(R.id.cl_card).setOnSingleClickListener {
                        actionEvent?.openOrder(body.orderId)
                    }
                } catch (e: Exception) {
                    // Every field is blanked so a recycled card shows nothing from an earlier
                    // order.
                    e.printStackTrace()
                    Glide.with(context).clear(holder.getView<ImageView>(R.id.iv_image))
                    holder.setText(R.id.tv_name, "")
                    holder.setText(R.id.tv_price, "")
                    holder.setText(R.id.tv_speci, "")
                    holder.setText(R.id.tv_count, "")
                    holder.setText(R.id.tv_tag, "")
                    holder.getView<View>(R.id.cl_card).setOnClickListener(null)
                }
            }


            is UnknowVH, is IllegalVH -> {
                // Unknown and illegal rows share the base layout and differ only in bubble style
                // and text source.
                setCommon(holder, item, adapterPosition, isSender)

                // Illegal rows use one bubble and color on both sides; unknown rows keep the
                // normal left/right styling.
                if (holder is IllegalVH) {
                    holder.setBackgroundResource(R.id.rc_content, R.drawable.rc_ic_bubble_illegal)
                    holder.setTextColor(R.id.rc_text, ThemeKtx.getThemeColor(context, R.attr.skin_text_msg_illegal))
                } else {
                    holder.setBackgroundResource(
                        R.id.rc_content,
                        if (isSender) R.drawable.rc_ic_bubble_right else R.drawable.rc_ic_bubble_left
                    )
                    holder.setTextColor(
                        R.id.rc_text,
                        if (isSender)
                            ThemeKtx.getThemeColor(context, R.attr.skin_text_msg_text_sender)
                        else
                            ThemeKtx.getThemeColor(context, R.attr.skin_text_msg_text_receiver)
                    )
                }

                val rcText = holder.getView<TextView>(R.id.rc_text)
                if (holder is UnknowVH) {
                    // Unknown types show a fixed notice instead of the raw content.
                    rcText.text = "当前版本不支持展示该内容"
                } else {
                    // Illegal rows show abnormalContent, which getItemViewType has already checked
                    // is non-empty.
                    rcText.text = item.abnormalContent
                }
                setDirection(rcText, isSender)
            }
        }
    }


    /**
     * Fills the parts shared by every row type: timestamp, portraits, avatar image, row alignment
     * and avatar click.
     */
    private fun setCommon(holder: BaseViewHolder, message: CustomerMessage, position: Int, isSender: Boolean) {
        val context = holder.itemView.context

        //显示时间
        val conversationFormatDate = RongDateUtils.getConversationFormatDate(message.msgTime, context)
        holder.setText(R.id.rc_time, conversationFormatDate)
        // The first row in the list always shows its time, since there is no earlier message to
        // compare with.
        if (holder.absoluteAdapterPosition == 0) {
            holder.setVisible(R.id.rc_time, true)
        } else {
            // 消息所在条目和上一个条目的时间之差 > 180, 显示时间
            currentList.getOrNull(position - 1)?.let {
                // If there is no item at position - 1, the time is hidden.
                if (RongDateUtils.isShowChatTime(context, message.msgTime, it.msgTime, 180)) {
                    holder.setVisible(R.id.rc_time, true)
                } else {
                    holder.setVisible(R.id.rc_time, false)
                }
            } ?: holder.setVisible(R.id.rc_time, false)
        }

        // 显示/隐藏头像， 左/右头像
        holder.setVisible(R.id.rc_left_portrait, !isSender)
        holder.setVisible(R.id.rc_right_portrait, isSender)

        val rcPortrait = holder.getView<ImageView>(if (isSender) R.id.rc_right_portrait else R.id.rc_left_portrait)
        // When the sender is the message's own user, that user's avatar is shown; otherwise the
        // merchant logo is loaded, so merchantsLogo must be non-null there.
        if (message.userId == message.senderUserId) {
            Glide.with(context)
                .load(message.avatar)
                .circleCrop()
                .into(rcPortrait)
        } else {
            Glide.with(context)
                .load(message.merchantsLogo.url)
                .circleCrop()
                .into(rcPortrait)

        }
        // 消息方向
        val rcLayout = holder.getView<LinearLayout>(R.id.rc_layout)
        // Right-aligns sent rows and left-aligns received rows inside rc_layout, pairing with the
        // portrait visibility set above.
        rcLayout.gravity =
            if (isSender) Gravity.END or Gravity.RIGHT
            else Gravity.START or Gravity.LEFT

        // 点击头像事件
        rcPortrait.setOnSingleClickListener {
            // The listener is attached on both sides, but only a tap on the other party's portrait
            // reports avatarClick.
            if (!isSender) {
                actionEvent?.avatarClick()
            }
        }
    }

    /**
     * Anchors a view to one side of its ConstraintLayout parent: sent messages to the end,
     * received to the start, clearing the opposite constraint so the two never pull against each
     * other.
     */
    private fun setDirection(view: View, isSender: Boolean) {
        // The cast throws ClassCastException if the view's parent isn't a ConstraintLayout.
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        if (isSender) {
            layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
        }
        view.layoutParams = layoutParams
    }

    /**
     * Callbacks for user actions; positions are the binding positions captured when the row was
     * bound.
     */
    interface ActionEvent {
        fun avatarClick()
        fun openImage(image: ImageX, position: Int)

        /**
         * Receives the video's cover ImageX from the parsed body, not a separate video object.
         */
        fun openVideo(video: ImageX, position: Int)

        /**
         * Called with the orderId decoded from the order message's JSON.
         */
        fun openOrder(orderId: String)
    }


    /**
     * Rows are matched by message id and rebound only when the old and new messages are not equal.
     */
    object MsgDiffCallback : DiffUtil.ItemCallback<CustomerMessage>() {
        override fun areItemsTheSame(oldItem: CustomerMessage, newItem: CustomerMessage) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: CustomerMessage, newItem: CustomerMessage) = oldItem == newItem
    }

    /**
     * Both callbacks return false, so Glide goes on to apply the loaded or error drawable to the
     * target itself.
     */
    private class ImageLoadListener : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ): Boolean = false

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean = false
    }

    /**
     * Same pass-through behaviour as ImageLoadListener, used for video covers.
     */
    private class VideoLoadListener : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ): Boolean = false

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean = false
    }

    /**
     * Resizes a view straight from a drawable's intrinsic size and returns nothing; a null view is
     * ignored.
     */
    private fun measureLayoutParams(
        view: View?,
        drawable: Drawable,
    ) {
        if (view == null) return
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        // For a 400x200 drawable the ratio is 2, so the width becomes 165dp and the height half of
        // that.
        val ratio = width.toFloat() / height
        val maxWidth: Int
        val maxHeight: Int
        // Only landscape images keep their aspect ratio; square and portrait ones all get the same
        // fixed 165x219dp box.
        if (ratio > 1) {
            maxWidth = ScreenUtils.dip2px(view.context, 165f)
            maxHeight = (maxWidth / ratio).toInt()
        } else {
            maxHeight = ScreenUtils.dip2px(view.context, 219f)
            maxWidth = ScreenUtils.dip2px(view.context, 165f)
        }
        val layoutParams = view.layoutParams
        layoutParams.height = maxHeight
        layoutParams.width = maxWidth
        view.layoutParams = layoutParams
    }

    /**
     * Returns the bubble size in pixels for a given image size. For 300x150 the ratio is 2, so at
     * a density of 2 this gives 330x165; for 150x300 it gives the fixed 330x438.
     */
    private fun measureLayoutParams(
        context: Context?,
        width: Float,
        height: Float,
    ): Point {
        // A null context or a zero dimension gives 200x200 raw pixels, not dp, which also keeps
        // the division below from producing infinity or NaN.
        if (context == null || width == 0f || height == 0f) return Point(200, 200)
        val ratio = width.toFloat() / height
        val maxWidth: Int
        val maxHeight: Int
        // Landscape only: the width is fixed at 165dp and the height derives from the ratio, so
        // tall images are never taller than 219dp.
        if (ratio > 1) {
            maxWidth = ScreenUtils.dip2px(context, 165f)
            maxHeight = (maxWidth / ratio).toInt()
        } else {
            maxHeight = ScreenUtils.dip2px(context, 219f)
            maxWidth = ScreenUtils.dip2px(context, 165f)
        }
        return Point(maxWidth, maxHeight)
    }

    /**
     * Returns true only when at least one view is passed and none is null.
     */
    protected fun checkViewsValid(vararg views: View?): Boolean {
        if (views.isNullOrEmpty()) return false
        for (view in views) {
            if (view == null) return false
        }
        return true
    }

    /**
     * The id is the list position, so it follows where a row sits rather than which message it
     * holds.
     */
    override fun getItemId(position: Int) = position.toLong()


    class TextVH(view: View) : BaseViewHolder(view)
    class ImageVH(view: View) : BaseViewHolder(view)
    /**
     * Same sizing rule as measureLayoutParams, but it also sets how the thumbnail is scaled and
     * rounded.
     */
    class VideoVH(view: View) : BaseViewHolder(view) {
        fun measureLayoutParams(
            view: RImageView,
            readyButton: ImageView?,
            drawable: Drawable,
        ): RImageView {
            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight
            val ratio = width.toFloat() / height
            val maxWidth: Int
            val maxHeight: Int
            // Landscape covers are fitted inside without cropping and with square corners; others
            // are center-cropped with 12dp corners.
            if (ratio > 1) {
                maxWidth = ScreenUtils.dip2px(view.context, 165f)
                maxHeight = (maxWidth / ratio).toInt()
                view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                view.setCorner(DensityUtil.dip2px(view.context, 0f))
            } else {
                maxHeight = ScreenUtils.dip2px(view.context, 219f)
                maxWidth = ScreenUtils.dip2px(view.context, 165f)
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                view.setCorner(DensityUtil.dip2px(view.context, 12f))
            }
            val layoutParams = view.layoutParams
            layoutParams.height = maxHeight
            layoutParams.width = maxWidth
            view.layoutParams = layoutParams
            return view
        }

    }

    class OrderVH(view: View) : BaseViewHolder(view)
    class UnknowVH(view: View) : BaseViewHolder(view)
    class IllegalVH(view: View) : BaseViewHolder(view)
}
