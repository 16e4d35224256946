/*
 * Hosts three tabbed pages of the user's own share content (demand, work, project) in a
 * ViewPager2, with one search box whose query goes to all three fragments at once. initView reads
 * the start page from the intent, may show a temporary publish panel, wires the search and clear
 * controls, then attaches the tabs to the pager and jumps to the requested page. When opened on
 * page 1 with work data in the intent, the panel offers buttons that route to video or
 * picture-text publishing screens, passing that data as JSON. The screen closes itself when a
 * picture publish event or a post feed event arrives on the event bus.
 */
package com.aldafen.ssm.module.share.main.my

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.get
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.onSearch
import com.aldafen.ssm.base.ktx.setVisible
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.common.bean.PicturePublishEvent
import com.aldafen.ssm.common.bean.PictureParamsBean
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.ShareToVideoPublishParams
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.common.ui.BaseFragment
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.common.adapter.SharePublishFragmentAdapter
import com.aldafen.ssm.module.share.databinding.MyShareActivityBinding
import com.aldafen.ssm.module.share.main.my.bean.MyShareTab
import com.aldafen.ssm.module.share.main.my.vm.MyShareViewModel
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJPublishReq
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
@RegisterEventBus
class MyShareActivity : Hilt_MyShareActivity<MyShareActivityBinding, MyShareViewModel>() {

    /**
     * In this class the ViewModel serves only as the coroutine scope for the panel's delayed
     * auto-hide.
     */
    override val mViewModel: MyShareViewModel by viewModels()

    override fun createVB(): MyShareActivityBinding {
        return MyShareActivityBinding.inflate(layoutInflater)
    }

    /**
     * addTabView compares each tab position with this value to decide which tab is first drawn as
     * selected; it starts at 0, the first tab.
     */
    private var selectedIndex = 0
    /**
     * The order of this list fixes the pager order: 0 demand, 1 work, 2 project. The fragment
     * properties and fragmentList use the same indices, and position 1 is the page that
     * initPublish treats as the work page.
     */
    private val tabs = arrayListOf(MyShareTab.MY_DEMAND, MyShareTab.MY_WORK, MyShareTab.MY_PROJECT)
    /**
     * Each fragment is built when the activity object is constructed, with its tab's code, and
     * kept in a property so that performSearch can reach it directly.
     */
    private var myDemandFragment = MyDemandFragment.newInstance(tabs[0].code)
    private var myWorkFragment = MyWorkFragment.newInstance(tabs[1].code)
    private var myCrowdfundingFragment = MyCrowdfundingFragment.newInstance(tabs[2].code)

    override fun MyShareActivityBinding.initView() {
        // The page index defaults to 0 and decides both the starting tab and whether the publish
        // panel is set up.
        val page = intent.getIntExtra("my_page_page_index", 0)
        initPublish(page)
        mBinding.titleBar.leftView.setOnClickListener {
            finish()
        }
        mBinding.tvSearch.setOnClickListener {
            performSearch(mBinding.etSearch.text.toString())
        }
        // The keyboard search action runs the search and hides the keyboard. Returning true
        // consumes the action, and false leaves other editor actions to default handling.
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch(mBinding.etSearch.text?.toString())
                KeyBoardUtils.closeKeybord(this@MyShareActivity, mBinding.etSearch)
                true
            } else {
                false
            }
        }
        // The clear icon follows whether the field has text. Typing also shows the search button,
        // but emptying the field hides only the clear icon and leaves the search button as it was.
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty().not()) {
                    mBinding.imgClear.visible()
                    mBinding.tvSearch.setVisible(true)
                } else {
                    mBinding.imgClear.gone()

                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        mBinding.etSearch.onSearch {
            performSearch(mBinding.etSearch.text.toString())
        }
        mBinding.imgClear.singleClickListener {
            // Setting empty text fires the watcher above, which hides the clear icon; the search
            // itself is not rerun.
            mBinding.etSearch.setText("")
        }
        mBinding.imageClose.singleClickListener {
            mBinding.publishLayout.gone()
        }
        val fragmentList = arrayListOf<BaseFragment<*, *>>(
            myDemandFragment,
            myWorkFragment,
            myCrowdfundingFragment
        )
        // The adapter has to be set before TabLayoutMediator.attach below, which throws on a
        // ViewPager2 without an adapter.
        mBinding.viewPager.adapter = SharePublishFragmentAdapter(fragmentList, this@MyShareActivity)
        (mBinding.viewPager[0] as? RecyclerView)?.setItemViewCacheSize(fragmentList.size)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Selected styling shows the divider, applies the themed selected colour and sets the
            // fake-bold paint flag rather than a bold typeface.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                val tvTitle = customView?.findViewById<AppCompatTextView>(R.id.tvTitle)
                val div = customView?.findViewById<View>(R.id.div)
                div?.visibility = View.VISIBLE
                tvTitle?.setTextColor(
                    ThemeKtx.getThemeColor(
                        this@MyShareActivity,
                        R.attr.skin_text_tab_selected
                    )
                )
                tvTitle?.paint?.isFakeBoldText = true
                // 神策埋点：TabLayout 选定事件
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            // Both forms of emphasis are undone here, because the first selected tab from
            // addTabView is bold by typeface, while later selections use fake bold.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                val tvTitle = customView?.findViewById<AppCompatTextView>(R.id.tvTitle)
                val div = customView?.findViewById<View>(R.id.div)
                div?.visibility = View.INVISIBLE
                tvTitle?.setTextColor(
                    ThemeKtx.getThemeColor(
                        this@MyShareActivity,
                        R.attr.skin_text_tab_unselect
                    )
                )
                tvTitle?.paint?.isFakeBoldText = false
                tvTitle?.setTypeface(null, Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
        // Each position gets a custom view titled from the matching tabs entry. The mediator
        // creates one tab per adapter item, so the fragment count must not exceed tabs.size.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.customView = addTabView(position, tabs[position].des)
        }.attach()

        // Page 0 is already current, so only other indices jump, and they do so without animation.
        // For example, page 1 opens directly on the work tab.
        if (page != 0) {
            viewPager.setCurrentItem(page, false)
        }

    }

    /**
     * Builds one tab view and gives it its starting style by comparing its position with
     * selectedIndex; later changes come from the tab listener.
     */
    private fun addTabView(position: Int, title: String): View {
        val tabView: View =
            LayoutInflater.from(this).inflate(R.layout.share_tab_item, null)
        val tvTitle = tabView.findViewById<AppCompatTextView>(R.id.tvTitle)
        val div = tabView.findViewById<View>(R.id.div)
        if (position == selectedIndex) {
            div.visibility = View.VISIBLE
            tvTitle.setTextColor(ThemeKtx.getThemeColor(this, R.attr.skin_text_tab_selected))
            tvTitle?.setTypeface(null, Typeface.BOLD)
        } else {
            div.visibility = View.INVISIBLE
            tvTitle.setTextColor(ThemeKtx.getThemeColor(this, R.attr.skin_text_tab_unselect))
            tvTitle?.setTypeface(null, Typeface.NORMAL)
        }
        tvTitle.text = title
        return tabView
    }


    /**
     * The same query, which can be null on the editor-action path, goes to all three fragments, so
     * every tab is filtered whichever one is visible.
     */
    private fun performSearch(trim: String?) {
        myWorkFragment.setSearchContent(trim)
        myDemandFragment.setSearchContent(trim)
        myCrowdfundingFragment.setSearchContent(trim)
    }

    /**
     * The panel is set up only for page 1; for any other page its layout default stays in place.
     */
    private fun initPublish(page: Int) {
        if (page == 1) {
            mBinding.publishLayout.visible()
            // If the JSON parses to null, the panel is hidden again and the return inside run
            // exits initPublish, so neither button is wired.
            val json = intent.getStringExtra("KEY_SHARE_WORK_DATA")
            val data = GsonUtils.get().fromJson<ZBJPublishReq>(
                json,
                ZBJPublishReq::class.java
            ) ?: run {
                mBinding.publishLayout.gone()
                return
            }
            // 10 秒后自动隐藏发布入口
            mViewModel.viewModelScope.launch {
                delay(10000)
                mBinding.publishLayout.gone()
            }
            // The video button stays hidden unless videoId is non-empty and videoImage and
            // videoLocalMedia are non-null. Its click handler relies on this when it force-unwraps them.
            if (data.videoId.isNullOrEmpty() || data.videoImage == null || data.videoLocalMedia == null) {
                mBinding.tvVideoPublish.gone()
            } else {
                mBinding.tvVideoPublish.visible()
            }
            // The image button needs a non-empty images list.
            if (data.images.isNullOrEmpty()) {
                mBinding.tvImagePublish.gone()
            } else {
                mBinding.tvImagePublish.visible()
            }
            mBinding.tvVideoPublish.singleClickListener {
                // The video path goes as its own extra, and the id, cover, media and text go as
                // one JSON bundle. A missing work text becomes an empty string.
                ARouter.getInstance().build("/module_ugsc/PublishVideoActivity")
                    .withString("path_type", "视频")
                    .withBoolean("SHARE_WORK", true)
                    .withString("video_path", data.videoLocalMedia?.availablePath)
                    .withString(
                        "key_share_to_video_publish_data",
                        GsonUtils.get().toJson(
                            ShareToVideoPublishParams(
                                data.videoId!!,
                                data.videoImage!!,
                                data.videoLocalMedia!!,
                                data.shareInfoWorkContent ?: ""
                            )
                        )
                    ).navigation()
            }
            mBinding.tvImagePublish.singleClickListener {
                // Each shared image becomes a LocalMedia whose path is the image URL, with its
                // name, width and height copied. The other PictureParamsBean fields are null, and
                // unlike the video route the work text may stay null.
                ARouter.getInstance().build("/module_ugsc/PictureTextPublishActivity")
                    .withString(
                        "key_publish_image_data",
                        GsonUtils.get().toJson(
                            PictureParamsBean(
                                null,
                                null,
                                data.images?.map {
                                    LocalMedia().also { local ->
                                        local.path = it.url
                                        local.fileName = it.name
                                        local.width = it.width
                                        local.height = it.height
                                    }
                                }?.toMutableList(),
                                null,
                                null,
                                null,
                                data.shareInfoWorkContent
                            )
                        )
                    ).navigation()
            }
        }
    }

    /**
     * This runs on the main thread and only finishes the activity; the event's content is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(picturePublishEvent: PicturePublishEvent) {
        finish()
    }

    /**
     * A posted feed closes the screen the same way; the PostFeed content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(postFeed: PostFeed) {
        finish()
    }
}
