/*
 * Shows recommended users, each row opening that user's home page, together with either a tip or
 * an entry back to the friend feed. Users come first from a JSON list in the arguments, and
 * initRequestData asks UGSCViewModel for them only when that leaves the list empty. The empty-feed
 * flag starts from the arguments in createVB, and updateDataStatus can change it later; the change
 * is redrawn only while a view exists. The host supplies the back action with setMBackCallback.
 */
package com.aldafen.ssm.module.ugsc.fragment

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.common.bean.RecommendUserCircularBean
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.FragmentFriendRecommendBinding
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import dagger.hilt.android.AndroidEntryPoint

/** The friends tab page shown while there is no friend feed: recommended users and a way back. */
@AndroidEntryPoint
class FriendRecommendFragment :
    Hilt_FriendRecommendFragment<FragmentFriendRecommendBinding, UGSCViewModel>() {

    override val mViewModel by viewModels<UGSCViewModel>()
    /**
     * Stays null until the host sets it; tapping the entry before then does nothing.
     */
    private var mBackCallback: (() -> Unit)? = null
    /**
     * True means no friend feed: the tip is shown and the entry is hidden.
     */
    private var isNotData = false

    private val userAdapter = object : BaseQuickAdapter<RecommendUserCircularBean, BaseViewHolder>(
        R.layout.item_best_friend_circle_fix
    ) {
        override fun convert(holder: BaseViewHolder, item: RecommendUserCircularBean) {
            // Glide loads the avatar with the adapter's context into the row's image view.
            Glide.with(context).load(item.avatar).into(holder.getView<ImageView>(R.id.ivAvatar))
            holder.getView<TextView>(R.id.tvName).text = item.nickname
            // Each row opens the home page of the user it shows, keyed by userId.
            holder.itemView.setOnSingleClickListener { aRouterJumpUserHome(item.userId) }
        }
    }

    fun setMBackCallback(callback: () -> Unit) {
        mBackCallback = callback
    }

    override fun createVB(): FragmentFriendRecommendBinding {
        // A missing argument gives false; any value set through updateDataStatus before this point
        // is replaced by the argument.
        isNotData = arguments?.getBoolean("key_params_is_not_data") ?: false
        return FragmentFriendRecommendBinding.inflate(layoutInflater)
    }

    override fun FragmentFriendRecommendBinding.initView() {
        rvCircle.layoutManager = LinearLayoutManager(requireContext())
        rvCircle.adapter = userAdapter
        // An absent argument or a parse result of null leaves the adapter empty. So does a JSON
        // empty list, and then initRequestData fetches users instead.
        arguments?.getString("key_params_recommend_user_list")?.let { json ->
            GsonUtils.get().parseJsonToList(json, RecommendUserCircularBean::class.java)
                ?.let { userAdapter.setList(it) }
        }
        tvFriendFeedEntry.setOnSingleClickListener { mBackCallback?.invoke() }
        showDataStatus()
    }

    override fun initRequestData() {
        // With no users handed over, the daily recommended users are fetched.
        if (userAdapter.data.isEmpty()) {
            // The fetched list replaces the adapter's contents when the view model calls back.
            mViewModel.getCircularRecommendUser { userAdapter.setList(it) }
        }
    }

    /** True: the user has no friend feed yet, so the tip is shown and the way back is hidden. */
    fun updateDataStatus(isNotData: Boolean) {
        this.isNotData = isNotData
        // Without a view the flag is only stored; showDataStatus applies it once initView runs.
        if (view != null) showDataStatus()
    }

    private fun showDataStatus() {
        // Nothing to update while no binding exists.
        val binding = mBinding ?: return
        // For example, with isNotData true the add-friend text is set and shown, and the feed
        // entry is hidden; with false it is the other way round.
        if (isNotData) {
            binding.tvFriendTips.setText(R.string.text_home_add_friend_desc)
            binding.tvFriendTips.visible()
            binding.tvFriendFeedEntry.gone()
        } else {
            binding.tvFriendTips.gone()
            binding.tvFriendFeedEntry.visible()
        }
    }
}
