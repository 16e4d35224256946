/*
 * Binds each feed item into a list row with a rounded cover image, a publish time and a styled
 * comment line. convert starts a SpannableStringBuilder with a two-character prefix chosen by
 * viewType. dealAtComment then appends the comment, turning embedded mention JSON objects into
 * clickable, highlighted nicknames and adding an image marker when the item has an image. Colour
 * spans are then laid over the prefix and the nickname after it. The full text is shown at once,
 * and a delayed task calls ellipsizeSpannableText to cut it to two lines ending in an ellipsis.
 */
package com.aldafen.ssm.module.my.adapter

import android.content.Context
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.bean.MyAggregatorInformationBean

/**
 * viewType decides the prefix and colouring for every row; any value other than the two matched
 * strings goes to the answer branch.
 */
class MyAggregatorInformationAdapter(mContext: Context, val viewType: String) :
    BaseQuickAdapter<MyAggregatorInformationBean, BaseViewHolder>(R.layout.my_aggregator_information_item) {

    /**
     * Called on each bind of a possibly recycled holder, so the text, movement method and tag are
     * all set again every time.
     */
    override fun convert(holder: BaseViewHolder, item: MyAggregatorInformationBean) {
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        val tvContent = holder.getView<TextView>(R.id.tv_comment)
        val tvTime = holder.getView<TextView>(R.id.tv_time)

        // When coverImage is null, imageUrl is null; a non-empty url selects resizeUrl, otherwise
        // the url value itself is passed on.
        val imageUrl = item.coverImage?.let { imageX ->
            if (!imageX.url.isNullOrEmpty()) {
                imageX.resizeUrl
            } else {
                imageX.url
            }
        }
        // 图片加载
        Glide.with(context).load(imageUrl)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(dp2px(context, 6f))
                )
            ).into(ivCover)

        tvTime.text = item.publishTime

        //评论文本
        val commentStr = item.comment

        // Without this movement method, taps on the ClickableSpan mentions added in dealAtComment
        // would not reach their onClick.
        tvContent.movementMethod = LinkMovementMethod.getInstance()

        //拼接处理的评论
        val tempComment: SpannableStringBuilder

        // Every prefix is two characters (评论, 回复, 提问, 回答), so the span [0, 2) colours the verb and
        // [2, nick.length + 2) colours the name. For example, posterNick "Ann" gives "评论Ann: ",
        // with spans 0..2 and 2..5. The spans are set after dealAtComment has appended text, but
        // they count from the start, so the appended text does not move them.
        when (viewType) {
            "key_interact_type_comment" -> {
                val toUser = item.toUser
                // The reply form is used only when toUser exists with a non-zero id and a
                // non-empty nickname; otherwise the row names the poster as a plain comment.
                if (toUser == null || toUser.userId == 0 || toUser.nickname.isNullOrEmpty()) {
                    //评论
                    val posterNick = UserRemarkManager.getDisplayName(
                        item.posterUser?.userId?.toLong(),
                        item.posterUser?.nickname
                    )
                    tempComment =
                        SpannableStringBuilder(
                            "评论${posterNick}: "
                        )
                    dealAtComment(
                        tempComment,
                        commentStr,
                        item.image,
                        ThemeKtx.getThemeColor(context, R.attr.skin_text_theme_main)
                    )
                    tempComment.setSpan(
                        ForegroundColorSpan(ThemeKtx.getThemeColor(context, R.attr.skin_text_main)),
                        0,
                        2,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )

                    tempComment.setSpan(
                        ForegroundColorSpan(
                            ThemeKtx.getThemeColor(
                                context,
                                R.attr.skin_text_theme_main
                            )
                        ),
                        2,
                        posterNick.length + 2,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                } else {
                    //回复
                    val nick = UserRemarkManager.getDisplayName(toUser.userId.toLong(), toUser.nickname)
                    tempComment =
                        SpannableStringBuilder(
                            "回复$nick: "
                        )
                    dealAtComment(
                        tempComment,
                        commentStr,
                        item.image,
                        ThemeKtx.getThemeColor(context, R.attr.skin_text_theme_main)
                    )
                    tempComment.setSpan(
                        ForegroundColorSpan(ThemeKtx.getThemeColor(context, R.attr.skin_text_main)),
                        0,
                        2,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    tempComment.setSpan(
                        ForegroundColorSpan(
                            ThemeKtx.getThemeColor(
                                context,
                                R.attr.skin_text_theme_main
                            )
                        ),
                        2,
                        nick.length + 2,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }

            "key_interact__quest" -> {
                //提问
                tempComment =
                    SpannableStringBuilder("提问: ")
                // A question has no name after the prefix, so only the verb span is applied.
                dealAtComment(
                    tempComment,
                    commentStr,
                    item.image,
                    ThemeKtx.getThemeColor(context, R.attr.skin_text_theme_main)
                )
                tempComment.setSpan(
                    ForegroundColorSpan(ThemeKtx.getThemeColor(context, R.attr.skin_text_main)),
                    0,
                    2,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

            else -> {
                // toUser may be null here, so getDisplayName receives nulls, and the length of its
                // result bounds the name span.
                val nick = UserRemarkManager.getDisplayName(item.toUser?.userId?.toLong(), item.toUser?.nickname)
                tempComment =
                    SpannableStringBuilder("回答$nick: ")
                dealAtComment(
                    tempComment,
                    commentStr,
                    item.image,
                    ThemeKtx.getThemeColor(context, R.attr.skin_text_theme_main)
                )
                tempComment.setSpan(
                    ForegroundColorSpan(ThemeKtx.getThemeColor(context, R.attr.skin_text_theme_main)),
                    2,
                    nick.length + 2,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                tempComment.setSpan(
                    ForegroundColorSpan(ThemeKtx.getThemeColor(context, R.attr.skin_text_main)),
                    0,
                    2,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }

        val finalComment = tempComment

        //开始折叠
        tvContent.text = finalComment
        // Until the delayed pass runs, the row shows the untruncated text; the tag holds this
        // exact instance for the identity check inside the task.
        tvContent.tag = finalComment
        tvContent.postDelayed({
            // Runs after a delay so the TextView has a measured width. If it is detached or has no
            // width, the full text stays. A task left from an earlier bind does nothing.
            if (tvContent.tag === finalComment) ellipsizeSpannableText(tvContent, finalComment, 2)
        }, 100)
    }


    /**
     * 处理@用户
     */
    private fun dealAtComment(
        spannableString: SpannableStringBuilder,
        comment: String?,
        image: ImageX?,
        highlightColor: Int
    ) {
        val inputText = comment
        // An empty or null comment adds only the image marker, and only when an image is attached.
        if (inputText.isNullOrEmpty()) {
            if (null != image) spannableString.append("[图片]")
            return
        }
        // Without both the mention marker and a closing brace, the comment is appended as plain
        // text and no JSON parsing is attempted.
        if (!inputText.contains("@{\"nickname\":\"") || !inputText.contains("}")) {
            spannableString.append(inputText)
            if (null != image) spannableString.append("[图片]")
            return
        }
        try {
            // The JSON run spans from the first mention marker to the last '}' inclusive. For
            // `@{"nickname":"A","userId":5}@{"nickname":"B","userId":6} hi`, the split gives an
            // empty piece and the two objects, and lastString is " hi".
            val contentS = inputText.indexOf("@{\"nickname\":\"")
            //这里需要+1
            val contentE = inputText.lastIndexOf('}') + 1
            val lastString = inputText.substring(contentE, inputText.length)
            val atUserStr = inputText.substring(contentS, contentE)
            // Splitting on '@' yields one piece per mention; the leading empty piece before the
            // first marker is skipped in the loop.
            val atUserList = atUserStr.split("@")
            // Any text before the first mention is appended unstyled.
            spannableString.append(inputText.substring(0, contentS))

            for (uStr in atUserList) {
                if (uStr.isEmpty()) continue
                // objEnd is the index just past this piece's last '}'. In
                // `{"nickname":"A","userId":5} and `, the JSON is the part up to '}', and " and "
                // is appended unstyled after the nickname. When a piece has no '}', objEnd is 0,
                // so the parsed string is empty.
                val objEnd = uStr.lastIndexOf('}') + 1
                val userInfo: UserInfo? = try {
                    GsonUtils.get().fromJson(uStr.substring(0, objEnd), UserInfo::class.java)
                } catch (e: Exception) {
                    null
                }
                // When parsing throws or yields null, the piece is put back with its '@' as raw
                // text instead of being dropped.
                if (userInfo == null) {
                    spannableString.append("@").append(uStr)
                    continue
                }
                // The shown name goes through the remark manager, so a local remark can replace
                // the nickname from the JSON.
                val nick = "@" + UserRemarkManager.getDisplayName(userInfo.userId?.toLong(), userInfo.nickname)
                val start = spannableString.length
                spannableString.append(nick)
                // The clickable range is exactly "@name"; a tap opens that user's home page by
                // userId and reports the click to the analytics helper.
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        aRouterJumpUserHome(userInfo.userId)
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                    }

                    // This overrides the default link look so the mention takes highlightColor
                    // with no underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = highlightColor
                        ds.isUnderlineText = false
                    }
                }, start, start + nick.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.append(uStr.substring(objEnd))
            }
            // Text after the last '}' comes after the mentions, and the image marker always comes
            // last.
            spannableString.append(lastString)
            if (null != image) spannableString.append("[图片]")
        } catch (e: Exception) {
            e.message
        }
    }


    /**
     * 折叠SpannableStringBuilder文本：末尾添加省略号，并确保不破坏内部超链接
     */
    fun ellipsizeSpannableText(
        textView: TextView,
        text: Spannable,
        maxLines: Int
    ) {
        // Returning here leaves the full text that convert already set.
        if (!textView.isAttachedToWindow) return

        val paint: TextPaint = textView.paint
        // The usable width excludes padding; it is zero before the view has been laid out.
        val totalWidth = textView.width - textView.paddingLeft - textView.paddingRight
        if (totalWidth <= 0) return

        // 用 StaticLayout 模拟排版
        val layout = StaticLayout.Builder.obtain(
            text, 0, text.length, paint, totalWidth
        ).setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()

        // 如果行数 <= maxLines，不用折叠
        if (layout.lineCount <= maxLines) {
            textView.text = text
            return
        }

        // 找到第二行结束位置
        val line2Start = layout.getLineStart(maxLines - 1)
        val line2End = layout.getLineEnd(maxLines - 1)
        val ellipsis = "..."
        val ellipsisWidth = paint.measureText(ellipsis)
        // The width of the ellipsis is reserved on the last line. For example, a width of 300 and
        // an ellipsis of 20 leave 280 for the text.
        val maxWidth = totalWidth - ellipsisWidth

        // 往前截断尾部文本，使其宽度 <= maxWidth
        var truncatedEnd = line2End
        // Characters are removed one at a time from the end until the slice fits. In the worst
        // case the last line becomes empty and shows only "...".
        while (truncatedEnd > line2Start) {
            val slice = text.subSequence(line2Start, truncatedEnd)
            val width = paint.measureText(slice.toString())
            if (width <= maxWidth) break
            truncatedEnd--
        }

        // 拼接新的 SpannableStringBuilder
        val collapsed = SpannableStringBuilder()
        // Appending Spannable subsequences keeps their spans, so mentions in the kept range stay
        // clickable and coloured; a mention cut at truncatedEnd keeps only its remaining part.
        collapsed.append(text.subSequence(0, line2Start))
        collapsed.append(text.subSequence(line2Start, truncatedEnd))
        collapsed.append(ellipsis)
        textView.text = collapsed
    }

    // 提取 @user 对象的 JSON 数据
    data class UserInfo(
        val nickname: String?,
        val userId: Int?
    )
}
