/*
 * Binds ranked work entries into list rows: author avatar, name, date and city, content, a media
 * banner, a highlighted creative-source line, and like, comment, collect and share counters. Each
 * tap on follow or an action control goes out through callBackWork with the row position, the bean
 * and a click type. The host screen then does the work and notifies the adapter. Those
 * notifications arrive as payloads: a bean refreshes only the share count, while "followed" and
 * "following" switch the follow controls without a full rebind. A full bind first cancels any
 * pending hide timer left on the recycled holder.
 */
package com.aldafen.ssm.module.share.main.zbj.adapter

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import android.text.SpannableString
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.widget.ImageOrVideoBannerView
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.main.my.adapter.MyDemandDetailAdapter
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ZBJWorkRanksAdapter(data: MutableList<ZBJShareInfoWorkBean>) :
    BaseQuickAdapter<ZBJShareInfoWorkBean, ZBJWorkRanksAdapter.MyViewHolder>(R.layout.zbj_work_ranks_item, data) {
    /**
     * Set by the host screen; while it is null, every tap is ignored. The position is read from
     * holder.absoluteAdapterPosition when the tap happens, not captured at bind time, so it
     * follows moves made after binding.
     */
    var callBackWork: ((Int, ZBJShareInfoWorkBean, clickType: MyDemandDetailAdapter.ZBJFeedClickType) -> Unit)? = null
    override fun convert(holder: MyViewHolder, item: ZBJShareInfoWorkBean, payloads: List<Any>) {
        val tvFollow = holder.getView<TextView>(R.id.tv_follow)
        val ivFollowed = holder.getView<ImageView>(R.id.ivFollowed)
        // Partial updates: a bean refreshes the share count, strings switch the follow state
        val payload = payloads.firstOrNull()
        when {
            payload is ZBJShareInfoWorkBean -> {
                holder.getView<TextView>(R.id.tv_share_num).text = payload.counter?.workRepostsStr ?: "转发"
            }
            // Hides both follow controls at once and starts no timer, so neither the button nor
            // the followed icon remains.
            payloads.getOrNull(0) == "followed" -> {
                tvFollow.gone()
                ivFollowed.gone()
            }
            // Shows the followed icon as a temporary confirmation; hide() later removes it,
            // leaving the row with no follow control at all.
            payloads.getOrNull(0) == "following" -> {
                ivFollowed.visible()
                tvFollow.gone()
                holder.hide()
            }
            else -> {
                super.convert(holder, item, payloads)
            }
        }
    }

    override fun convert(holder: MyViewHolder, item: ZBJShareInfoWorkBean) {

        holder.getView<View>(R.id.line).visibility = View.GONE
        // Cancels a delayed hide started for an earlier binding of this recycled holder, so that
        // old job cannot later act on the row now being bound.
        holder.clear()
        val ivAvatar = holder.getView<ImageView>(R.id.img_avatar)
        val tvFollow = holder.getView<TextView>(R.id.tv_follow)
        val ivFollowed = holder.getView<ImageView>(R.id.ivFollowed)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val videoOrImageLayout = holder.getView<ImageOrVideoBannerView>(R.id.videoOrImageLayout)
        val tvContent = holder.getView<AppCompatTextView>(R.id.tvContent)
        val tvStatus = holder.getView<AppCompatTextView>(R.id.tvStatus)
        val tvZbj = holder.getView<AppCompatTextView>(R.id.tvZbj)
        val tvZbjText = holder.getView<AppCompatTextView>(R.id.tvZbjText)
        // The prefix 创意来源于 is five characters, so startIndex 5 begins the highlight at the opening
        // quote. For a one-character nickname the string has length 8, and the span covers indexes
        // 5 to 8: both quotes and the name.
        if (!item.sourceUserNickname.isNullOrEmpty()) {
            tvZbj.visible()
            tvZbjText.text =
                increaseText(
                    "创意来源于“${item.sourceUserNickname}”",
                    5
                )
        } else {
            tvZbj.gone()
            tvZbjText.text = "创意的需求已被删除"
        }
        // The listener is attached in both branches but navigates only when a nickname exists,
        // which matches the label shown.
        tvZbj.singleClickListener {
            if (!item.sourceUserNickname.isNullOrEmpty()) {
                RouterHelper.toShareA(item.shareInfoId)
            }

        }
        // A missing or empty city shows the placeholder 未知; the time part goes through
        // toCustomFormat and is joined to the city with a middle dot.
        val addressCity = if (item.location?.city.isNullOrEmpty()) "未知" else item.location?.city
        tvTime.text = toCustomFormat(item.createTime ?: "") + "·" + addressCity
        Glide.with(context).load(item.userInfo?.avatar).circleCrop().into(ivAvatar)
        ivAvatar.singleClickListener {
            aRouterJumpUserHome(item.userInfo?.userId)
        }
        tvName.text = UserRemarkManager.getDisplayName(item.userInfo?.userId?.toLong(), item.userInfo?.nickname)
        // When the content is null, the row shows the formatted creation date in the content area
        // instead.
        tvContent.text = item.shareInfoWorkContent ?: ("" + toCustomFormat(item.createTime))
        tvName.singleClickListener { ivAvatar.callOnClick() }
        ivFollowed.gone()

        // The follow button appears only for an unfollowed author who is not the logged-in user.
        // This check uses item.userId, while avatar navigation uses userInfo.userId.
        if (item.followed != true) {
            if (item.userId == SpManager.userId()){
                tvFollow.gone()
            }else{
                tvFollow.visible()
                tvFollow.singleClickListener {
                    callBackWork?.invoke(holder.absoluteAdapterPosition, item, MyDemandDetailAdapter.ZBJFeedClickType.ON_Follow)
                }
            }
        } else {
            tvFollow.gone()
        }
        tvStatus.text = item.rankDesc ?: ""
        // The banner is hidden for a null or empty list, and that check is what makes the !! below
        // hold.
        if (item.images.isNullOrEmpty()) {
            videoOrImageLayout.gone()
        } else {
            videoOrImageLayout.visible()
            videoOrImageLayout.setData(item.images!!)
        }
        updateAction(holder, item)
    }

    /**
     * For like, comment, collect and share, the icon and its number send the same click type, so
     * either target fires the callback. Like and collect icons take their selected state from the
     * bean flags, with null treated as not selected.
     */
    private fun updateAction(holder: MyViewHolder, item: ZBJShareInfoWorkBean) {
        holder.getView<ImageView>(R.id.img_like).apply {
            val likeNum = holder.getView<TextView>(R.id.tv_like_num)
            likeNum.text = item.counter?.likesStr
            isSelected = item.haveWorkLiked == true
            singleClickListener {
                callBackWork?.invoke(holder.absoluteAdapterPosition, item, MyDemandDetailAdapter.ZBJFeedClickType.ON_LIKE)
            }
            likeNum.singleClickListener {
                callBackWork?.invoke(holder.absoluteAdapterPosition, item, MyDemandDetailAdapter.ZBJFeedClickType.ON_LIKE)
            }

        }
        holder.getView<ImageView>(R.id.img_comment).apply {
            val commentNum = holder.getView<TextView>(R.id.tv_comment_num)
            commentNum.text = item.counter?.commentsStr
            singleClickListener {
                callBackWork?.invoke(holder.absoluteAdapterPosition, item, MyDemandDetailAdapter.ZBJFeedClickType.ON_COMMENT)
            }
            commentNum.singleClickListener {
                callBackWork?.invoke(holder.absoluteAdapterPosition, item, MyDemandDetailAdapter.ZBJFeedClickType.ON_COMMENT)
            }
        }
        holder.getView<ImageView>(R.id.img_collect).apply {
            val collectNum = holder.getView<TextView>(R.id.tv_collect_num)
            isSelected = item.haveWorkCollected == true
            collectNum.text = (item.counter?.favoritesStr ?: null)
            singleClickListener {
                callBackWork?.invoke(holder.absoluteAdapterPosition, item, MyDemandDetailAdapter.ZBJFeedClickType.ON_COLLECT)
            }
            collectNum.singleClickListener {
                callBackWork?.invoke(holder.absoluteAdapterPosition, item, MyDemandDetailAdapter.ZBJFeedClickType.ON_COLLECT)
            }
        }
        holder.getView<ImageView>(R.id.img_share).apply {
            val shareNum = holder.getView<TextView>(R.id.tv_share_num)
            // The fallback label 转发 is the same one the bean payload path uses, so a partial
            // refresh and a full bind show identical text.
            shareNum.text = item.counter?.workRepostsStr ?: "转发"
            singleClickListener {
                callBackWork?.invoke(holder.absoluteAdapterPosition, item, MyDemandDetailAdapter.ZBJFeedClickType.ON_SHARE)
            }
            shareNum.singleClickListener {
                callBackWork?.invoke(holder.absoluteAdapterPosition, item, MyDemandDetailAdapter.ZBJFeedClickType.ON_SHARE)
            }
        }
    }


    /**
     * Reads text in yyyy-MM-dd HH:mm:ss form and returns only month and day as MM-dd, each padded
     * to two digits. Null or empty input, or a null parse result, gives an empty string.
     */
    private fun toCustomFormat(dateStr: String?): String {
        if (dateStr.orEmpty().isNotEmpty()) {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
            return outputFormat.format(inputFormat.parse(dateStr ?: "") ?: return "")
        }
        return ""
    }

    /**
     * Colors the text from startIndex to the end with the theme's highlight color; the exclusive
     * flags keep text inserted at either edge from taking the color.
     */
    private fun increaseText(str: String, startIndex: Int): SpannableString {
        val spannableString: SpannableString = SpannableString(str) //需要处理的文本 //变色处理
        spannableString.setSpan(
            ForegroundColorSpan(ThemeKtx.getThemeColor(context, R.attr.skin_color_highlight)),
            startIndex,
            str.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    class MyViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Holds the delayed job started by hide(); it is cancelled only through clear() at the
         * start of each full bind.
         */
        var hideJob: Job? = null

        fun clear() {
            hideJob?.cancel()
        }

        // Hides the "followed" icon again after three seconds
        fun hide() {
            val ivFollowed = getView<ImageView>(R.id.ivFollowed)
            // The scope is created on the main dispatcher for each call and is not bound to the
            // view, so clear() is the only way this job is stopped.
            hideJob = CoroutineScope(Dispatchers.Main).launch {
                delay(3000)
                ivFollowed.gone()
            }
        }
    }

    override fun onViewRecycled(holder: MyViewHolder) {
        super.onViewRecycled(holder)
    }
}
