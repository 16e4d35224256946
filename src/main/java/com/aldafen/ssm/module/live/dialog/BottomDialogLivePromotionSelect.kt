/*
 * Bottom dialog that lets the user pick promotion items of one of three kinds (share, together,
 * cultural) for a live stream. It seeds its working selection from the activity-scoped
 * LiveConfigViewModel and asks the fragment-scoped LiveViewModel for the available items. It marks
 * fetched items whose targetId is already selected, then hands them to the adapter. On submit it
 * posts the selection back to the matching LiveData in the config view model. When no items exist,
 * the confirm button sends the user to a publish page, a tab switch or a web page, depending on
 * type and host activity.
 */
package com.aldafen.ssm.module.live.dialog

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.height
import com.aldafen.ssm.common.constant.EventPublishRouter
import com.aldafen.ssm.common.constant.RouteUrl
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.activity.LiveStartActivityV2
import com.aldafen.ssm.module.live.adapter.LivePromotionSelectAdapter
import com.aldafen.ssm.module.live.bean.resp.LivePromotionCulturalInfo
import com.aldafen.ssm.module.live.bean.resp.LivePromotionInfo
import com.aldafen.ssm.module.live.bean.resp.LivePromotionResp
import com.aldafen.ssm.module.live.bean.resp.LivePromotionShareInfo
import com.aldafen.ssm.module.live.bean.resp.LivePromotionTogetherInfo
import com.aldafen.ssm.module.live.databinding.DialogLivePromotionSelectBinding
import com.aldafen.ssm.module.live.vm.LiveConfigViewModel
import com.aldafen.ssm.module.live.vm.LiveViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
@SensorsDataFragmentTitle(title = "直播推广内容选择弹窗")
class BottomDialogLivePromotionSelect : Hilt_BottomDialogLivePromotionSelect<DialogLivePromotionSelectBinding>() {

    /**
     * Created in initView before its check listener is assigned, so it must not be touched
     * earlier.
     */
    private lateinit var mAdapter: LivePromotionSelectAdapter
    /**
     * Items from the most recent response; null until the first response arrives, and replaced
     * only when productType is 0, 1 or 2.
     */
    private var mDataList: MutableList<LivePromotionInfo>? = null

    /**
     * Read once from the arguments. A null bundle falls back to TYPE_CULTURAL, but a bundle
     * without the key makes Bundle.getInt return 0, which is TYPE_SHARE.
     */
    private val mType: Int by lazy {
        arguments?.getInt(PARAMS_TYPE) ?: TYPE_CULTURAL
    }

    /**
     * Scoped to the activity, so the chosen items outlive this dialog and are seen by the host
     * screen.
     */
    private val mConfigVm: LiveConfigViewModel by activityViewModels()
    /**
     * Scoped to this dialog; it performs the fetch and exposes livePromotionData.
     */
    private val mViewModel: LiveViewModel by viewModels()

    /**
     * Working selection, seeded from the config view model and edited by the check listener;
     * identity for duplicates is targetId.
     */
    private val mPromotionList: MutableList<LivePromotionInfo> by lazy {
        mutableListOf()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogLivePromotionSelectBinding {
        // Inflates with the fragment's own layoutInflater and does not use the container argument.
        return DialogLivePromotionSelectBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        mViewBinding.ivClose.singleClick { dismissAllowingStateLoss() }
        setTitleAndEmptyText()

        // Copies the current selection for this type; an unknown type or a null LiveData value
        // yields an empty list.
        mPromotionList.addAll(
            when (mType) {
                TYPE_SHARE -> mConfigVm.livePromotionShare.value
                TYPE_TOGETHER -> mConfigVm.livePromotionTogether.value
                TYPE_CULTURAL -> mConfigVm.livePromotionCultural.value
                else -> null
            } ?: emptyList<LivePromotionInfo>()
        )

        // For example, two items already chosen put "2" into the tips string before anything is
        // fetched.
        mViewBinding.tvCountNum.text = String.format(
            getString(R.string.live_dialog_promotion_select_tips),
            mPromotionList.size.toString()
        )

        // The post runs on IO and the dialog dismisses right away; postValue hands the value to
        // observers on the main thread.
        mViewBinding.btnSubmit.singleClick {
            lifecycleScope.launch(Dispatchers.IO) {
                addDataToPromotion()
            }
            dismissAllowingStateLoss()
        }

        // Only reachable from the empty layout, so each branch leads to where items of that kind
        // can be created.
        mViewBinding.btnEmptyConfirm.singleClick {
            dismissAllowingStateLoss()
            when (mType) {
                TYPE_SHARE -> {
                    // Inside LiveStartActivityV2 the publish route is opened directly; any other
                    // host receives a tab-switch event on the bus instead.
                    activity?.also { act ->
                        if (act is LiveStartActivityV2) {
                            RouterHelper.toPublish("share", 1)
                        } else {
                            LiveEventBus.get<Any>("event_switch_tab").post(EventPublishRouter("共享", 1))
                        }
                    }
                }

                TYPE_TOGETHER -> {
                    activity?.also { act ->
                        if (act is LiveStartActivityV2) {
                            RouterHelper.toPublish("together")
                        } else {
                            LiveEventBus.get<Any>("event_switch_tab").post(EventPublishRouter("聚一聚"))
                        }
                    }
                }

                TYPE_CULTURAL -> {
                    // The same shop-window flag decides this button's label in
                    // setTitleAndEmptyText, so label and destination stay paired.
                    val path = if (SpManager.isShopWindowEntry()) {
                        RouteUrl.WEBVIEW.workbenches
                    } else {
                        RouteUrl.WEBVIEW.brandEntry
                    }
                    // Opens the browser route by path string, passing the URL, title and two
                    // display flags as string extras.
                    ARouter.getInstance()
                        .build("/module_home/BrowserActivity")
                        .withString("url", path)
                        .withString("webview_title", "商品橱窗")
                        .withString("key_web_show_nav", "0")
                        .withString("key_web_show_screen", "1")
                        .navigation()
                }
            }
        }

        mViewBinding.rv.apply {
            layoutManager = LinearLayoutManager(context)
            mAdapter = LivePromotionSelectAdapter()
            adapter = mAdapter
        }

        // Checking adds the item only when no selected item has its targetId; unchecking removes
        // it by list equality, not by targetId.
        mAdapter.mOnCheckChangeListener = { select ->
            if (select.isChecked) {
                // 使用 Kotlin 扩展函数 find，如果列表里没有这个 ID，就添加进去
                if (mPromotionList.find { it.targetId == select.targetId } == null) {
                    mPromotionList.add(select)
                }
            } else {
                mPromotionList.remove(select)
            }

            // 更新 UI 文本
            mViewBinding.tvCountNum.text = String.format(
                getString(R.string.live_dialog_promotion_select_tips),
                mPromotionList.size.toString()
            )
        }

        // Each response is processed off the main thread. updateData switches to Main for the
        // layout changes and the list.
        mViewModel.livePromotionData.observe(this) {
            lifecycleScope.launch(Dispatchers.IO) {
                updateData(it)
            }
        }

        // Starts the fetch for this dialog's type; the observer above renders the result.
        mViewModel.getLivePromotionProducts(mType)

    }

    /**
     * Sets the title and empty-state texts per type; any other value leaves the layout's own
     * texts.
     */
    private fun setTitleAndEmptyText() {
        when (mType) {
            TYPE_SHARE -> {
                mViewBinding.tvTitle.text =
                    getString(R.string.live_dialog_promotion_select_title_share)
                mViewBinding.tvEmptyTitle.text =
                    getString(R.string.live_dialog_promotion_select_empty_share)
                mViewBinding.tvEmptySubtitle.text =
                    getString(R.string.live_dialog_promotion_select_subtitle_share)
                mViewBinding.btnEmptyConfirm.text =
                    getString(R.string.live_dialog_promotion_select_confirm_share)
            }

            TYPE_TOGETHER -> {
                mViewBinding.tvTitle.text =
                    getString(R.string.live_dialog_promotion_select_title_together)
                mViewBinding.tvEmptyTitle.text =
                    getString(R.string.live_dialog_promotion_select_empty_together)
                mViewBinding.tvEmptySubtitle.text =
                    getString(R.string.live_dialog_promotion_select_subtitle_together)
                mViewBinding.btnEmptyConfirm.text =
                    getString(R.string.live_dialog_promotion_select_confirm_together)
            }

            TYPE_CULTURAL -> {
                mViewBinding.tvTitle.text =
                    getString(R.string.live_dialog_promotion_select_title_cultural)
                mViewBinding.tvEmptyTitle.text =
                    getString(R.string.live_dialog_promotion_select_empty_cultural)
                mViewBinding.tvEmptySubtitle.text =
                    getString(R.string.live_dialog_promotion_select_subtitle_cultural)
                mViewBinding.btnEmptyConfirm.text = if (SpManager.isShopWindowEntry()) {
                    getString(R.string.live_dialog_promotion_select_confirm_cultural_empty)
                } else {
                    getString(R.string.live_dialog_promotion_select_confirm_cultural)
                }
            }


        }
    }


    /**
     * Posts the working list itself, cast to the type-specific list, without making a copy here;
     * it is called from an IO coroutine, which is why postValue is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun addDataToPromotion() {
        when (mType) {
            TYPE_SHARE -> {
                mConfigVm.livePromotionShare.postValue(mPromotionList as List<LivePromotionShareInfo>)
            }

            TYPE_TOGETHER -> {
                mConfigVm.livePromotionTogether.postValue(mPromotionList as List<LivePromotionTogetherInfo>)
            }

            TYPE_CULTURAL -> {
                mConfigVm.livePromotionCultural.postValue(mPromotionList as List<LivePromotionCulturalInfo>)
            }

            else -> {}
        }
    }


    @Suppress("UNCHECKED_CAST")
    private suspend fun updateData(it: LivePromotionResp?) {
        // A null response counts as empty. A response whose productType is outside 0..2 leaves
        // isEmpty false and keeps the previous mDataList.
        var isEmpty = it == null
        it?.apply {
            when (productType) {
                0 -> {
                    isEmpty = shareList.isNullOrEmpty()
                    mDataList = shareList?.toMutableList() as MutableList<LivePromotionInfo>?
                }

                1 -> {
                    isEmpty = inviteList.isNullOrEmpty()
                    mDataList = inviteList?.toMutableList() as MutableList<LivePromotionInfo>?
                }

                2 -> {
                    isEmpty = culturalBazaarList.isNullOrEmpty()
                    mDataList =
                        culturalBazaarList?.toMutableList() as MutableList<LivePromotionInfo>?
                }
            }
        }
        withContext(Dispatchers.Main) {
            mViewBinding.layoutEmpty.isVisible = isEmpty
            mViewBinding.layoutData.isVisible = !isEmpty
            val count = mDataList?.size ?: 0
            // Three or more items fix the list at 293dp so it scrolls inside the dialog; with two
            // items the list wraps its content.
            if (count >= 3) {
                mViewBinding.rv.height(getDp(293))
            } else {
                mViewBinding.rv.height(ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // Restores check marks from the selection by targetId before the list reaches the
            // adapter, so reopening shows earlier choices.
            mDataList?.forEach { item ->
                val exists = mPromotionList.any { it.targetId == item.targetId }
                item.isChecked = exists
            }
            mAdapter.setNewInstance(mDataList)
        }
    }

    // 防重复点击：距上次有效点击不足 duration 毫秒时忽略
    private fun View.singleClick(duration: Long = 800L, block: (View) -> Unit) {
        // These variables are captured per call, so each view throttles on its own. The first
        // click always runs; with the default 800 ms, taps at 0, 500 and 900 ms run only at 0 and
        // 900.
        var hasClick = false
        var lastClickTime = 0L
        setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            if (!hasClick || now - lastClickTime >= duration) {
                hasClick = true
                lastClickTime = now
                block(v)
            }
        }
    }


    companion object {

        /**
         * Argument key read by mType.
         */
        const val PARAMS_TYPE = "type"
        /**
         * These values equal the productType codes handled in updateData: 0 for shareList, 1 for
         * inviteList and 2 for culturalBazaarList.
         */
        const val TYPE_SHARE = 0
        const val TYPE_TOGETHER = 1
        const val TYPE_CULTURAL = 2


        /**
         * Builds a new dialog and passes the type through the base class's show overload that
         * takes an arguments bundle.
         */
        fun show(
            fragmentManager: FragmentManager,
            type: Int
        ) {
            val dialog = BottomDialogLivePromotionSelect()
            dialog.show(
                fragmentManager, bundleOf(
                    PARAMS_TYPE to type
                )
            )
        }
    }


}
