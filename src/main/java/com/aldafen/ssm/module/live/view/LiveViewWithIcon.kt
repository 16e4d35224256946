/*
 * Live room header view that inflates its layout through a view binding and exposes the child
 * views so callers can wire up clicks. Setters load the anchor avatar with Glide as a circle crop,
 * write the name and charm text, and map a follow status onto the follow label. Two fields carry
 * state between calls. One is the highest charm value shown so far, which lets the charm label
 * only grow. The other is the last follow status, which callers can read back.
 */
package com.aldafen.ssm.module.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.databinding.LayoutViewLiveViewWithIconBinding
import com.aldafen.ssm.module.live.utils.formatLiveNum

/**
 * Live room header showing the anchor's avatar, name, charm value and follow state.
 */
class LiveViewWithIcon : ConstraintLayout {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context, attrs, defStyleAttr
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }


    /**
     * Assigned in init, which each constructor calls, so the getters and setters below read it
     * only after construction.
     */
    private lateinit var binding: LayoutViewLiveViewWithIconBinding
    private fun init(context: Context) {
        val inflate = LayoutInflater.from(context)
                .inflate(R.layout.layout_view_live_view_with_icon, this, true)
        binding = LayoutViewLiveViewWithIconBinding.bind(inflate)
    }

    val ivCustomer: ImageView
        get() = binding.ivLiveCustomer
    val ivReport: ImageView
        get() = binding.ivLiveReport
    val ivIcon: ImageView
        get() = binding.ivIcon
    val ivClose: ImageView
        get() = binding.ivClose

    val tvName: TextView
        get() = binding.tvName

    val tvAttent: AppCompatTextView
        get() = binding.tvFollow

    val tvGlamour: TextView
        get() = binding.tvGlamour

    val tvLiveMore: TextView
        get() = binding.tvLiveMore

    val tvPopularity: TextView
        get() = binding.tvPopularity
    /**
     * Only the top padding is set; left, right and bottom are reset to 0.
     */
    fun setTopPadding(statusHeight: Int) {
        binding.root.setPadding(0, statusHeight, 0, 0)
    }

    private var currentGlamour = 0L
    fun setAnchorInfo(icon: String?, name: String?) {
        Glide.with(this).load(icon).circleCrop().into(binding.ivIcon)
        binding.tvName.text = name ?: ""

    }

    fun setAnchorIcon(iconUri: String) {
        Glide.with(this).load(iconUri).circleCrop().into(binding.ivIcon)
    }

    /**
     * Unlike the one-argument overload, this writes tvGlamour with no ordering check, and a null
     * glamour prints as the text null through the string template.
     */
    fun setAnchorGlamour(icon: String?, glamour: String?) {
        Glide.with(this).load(icon).circleCrop().into(binding.ivIcon)

        binding.tvGlamour.text = "魅力值:${glamour}"
    }

    /**
     * Example: with 500 already shown, "300" is ignored, while "800" is formatted and stored. Null
     * or empty maps to 0, which never exceeds the stored value, and a non-numeric string makes
     * toLong throw.
     */
    fun setAnchorGlamour(glamour: String?) {
        val glamourL = if (glamour.isNullOrEmpty()) 0L else glamour.toLong()
        if (glamourL <= currentGlamour) return
        val format = String.format(context.getString(R.string.live_txt_live_charm_value), glamourL.formatLiveNum())
        binding.tvLiveMore.text = format
        currentGlamour = glamourL
    }

    /**
     * Public so callers can read the last status set; it starts as NO.
     */
    var currentAttentStatus = ExtraInfo.FollowStatusEnum.NO.status
    fun setAttentStatus(status: String?) {
        currentAttentStatus = status ?: ExtraInfo.FollowStatusEnum.NO.status
        // A null status is stored and shown as NO; only a recognised value reaches a branch, so
        // an unknown value leaves tvFollow unchanged.
        if (currentAttentStatus == ExtraInfo.FollowStatusEnum.NO.status) {
            binding.tvFollow.text = ""
            binding.tvFollow.visibility = View.GONE
        } else if (status == ExtraInfo.FollowStatusEnum.ALL_NO_FOLLOW.status) {
            binding.tvFollow.text = "关注"
            binding.tvFollow.visibility = View.VISIBLE
        } else if (status == ExtraInfo.FollowStatusEnum.I_FOLLOWED.status) {

            binding.tvFollow.text = "已关注"
            binding.tvFollow.visibility = View.GONE

        } else if (status == ExtraInfo.FollowStatusEnum.TA_FOLLOWED.status) {
            binding.tvFollow.text = "关注"
            binding.tvFollow.visibility = View.VISIBLE
        } else if (status == ExtraInfo.FollowStatusEnum.MUTUALLY_FOLLOWED.status) {
            binding.tvFollow.text = "已关注"
            binding.tvFollow.visibility = View.GONE
        }
    }
}
