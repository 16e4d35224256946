/*
 * Shows three tabbed pages, one routed fragment per TYPE index, and collects the posts those pages
 * report through EventBus. Each SharePostBeanEvent adds or removes a post in selected. updateRight
 * then refreshes the send button's label and enabled state and publishes the count to
 * ShareViewModel. Send posts a copy of the selection as a ShareBeanEvent and closes the screen.
 */
package com.aldafen.ssm.module.home.im

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.common.bean.ShareBeanEvent
import com.aldafen.ssm.common.bean.SharePostBeanEvent
import com.aldafen.ssm.common.constant.RouteUrl
import com.aldafen.ssm.common.ui.adapter.TabFragmentPagerAdapter
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.viewmodel.ShareViewModel
import com.aldafen.ssm.module.home.databinding.ActivityShareFeedBinding
import com.aldafen.ssm.module.home.vm.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** Picks up to [MAX] of the user's posts (created, liked, favorites) and sends them to the chat. */
@RegisterEventBus
@AndroidEntryPoint
class ShareFeedActivity : Hilt_ShareFeedActivity<ActivityShareFeedBinding, HomeViewModel>() {

    companion object {
        /**
         * Cap on how many posts can be selected. An add past the cap is ignored.
         */
        const val MAX = 9
    }

    override val mViewModel: HomeViewModel by viewModels()
    /**
     * Keyed by post id as text, so the same post reported twice counts once.
     */
    private val selected = HashMap<String, Content>()
    private lateinit var shareViewModel: ShareViewModel

    override fun createVB() = ActivityShareFeedBinding.inflate(layoutInflater)

    override fun ActivityShareFeedBinding.initView() {
        // Created through this activity's ViewModelProvider, so it lives as long as the activity.
        shareViewModel = ViewModelProvider(this@ShareFeedActivity)[ShareViewModel::class.java]
        // A missing extra, or text that is not an integer, gives uid 0. For example, "42" gives 42
        // and "abc" gives 0.
        val uid = intent.extras?.getString("JUMP_TO_OTHERUSER", "0")?.toIntOrNull() ?: 0
        val titles = mutableListOf("作品", "喜欢", "收藏")
        // TYPE is the tab index, so 0, 1 and 2 follow the three titles in order, and every page
        // gets the same USERID.
        val fragments: List<Fragment> = titles.indices.map {
            ARouter.getInstance().build(RouteUrl.My.MyLikePageFragment)
                .withInt("USERID", uid)
                .withInt("TYPE", it)
                .navigation() as Fragment
        }
        myVp.adapter = TabFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        // Keeps all three pages loaded so swiping never recreates one.
        myVp.offscreenPageLimit = fragments.size
        xTablayout.setupWithViewPager(myVp)
        ivClose.setOnClickListener { finish() }
        tvRight.setOnClickListener {
            // With nothing selected, a tap does nothing and the screen stays open.
            if (selected.isEmpty()) return@setOnClickListener
            // A copy is posted, so later changes to selected do not alter the event.
            EventBus.getDefault().post(ShareBeanEvent(HashMap(selected)))
            finish()
        }
        updateRight()
    }

    private fun updateRight() {
        // For example, three selected posts show 发送(3). With none selected, the plain label shows
        // and the button is disabled.
        mBinding.tvRight.text = if (selected.isEmpty()) "发送" else "发送(${selected.size})"
        mBinding.tvRight.isEnabled = selected.isNotEmpty()
        // Publishes the current count, which stays between 0 and MAX.
        shareViewModel.userInfo.value = selected.size
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SharePostBeanEvent) {
        val key = event.content.postId.toString()
        if (event.isAdd) {
            // At MAX entries every add is ignored, even for a post already in the map. Below the
            // cap, a repeated add replaces the stored Content.
            if (selected.size < MAX) selected[key] = event.content
        } else {
            // Removing a post that was not selected leaves the map unchanged.
            selected.remove(key)
        }
        updateRight()
    }
}
