/*
 * Binds each share feed entry to one card row. The card has a cover picture with rounded top
 * corners, sized from the first image or else the video cover, plus a price strip, a status line,
 * an action button, the description and a preview of submitted works. Because BaseQuickAdapter
 * recycles row views, convert sets visibility, text, alpha and enabled state on every path, so
 * nothing from a previously bound item stays visible. The work count decides which of the
 * top-three group, the fourth and fifth slots and the "more" row appear. The top-three group is
 * filled only after that decision has made it visible, and every creator name shown goes through
 * displayName.
 */
package com.aldafen.ssm.module.share.main.zbj.adapter

import android.graphics.Typeface
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setVisible
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.ScreenUtils
import android.text.SpannableString
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.GradientUtils
import com.aldafen.ssm.common.ui.comment.Creator
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.main.my.bean.ShareInfoStatus
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean

/**
 * Every row inflates share_item_a; the adapter keeps no state of its own, so each bind depends
 * only on the ShareFeedBean passed in.
 */
class ZBJFeedAdapter : BaseQuickAdapter<ShareFeedBean, BaseViewHolder>(R.layout.share_item_a) {
    /**
     * Runs once per bind of a recycled holder, so each view touched here must be set on every
     * branch, not only on the branches that change it.
     */
    override fun convert(holder: BaseViewHolder, item: ShareFeedBean) {

        holder.getView<ShapeableImageView>(R.id.acIv_image).apply {
            val density = context.resources.displayMetrics.density
            // Only the two top corners are rounded; the 12 dp radius is multiplied by the screen
            // density to get pixels.
            val builder = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, 12 * density)
                .setTopRightCorner(CornerFamily.ROUNDED, 12 * density)
                .build()
            shapeAppearanceModel = builder

            // Worked example: on a 1080×2400 screen at density 3, maxHeight is 1200 px and
            // maxWidth is 1080 − 90 = 990 px.
            val maxHeight = ScreenUtils.getScreenHeight(context) / 2
            val maxWidth = ScreenUtils.getScreenWidth(context) - ConvertUtils.dp2px(30f)
            val lp = layoutParams
            // A non-empty image list takes priority, and only its first entry sizes and fills the
            // cover; the video cover is consulted only when there are no images.
            if (!item.images.isNullOrEmpty()) {
                item.images?.get(0)?.let {
                    // Scale factor that stretches the picture to maxWidth. A 500×1000 picture
                    // gives 990 / 500 = 1.98, so fixHeight is 1980.
                    val scale = (maxWidth / it.width.toDouble()).toFloat()
                    val fixHeight = (it.height * scale).toInt()
                    // Height is capped at half the screen; in the example 1980 ≥ 1200, so the view
                    // gets 1200 px and the picture keeps only its width fit.
                    if (fixHeight >= maxHeight) {
                        lp.height = maxHeight
                    } else {
                        lp.height = fixHeight
                    }
                    // Assigning layoutParams back makes the view request a new layout, so the
                    // changed height takes effect.
                    layoutParams = lp
                    Glide.with(this@ZBJFeedAdapter.context).load(it.url).into(this)
                }
            } else {
                // With no images, the video cover is sized by the same scale-and-cap rule as
                // above.
                item.videoInfo?.let {
                    it.image?.let {
                        val scale = (maxWidth / it.width.toDouble()).toFloat()
                        val fixHeight = (it.height * scale).toInt()
                        if (fixHeight >= maxHeight) {
                            lp.height = maxHeight
                        } else {
                            lp.height = fixHeight
                        }
                        layoutParams = lp
                        Glide.with(this@ZBJFeedAdapter.context).load(it.url).into(this)
                    }
                } ?: run {
                    // Clearing cancels any request still pending for this recycled view, so a late
                    // image from an earlier item cannot replace the placeholder.
                    Glide.with(this@ZBJFeedAdapter.context).clear(this)
                    setImageResource(R.drawable.common_skin_img_placeholder_big)
                    // The placeholder collapses the cover to a fixed 48 dp strip instead of a
                    // scaled height.
                    lp.height = ConvertUtils.dp2px(48f)
                    layoutParams = lp
                }
            }

        }
        // The price strip fades left to right from the theme's start color to its end color.
        GradientUtils.setGradient(
            holder.getView<View>(R.id.cl_price),
            ThemeKtx.getThemeColor(context, R.attr.skin_color_home_share_a_gradient_start),
            ThemeKtx.getThemeColor(context, R.attr.skin_color_home_share_a_gradient_end),
            GradientUtils.GradientDirection.LEFT_TO_RIGHT
        )
        // A null budget shows "0" after the currency sign rather than the text "null".
        holder.getView<AppCompatTextView>(R.id.acTv_price).text =
            "￥${item.shareInfoBudgetaryPrice?.toString() ?: "0"}"
        // All four corners of this badge get a 4 dp radius, converted to pixels by density.
        holder.getView<ShapeableImageView>(R.id.shape_white_circle).apply {

            val density = context.resources.displayMetrics.density
            val builder = ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED, 4 * density)
                .build()
            shapeAppearanceModel = builder
        }

        holder.getView<AppCompatTextView>(R.id.acTv_status).apply {
            // For a published or selecting share, the badge is hidden and the status text may
            // carry the remaining description after a middle dot.
            if (item.shareInfoStatus == ShareInfoStatus.PUBLISED.code ||
                item.shareInfoStatus == ShareInfoStatus.SELECTING.code
            ) {
                gone(holder.getView<ShapeableImageView>(R.id.shape_white_circle))
                // Both null and empty remainDesc show the status description alone, so no dangling
                // dot appears.
                if (item.remainDesc.isNullOrEmpty()) {
                    text = item.shareInfoStatusDesc
                } else {
                    text = "${item.shareInfoStatusDesc}·${item.remainDesc}"
                }
            } else {
                // For any other status, the badge is shown only when the share is FINISHED and
                // hidden otherwise.
                setVisible(
                    holder.getView(R.id.shape_white_circle),
                    item.shareInfoStatus == ShareInfoStatus.FINISHED.code
                )
                text = item.shareInfoStatusDesc
            }
        }

        holder.getView<AppCompatTextView>(R.id.rTv_to_work).apply {
            // A finished share gets a dimmed, disabled button whatever the viewer is.
            if (item.shareInfoStatus == ShareInfoStatus.FINISHED.code) {
                text = "已结束"
                alpha = 0.6f
                isEnabled = false
            } else {
                // The viewer's own share, matched on userId, gets a disabled button with different
                // text; any other user's share is enabled.
                if (item.userInfo?.userId == SpManager.userId()) {
                    text = "征集中"
                    isEnabled = false
                } else {
                    text = "去创意"
                    isEnabled = true
                }
                // Restores full opacity, because a recycled view may still carry the 0.6 alpha set
                // for a finished item.
                alpha = 1f
            }
        }

        holder.getView<AppCompatTextView>(R.id.acTv_activity_description).apply {
            text = item.shareInfoContent
            // Uses the same two theme colors as the price strip, in reverse order, running top to
            // bottom.
            GradientUtils.setGradient(
                this,
                ThemeKtx.getThemeColor(context, R.attr.skin_color_home_share_a_gradient_end),
                ThemeKtx.getThemeColor(context, R.attr.skin_color_home_share_a_gradient_start),
                GradientUtils.GradientDirection.TOP_TO_BOTTOM
            )
        }
        //共n条创意
        val workNum = item.workNum ?: 0
        holder.getView<AppCompatTextView>(R.id.acTv_work_num).apply {
            // A count of zero shows a fixed label; any other count is styled through a span.
            text = if (workNum == 0) {
                "暂无创意"
            } else {
                val key = "$workNum"
                // The spaces around the number are part of the displayed text.
                val string = "共  $workNum  条创意"
                val ss = SpannableString(string)
                // The prefix holds no digits, so the first match is the count itself. For workNum
                // 12, "共  12  条创意" gives index 3 and indexEnd 5, and only those two characters
                // become bold and theme-colored.
                val index = string.indexOf(key)
                val indexEnd = index + key.length
                ss.setSpan(StyleSpan(Typeface.BOLD), index, indexEnd, SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(
                    ForegroundColorSpan(
                        ThemeKtx.getThemeColor(
                            this@ZBJFeedAdapter.context,
                            R.attr.skin_text_home_share_a_main
                        )
                    ),
                    index, indexEnd, SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss
            }
        }

        // All slot views are looked up before the branch below, so every case can hide or show the
        // groups it does not fill.
        val clLikeTop3 = holder.getView<ConstraintLayout>(R.id.cl_like_top_3)
        val clLike4 = holder.getView<ConstraintLayout>(R.id.cl_like_4)
        val clLike5 = holder.getView<ConstraintLayout>(R.id.cl_like_5)
        val acTvIndexFour = holder.getView<AppCompatTextView>(R.id.acTv_index_four)
        val acTvIndexFive = holder.getView<AppCompatTextView>(R.id.acTv_index_five)
        val clMoreWork = holder.getView<ConstraintLayout>(R.id.cl_more_work)
        val psIvTwoAvatar = holder.getView<AppCompatImageView>(R.id.psIv_two_avatar)
        val acTvTwoLikeNum = holder.getView<AppCompatTextView>(R.id.acTv_two_like_num)
        val acTvTwoUserName = holder.getView<AppCompatTextView>(R.id.acTv_two_user_name)
        val psIvOneAvatar = holder.getView<AppCompatImageView>(R.id.psIv_one_avatar)
        val acTvOneLikeNum = holder.getView<AppCompatTextView>(R.id.acTv_one_like_num)
        val acTvOneUserName = holder.getView<AppCompatTextView>(R.id.acTv_one_user_name)
        val psIvThreeAvatar = holder.getView<AppCompatImageView>(R.id.psIv_three_avatar)
        val acTvThreeLikeNum = holder.getView<AppCompatTextView>(R.id.acTv_three_like_num)
        val acTvThreeUserName = holder.getView<AppCompatTextView>(R.id.acTv_three_user_name)
        val psIvFourAvatar = holder.getView<AppCompatImageView>(R.id.psIv_four_avatar)
        val acTvFourUserName = holder.getView<AppCompatTextView>(R.id.acTv_four_user_name)
        val acTvFourWorkContent = holder.getView<AppCompatTextView>(R.id.acTv_four_work_content)
        val psIvFiveAvatar = holder.getView<AppCompatImageView>(R.id.psIv_five_avatar)
        val acTvFiveUserName = holder.getView<AppCompatTextView>(R.id.acTv_five_user_name)
        val acTvFiveWorkContent = holder.getView<AppCompatTextView>(R.id.acTv_five_work_content)
        val viewFiveMask = holder.getView<View>(R.id.view_five_mask)
        // Each case sets visibility for all four groups, so a recycled row never keeps groups left
        // from a different count.
        when (workNum) {
            0 -> {
                gone(clLikeTop3)
                gone(clLike4)
                gone(clLike5)
                gone(clMoreWork)
            }

            // One work is shown in the fourth slot, labeled "1" and filled from list index 0.
            1 -> {
                gone(clLikeTop3)
                visible(clLike4)
                acTvIndexFour.text = "1"
                item.shareInfoWorkRsps?.get(0)?.let {
                    Glide.with(context).load(it.userInfo?.avatar)
                        .apply(RequestOptions.circleCropTransform()).into(psIvFourAvatar)
                    acTvFourUserName.text = displayName(it.userInfo)
                    acTvFourWorkContent.text = it.shareInfoWorkContent ?: ""
                }
                gone(clLike5)
                gone(clMoreWork)
            }

            // Two works use the fourth and fifth slots, labeled "1" and "2" and filled from
            // indices 0 and 1.
            2 -> {
                gone(clLikeTop3)
                visible(clLike4)
                acTvIndexFour.text = "1"
                item.shareInfoWorkRsps?.get(0)?.let {
                    Glide.with(context).load(it.userInfo?.avatar)
                        .apply(RequestOptions.circleCropTransform()).into(psIvFourAvatar)
                    acTvFourUserName.text = displayName(it.userInfo)
                    acTvFourWorkContent.text = it.shareInfoWorkContent ?: ""
                }
                visible(clLike5)
                acTvIndexFive.text = "2"
                item.shareInfoWorkRsps?.get(1)?.let {
                    Glide.with(context).load(it.userInfo?.avatar)
                        .apply(RequestOptions.circleCropTransform()).into(psIvFiveAvatar)
                    acTvFiveUserName.text = displayName(it.userInfo)
                    acTvFiveWorkContent.text = it.shareInfoWorkContent ?: ""
                }
                gone(clMoreWork)
            }

            // Three works show only the top-three group, which is filled after this block.
            3 -> {
                visible(clLikeTop3)
                gone(clLike4)
                gone(clLike5)
                gone(clMoreWork)
            }

            // Four works show the top three plus the fourth slot, labeled "4" and filled from
            // index 3.
            4 -> {
                visible(clLikeTop3)
                visible(clLike4)
                acTvIndexFour.text = "4"
                item.shareInfoWorkRsps?.get(3)?.let {
                    Glide.with(context).load(it.userInfo?.avatar)
                        .apply(RequestOptions.circleCropTransform()).into(psIvFourAvatar)
                    acTvFourUserName.text = displayName(it.userInfo)
                    acTvFourWorkContent.text = it.shareInfoWorkContent ?: ""
                }
                gone(clLike5)
                gone(clMoreWork)
            }
            else -> {
                // Any count not matched above shows the top three plus slots four and five, filled
                // from indices 3 and 4.
                visible(clLikeTop3)
                visible(clLike4)
                acTvIndexFour.text = "4"
                item.shareInfoWorkRsps?.get(3)?.let {
                    Glide.with(context).load(it.userInfo?.avatar)
                        .apply(RequestOptions.circleCropTransform()).into(psIvFourAvatar)
                    acTvFourUserName.text = displayName(it.userInfo)
                    acTvFourWorkContent.text = it.shareInfoWorkContent ?: ""
                }
                visible(clLike5)
                acTvIndexFive.text = "5"
                item.shareInfoWorkRsps?.get(4)?.let {
                    Glide.with(context).load(it.userInfo?.avatar)
                        .apply(RequestOptions.circleCropTransform()).into(psIvFiveAvatar)
                    acTvFiveUserName.text = displayName(it.userInfo)
                    acTvFiveWorkContent.text = it.shareInfoWorkContent ?: ""
                }
                // At exactly five there is nothing more to show, so the mask and the "more" row
                // stay hidden.
                if (workNum == 5) {
                    gone(clMoreWork)
                    gone(viewFiveMask)
                } else {
                    visible(viewFiveMask)
                    // Above five, the mask over slot five fades top to bottom from the color
                    // getColorWithAlpha returns for alpha argument 0 into the theme background,
                    // and the "more" row appears.
                    GradientUtils.setGradient(
                        viewFiveMask,
                        GradientUtils.getColorWithAlpha("#E0C8AC", 0),
                        ThemeKtx.getThemeColor(context, R.attr.skin_bg_home_share_a),
                        GradientUtils.GradientDirection.TOP_TO_BOTTOM
                    )
                    visible(clMoreWork)
                }
            }
        }
        // Visibility was decided by the branch above, so this fills the three avatars only for the
        // counts that show the group.
        if (clLikeTop3.isVisible) {
            // Index 1 goes to the "two" views, index 0 to "one" and index 2 to "three", so the
            // second work is bound before the first.
            item.shareInfoWorkRsps?.get(1)?.let {
                Glide.with(context).load(it.userInfo?.avatar)
                    .apply(RequestOptions.circleCropTransform()).into(psIvTwoAvatar)
                // A missing counter or like count shows 0.
                acTvTwoLikeNum.text = (it.counter?.likes ?: 0).toString()
                // Top-three names carry an "@" prefix, while names in slots four and five do not.
                acTvTwoUserName.text = "@" + displayName(it.userInfo)
            }
            item.shareInfoWorkRsps?.get(0)?.let {
                Glide.with(context).load(it.userInfo?.avatar)
                    .apply(RequestOptions.circleCropTransform()).into(psIvOneAvatar)
                acTvOneLikeNum.text = (it.counter?.likes ?: 0).toString()
                acTvOneUserName.text = "@" + displayName(it.userInfo)
            }
            item.shareInfoWorkRsps?.get(2)?.let {
                Glide.with(context).load(it.userInfo?.avatar)
                    .apply(RequestOptions.circleCropTransform()).into(psIvThreeAvatar)
                acTvThreeLikeNum.text = (it.counter?.likes ?: 0).toString()
                acTvThreeUserName.text = "@" + displayName(it.userInfo)
            }
        }
    }

    /**
     * Converts the creator's userId to Long and passes it with the nickname to UserRemarkManager;
     * a null creator passes null for both.
     */
    private fun displayName(userInfo: Creator?) =
        UserRemarkManager.getDisplayName(
            userInfo?.userId?.toLong(),
            userInfo?.nickname
        )
}
