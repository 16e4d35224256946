/*
 * Shows one topic's posts in three pages (video, image, dynamics) using a ViewPager2 and a
 * TabLayout, plus a join button that opens publishing for the current page. initView reads the
 * topic name and starting page from the intent, builds the page adapter and attaches custom tab
 * views. The tab listener keeps selectedIndex current and restyles tabs. addTabView uses the same
 * index for initial styling, and the join button uses it to pick the publish type. Joining needs
 * login, a bound phone number and teen mode off, checked in that order.
 */
package com.aldafen.ssm.module.ugsc.topic

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.aliyun.AliNumberAuthHelper
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.ActivityTopicBinding
import com.aldafen.ssm.module.ugsc.topic.adapter.TopicFragmentAdapter
import com.aldafen.ssm.module.ugsc.topic.bean.TopicType
import com.aldafen.ssm.module.ugsc.topic.vm.TopicViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TopicActivity : Hilt_TopicActivity<ActivityTopicBinding, TopicViewModel>() {
    override val mViewModel: TopicViewModel by viewModels()
    var fragmentAdapter : TopicFragmentAdapter? = null
    val tabs = mutableListOf<TopicType>(
        TopicType.VIDEO,TopicType.IMAGE,TopicType.DYNAMICS)
     /**
      * Index into tabs; starts from the intent, then follows tab selection.
      */
     var selectedIndex = 0
    var labelName = ""
    override fun createVB(): ActivityTopicBinding {
        return ActivityTopicBinding.inflate(layoutInflater)
    }

    override fun ActivityTopicBinding.initView() {
        titleBar.leftView.singleClickListener {
            finish()
        }
        // A missing "key" extra gives an empty label, so the title shows just "#".
        val key = intent.getStringExtra("key")
        labelName = key ?: ""
        selectedIndex = intent.getIntExtra("view_type",0)
        // The title gets exactly one leading "#": "cats" becomes "#cats", "#cats" stays as it is.
        titleBar.setTitle(if (labelName.startsWith("#")) labelName else "#$labelName")
        fragmentAdapter = TopicFragmentAdapter(tabs,this@TopicActivity,labelName)
        viewPager.apply {
            adapter =  fragmentAdapter
            isUserInputEnabled = true
            (get(0) as? RecyclerView)?.setItemViewCacheSize(3)
        }
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.customView = addTabView(position,tabs[position].title)
        }.attach()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // 切换到某个标签时的回调
            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectedIndex = tab?.position?:0
                updateTabSelectedUi(tab, true)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this,tab)
            }

            // 离开某个标签时的回调
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabSelectedUi(tab, false)
            }

            // 标签被重选时的回调
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // Page 0 is already current, so only other pages need an instant jump with no smooth
        // scroll.
        if (selectedIndex != 0) {
            viewPager.setCurrentItem(selectedIndex, false)
        }
        csJoinTopic.setOnSingleClickListener {
            // Each gate returns early, so publishing starts only when all three pass.
            if (isTologin()) return@setOnSingleClickListener
            val isBind = SpManager.isBoundPhoneNumber()
            if (!isBind) {
                aRouterJump("/module_login/BindPhoneNumberActivity")
                return@setOnSingleClickListener
            }
            val isTee = SpManager.isTeen()
            if (isTee) {
                toast("青少年模式中，无法使用此功能")
                return@setOnSingleClickListener
            }
            // getOrNull covers an index outside the three tabs. A view_type of 5 gives null, and
            // the else branch then publishes as video.
            val tabType = tabs.getOrNull(selectedIndex)
            when(tabType) {
                TopicType.VIDEO -> RouterHelper.toPublish("video", topicTitle = labelName)
                TopicType.IMAGE -> RouterHelper.toPublish("image", topicTitle = labelName)
                // Dynamics passes its topic positionally with an extra 1, unlike the named
                // topicTitle used by the other types.
                TopicType.DYNAMICS -> RouterHelper.toPublish("together",1,labelName)
                else -> RouterHelper.toPublish("video", topicTitle = labelName)
            }
        }
    }

    private fun updateTabSelectedUi(tab: TabLayout.Tab?, isSelected: Boolean) {
        val customView = tab?.customView
        val tvTitle = customView?.findViewById<AppCompatTextView>(R.id.tvTitle)
        val div = customView?.findViewById<View>(R.id.div)
        tvTitle?.context?.let { ctx ->
            if (isSelected) {
                div?.visibility = View.VISIBLE
                tvTitle.setTextColor(ThemeKtx.getThemeColor(ctx, R.attr.skin_text_tab_selected))
                // Selecting uses fake bold on the paint, while addTabView uses a bold typeface.
                // The unselected branch clears both, so either kind of bold is removed.
                tvTitle.paint?.isFakeBoldText = true     // 加粗
            } else {
                div?.visibility = View.INVISIBLE
                tvTitle.setTextColor(ThemeKtx.getThemeColor(ctx, R.attr.skin_text_tab_unselect))
                tvTitle.paint?.isFakeBoldText = false // 禁止伪粗体
                tvTitle.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    /**
     * Returns true when it has started a login flow, telling the caller to stop.
     */
    private fun isTologin(): Boolean {
        return if (SpManager.isNotLogin()) {
            toLogin()
            true
        } else {
            SpManager.isBoundPhoneNumber()
            false
        }
    }
    private fun toLogin() {
        // 获取是否进行过运营商登录初始化，如果为true，则登录地址为一键登录界面
        val isInitialization = SpUtils.getBoolean("OPERATOR_INITIALIZATION", true)
        if (isInitialization) {
            // 退出原登录页
            AliNumberAuthHelper.quitLoginPage()
            // 进入一键登录入口
            AliNumberAuthHelper.getLoginToken()
        } else {
            aRouterJump("/module_login/LoginActivity")
        }
    }

    private fun addTabView(position: Int, title: String): View {
        val view = LayoutInflater.from(this@TopicActivity).inflate(R.layout.item_topic_tab, null)
        val tvTitle = view.findViewById<AppCompatTextView>(R.id.tvTitle)
        val div = view.findViewById<View>(R.id.div)
        val context = tvTitle.context
        // The tab matching selectedIndex starts bold with its divider shown. All other tabs start
        // normal with the divider hidden but still taking up space.
        if (position == selectedIndex) {
            div.visibility = View.VISIBLE
            tvTitle.setTextColor(ThemeKtx.getThemeColor(context, R.attr.skin_text_tab_selected))
            tvTitle.setTypeface(null, Typeface.BOLD)
        } else {
            div.visibility = View.INVISIBLE
            tvTitle.setTextColor(ThemeKtx.getThemeColor(context, R.attr.skin_text_tab_unselect))
            tvTitle.setTypeface(null, Typeface.NORMAL)
        }

        tvTitle.text = title
        return view
    }
}
