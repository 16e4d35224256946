/*
 * Shows one recommended user as a card with avatar, blurred-free cover, nickname, slogan, two
 * counts, a follow button and up to three post thumbnails. Every tap is reported through one
 * optional listener as an action code plus an index. The constructor inflates the layout and wires
 * all clicks; setFollowData then fills the card and can be called again for another user, since it
 * resets the thumbnail slots each time. The follow click guard depends on the label text that
 * setFollowData writes, so the two must use the same string.
 */
package com.aldafen.ssm.module.ugsc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.getScreenWidth
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.string
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.common.bean.RecommendUserResBean
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.FriendVideoEmptyFollowBinding

class FriendFollowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Action codes passed as the first listener argument. Taps on the avatar, nickname, slogan,
     * both count blocks and any thumbnail all send ACTION_USER_HOME.
     */
    companion object {
        /**
         * 用户主页
         */
        const val ACTION_USER_HOME = 0
        /**
         * 刷新
         */
        const val ACTION_CHANGE = 1

        const val ACTION_FOLLOW = 2
    }

    private lateinit var binding: FriendVideoEmptyFollowBinding

    //触发点击事件，1-刷新，2-关注
    private var actionListener: ((action:Int,idx:Int)-> Unit)? = null

    init {
        init(context)
    }

    /**
     * Runs from the constructor, so binding is assigned before any other method can touch it. The
     * layout is inflated without a parent and then added as this view's only child.
     */
    private fun init(context: Context){
        binding = FriendVideoEmptyFollowBinding.inflate(LayoutInflater.from(context))
        this.addView(binding.root)

        binding.root.singleClickListener {  }
        binding.tvChange.singleClickListener {
            actionListener?.invoke(ACTION_CHANGE,0)
        }
        binding.tvFollow.singleClickListener {
            // A follow click is dropped while the label reads the followed text. setFollowData
            // sets the label from the user's follow state on each bind.
            if (binding.tvFollow.text.toString() == "已关注") return@singleClickListener
            actionListener?.invoke(ACTION_FOLLOW,0)
        }
        binding.imgAvatar.singleClickListener {
            actionListener?.invoke(ACTION_USER_HOME,0)
        }
        binding.tvNickname.singleClickListener {
            actionListener?.invoke(ACTION_USER_HOME,0)
        }
        binding.tvIntroduce.singleClickListener {
            actionListener?.invoke(ACTION_USER_HOME,0)
        }
        binding.llFollow.singleClickListener {
            actionListener?.invoke(ACTION_USER_HOME,0)
        }
        binding.llFans.singleClickListener {
            actionListener?.invoke(ACTION_USER_HOME,0)
        }
        binding.imgCreation0.singleClickListener {
            actionListener?.invoke(ACTION_USER_HOME,0)
        }
        binding.imgCreation1.singleClickListener {
            actionListener?.invoke(ACTION_USER_HOME,0)
        }
        binding.imgCreation2.singleClickListener {
            actionListener?.invoke(ACTION_USER_HOME,0)
        }
    }

    fun getActionListener():((action:Int,idx:Int)-> Unit)?{
        return actionListener
    }
    /**
     * Can be replaced or cleared at any time, because each click handler reads the field when the
     * tap happens.
     */
    fun setActionListener(actionListener: ((action: Int, idx: Int) -> Unit)?) {
        this.actionListener = actionListener
    }

    /**
     * The description under the button has three cases. A followed user gets the refresh text.
     * Otherwise it shows the empty text when hasFollower is false, or the regular follow
     * description when it is true.
     */
    fun setFollowData(recommendUser: RecommendUserResBean){
        // The label is set on each bind from the user's follow state.
        binding.tvFollow.text = if (recommendUser.isFollow) "已关注" else "+ 关注"
        if (recommendUser.isFollow) {
            binding.tvFollowDesc.text = string(R.string.txt_friend_video_follow_refresh)
        } else {
            binding.tvFollowDesc.text = if(!recommendUser.hasFollower) {
                string(R.string.txt_friend_video_follow_empty)
            } else string(R.string.txt_friend_video_follow_desc)
        }
        // The name comes from UserRemarkManager with the server nickname as fallback, prefixed
        // with "@".
        binding.tvNickname.text = "@"+UserRemarkManager.getDisplayName(recommendUser.userId, recommendUser.nickname)

        // A null or empty slogan hides the line with gone, so the layout closes the gap instead of
        // leaving blank space.
        if (!recommendUser.slogan.isNullOrEmpty()) {
            binding.tvIntroduce.visible()
            binding.tvIntroduce.text = recommendUser.slogan
        } else {
            binding.tvIntroduce.gone()
        }
        binding.tvUserFollowNum.text = recommendUser.followers.toString()
        binding.tvUserFansNum.text = recommendUser.followeds.toString()

        // The avatar URL loads into both the round avatar and the center-cropped cover. No cover
        // image of its own is used.
        Glide.with(binding.imgAvatar).load(recommendUser.avatar)
            .into(binding.imgAvatar)
        Glide.with(binding.imgCover).load(recommendUser.avatar)
            .centerCrop().into(binding.imgCover)

        // Each thumbnail width is the screen width minus 2 × 38 dp, split three ways, and the
        // height is 1.3 times the width. For example, on a 1080 px screen where 38 dp is 114 px:
        // (1080 − 228) / 3 = 284 wide and 284 × 1.3 = 369.2, truncated to 369 tall. The other two
        // slots copy these values.
        binding.imgCreation0.apply {
            val paramCreat0 = this.layoutParams as ConstraintLayout.LayoutParams
            paramCreat0.width = (getScreenWidth() - dp2px(context, 38F)*2)/3
            paramCreat0.height = (paramCreat0.width*1.3).toInt()
            this.layoutParams = paramCreat0
        }
        binding.imgCreation1.apply {
            val paramCreat1 = this.layoutParams as ConstraintLayout.LayoutParams
            paramCreat1.width = binding.imgCreation0.layoutParams.width
            paramCreat1.height = binding.imgCreation0.layoutParams.height
            this.layoutParams = paramCreat1
        }
        binding.imgCreation2.apply {
            val paramCreat2 = this.layoutParams as ConstraintLayout.LayoutParams
            paramCreat2.width = binding.imgCreation0.layoutParams.width
            paramCreat2.height = binding.imgCreation0.layoutParams.height
            this.layoutParams = paramCreat2
        }
        // All three slots are hidden first, so a rebind with fewer posts does not leave stale
        // thumbnails from the previous user. invisible keeps their space in the layout. With an
        // empty simplePostList, all three stay hidden.
        binding.imgCreation0.invisible()
        binding.llLike0.invisible()
        binding.imgCreationPlay0.invisible()
        binding.imgCreation1.invisible()
        binding.llLike1.invisible()
        binding.imgCreationPlay1.invisible()
        binding.imgCreation2.invisible()
        binding.llLike2.invisible()
        binding.imgCreationPlay2.invisible()

        // Corner radius of 8 dp, converted once and shared by the three thumbnail loads.
        val corner = dp2px(context, 8F)
        // Only indices 0 to 2 match a when branch. Any posts after the third are ignored.
        recommendUser.simplePostList.forEachIndexed { index, imageBean ->
            when(index) {
                0 -> {
                    binding.imgCreation0.visible()
                    binding.llLike0.visible()
                    // A null like count shows as "0"; any other value is passed through
                    // AppUtils.formatNumber.
                    binding.tvLike0.text = if (imageBean.likes == null) "0" else
                        AppUtils.formatNumber(imageBean.likes!!)

                    binding.imgCreationPlay0.visible()
                    // The resized image URL is preferred. When it is null or empty, the full url
                    // is loaded instead. CenterCrop runs before RoundedCorners, so the corners are
                    // cut on the cropped bitmap.
                    Glide.with(binding.imgCreation0)
                        .load(if (imageBean.image?.resizeUrl.isNullOrEmpty())imageBean.image?.url else
                        imageBean.image?.resizeUrl)
                        .transform(MultiTransformation(CenterCrop(), RoundedCorners(corner)))
                        .into(binding.imgCreation0)
                }
                // Same steps as slot 0, with the play icon shown before the like count is set.
                1-> {
                    binding.imgCreation1.visible()
                    binding.llLike1.visible()
                    binding.imgCreationPlay1.visible()
                    binding.tvLike1.text = if (imageBean.likes == null) "0" else
                        AppUtils.formatNumber(imageBean.likes!!)
                    Glide.with(binding.imgCreation1)
                        .load(if (imageBean.image?.resizeUrl.isNullOrEmpty())imageBean.image?.url else
                    imageBean.image?.resizeUrl)
                        .transform(MultiTransformation(CenterCrop(), RoundedCorners(corner)))
                        .into(binding.imgCreation1)
                }
                // Same steps as slot 0, for the third and last displayed post.
                2-> {
                    binding.imgCreation2.visible()
                    binding.llLike2.visible()
                    binding.imgCreationPlay2.visible()
                    binding.tvLike2.text = if (imageBean.likes == null) "0" else
                        AppUtils.formatNumber(imageBean.likes!!)

                    Glide.with(binding.imgCreation2)
                        .load(if (imageBean.image?.resizeUrl.isNullOrEmpty())imageBean.image?.url else
                    imageBean.image?.resizeUrl)
                        .transform(MultiTransformation(CenterCrop(), RoundedCorners(corner)))
                        .into(binding.imgCreation2)
                }
            }
        }
    }
}
