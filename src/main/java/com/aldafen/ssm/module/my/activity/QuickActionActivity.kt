/*
 * Shows a five-column grid for managing quick actions. The list holds a full-width row of type 0,
 * up to four selected actions, full-width rows of types 2 and 3, and then the unselected actions.
 * Data comes from the intent extra when it parses, and otherwise from the view model.
 * bindQuickActionList rebuilds dataList, records the current first-four codes as the saved
 * baseline and leaves edit mode. In edit mode, taps toggle selection and dragging is switched on.
 * The manage button saves, then reloads from the view model, posts the new list on the bus and
 * rebinds. Back and the title bar's left view both go through exitIntercept.
 */
package com.aldafen.ssm.module.my.activity

import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.common.dialog.CommonConfirmDialog
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.bean.QuickAction
import com.aldafen.ssm.module.my.bean.QuickActionList
import com.aldafen.ssm.module.my.databinding.MyQuickActionActivityBinding
import com.aldafen.ssm.module.my.quickaction.QuickActionNavigator
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 快捷操作管理页，负责加载、展示、编辑和保存快捷区。
 */
@AndroidEntryPoint
class QuickActionActivity : Hilt_QuickActionActivity<MyQuickActionActivityBinding, MyViewModel>() {

    override val mViewModel: MyViewModel by viewModels()
    override fun createVB() = MyQuickActionActivityBinding.inflate(layoutInflater)

    /**
     * The adapter is given this list when it is created, and bindQuickActionList clears and
     * refills it in place before calling notifyDataSetChanged.
     */
    private val dataList = mutableListOf<QuickAction>()
    private val adapter by lazy { QuickActionAdapter(dataList) }

    // 小红点数量通过 sticky 事件同步，进入页面后会自动更新到图标。
    private var messageUnreadNum = 0
    // 原始已选 code 只记录前四个，用于退出时判断是否真的有效变更。
    private var originalSelectedCodes: List<String> = emptyList()
    private var isEditMode = false
    /**
     * This stays null until initView creates the callback, so the ?. call in setEditMode does
     * nothing before then.
     */
    private var touchHelperCallback: QuickActionTouchHelperCallback? = null

    override fun MyQuickActionActivityBinding.initView() {
        titleBar.leftView.singleClickListener { exitIntercept() }
        titleBar.setRightTitle("")
        titleBar.setRightTitleColor(ThemeKtx.getThemeColor(this@QuickActionActivity, R.attr.skin_text_theme_main))
        titleBar.setRightTitleSize(TypedValue.COMPLEX_UNIT_SP, 15f)

        rvQuickAction.layoutManager = GridLayoutManager(this@QuickActionActivity, 5).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Types 0, 2 and 3 are the full-width rows that bindQuickActionList inserts,
                    // so they take all 5 spans. Every other item takes one span, which puts five
                    // actions on each row.
                    return when (adapter.getItemViewType(position)) {
                        0, 2, 3 -> 5
                        else -> 1
                    }
                }
            }
        }
        rvQuickAction.adapter = adapter

        adapter.setOnItemClickListener { _, view, position ->
            val item = dataList.getOrNull(position) ?: return@setOnItemClickListener
            // Items whose isContent is false ignore taps. In edit mode a tap toggles the item, and
            // otherwise it opens the action.
            if (!item.isContent) return@setOnItemClickListener
            when {
                isEditMode -> toggleAction(position, view)
                else -> QuickActionNavigator.open(this@QuickActionActivity, item)
            }
        }

        adapter.setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.tvManage) {
                // The same button enters edit mode on the first tap. On the second tap it saves,
                // or just leaves edit mode when nothing changed.
                if (isEditMode) {
                    saveQuickAction()
                } else {
                    setEditMode(true)
                }
            }
        }

        val callback = QuickActionTouchHelperCallback(adapter)
        ItemTouchHelper(callback).attachToRecyclerView(rvQuickAction)
        touchHelperCallback = callback

        // The view model is asked only when the extra is missing or fails to parse. If the view
        // model returns null, the list stays as it was.
        val intentData = parseIntentData()
        if (intentData != null) {
            bindQuickActionList(intentData)
        } else {
            mViewModel.getQuickActionList {
                it?.let { bindQuickActionList(it) }
            }
        }

        // 使用 sticky，获取最近一次的未读消息数。
        LiveEventBus.get<Int>("event_msg_unread_num").observeSticky(this@QuickActionActivity) {
            messageUnreadNum = it
            // The value is stored so that bindQuickActionList can apply it again after it replaces
            // the items.
            adapter.setMessageUnreadNum(messageUnreadNum)
        }
    }

    /**
     * 优先使用上个页面传来的快捷数据。
     */
    private fun parseIntentData(): QuickActionList? {
        val data = intent.getStringExtra("key_quick_action_list")
        if (data.isNullOrEmpty()) return null
        // Malformed JSON becomes null through runCatching, so the caller falls back to the view
        // model.
        return runCatching { GsonUtils.get().fromJson(data, QuickActionList::class.java) }.getOrNull()
    }

    /**
     * 将快捷数据转换成页面列表：
     * 占位项 + 前四个已选操作 + 两个占位项 + 未选操作。
     */
    fun bindQuickActionList(data: QuickActionList) {
        // Only the first four selected entries can be marked mustSelect, and unselected entries
        // always get false. For example, with six selected entries, the fifth and sixth are
        // dropped entirely rather than moved to the unselected part.
        val mustCodeSet = data.mustSelCodeSet.toSet()
        val newList = mutableListOf<QuickAction>().apply {
            add(QuickAction("", "", type = 0))
            addAll(data.selectedList.take(4).map {
                it.copy(selected = true, mustSelect = it.code in mustCodeSet, type = 1)
            })
            add(QuickAction("", "", type = 2))
            add(QuickAction("", "", type = 3))
            addAll(data.unselectedList.map { it.copy(selected = false, mustSelect = false, type = 1) })
        }

        dataList.clear()
        dataList.addAll(newList)
        adapter.notifyDataSetChanged()
        adapter.setMessageUnreadNum(messageUnreadNum)

        // 重新从后台数据绑定时，把已保存状态更新为当前前四个的排序。
        originalSelectedCodes = currentSelectedCodes()
        setEditMode(false)
    }

    /**
     * 编辑模式切换后同步刷新交互状态。
     */
    private fun setEditMode(enable: Boolean) {
        isEditMode = enable
        adapter.setEditMode(enable)
        touchHelperCallback?.setDragEnable(enable)
    }

    /**
     * 编辑模式下点选规则：
     * 1. 已达 4 个时不允许继续新增；
     * 2. 必选项不允许切换。
     */
    private fun toggleAction(position: Int, itemView: View?) {
        val item = dataList.getOrNull(position) ?: return
        if (!item.selected) {
            // This counts selected content items across the whole list. Adding is refused once the
            // count reaches 4, but deselecting always passes this check.
            val selectedCount = dataList.count { it.selected && it.isContent }
            if (selectedCount >= 4) {
                toastBlack(getString(R.string.my_txt_quick_action_limit))
                return
            }
        }

        // 必选项不允许切换，给出提示。
        if (item.mustSelect) {
            toastBlack(getString(R.string.my_txt_quick_action_add_disable))
            return
        }

        if (itemView != null) {
            // A short 80 ms shrink and fade plays first. The toggle runs in the end action, and
            // then the view is reset to full scale and alpha. The position is the one captured
            // when the item was tapped.
            itemView.animate()
                .scaleX(0.9f)
                .scaleY(0.9f)
                .alpha(0.72f)
                .setDuration(80)
                .withEndAction {
                    adapter.toggle(position)
                    itemView.scaleX = 1f
                    itemView.scaleY = 1f
                    itemView.alpha = 1f
                }
                .start()
        } else {
            adapter.toggle(position)
        }
    }

    /**
     * 当前真正参与保存的是前四个已选项顺序。
     */
    private fun currentSelectedCodes(): List<String> {
        // The order follows dataList, so dragging changes the result even when the set of codes is
        // the same. For example, a baseline of [a,b,c,d] dragged into [b,a,c,d] makes hasEdited
        // true.
        return dataList.filter { it.selected && it.isContent }.take(4).map { it.code }
    }

    /**
     * 只有“前四个顺序/内容”发生变化才视为需要提示保存。
     */
    private fun hasEdited(): Boolean {
        return originalSelectedCodes != currentSelectedCodes()
    }

    /**
     * 保存成功后重新拉取数据，广播变更并刷新页面。
     */
    private fun saveQuickAction() {
        val selectedCodes = currentSelectedCodes()
        // If the first four codes are unchanged, no request is sent and the page only leaves edit
        // mode.
        if (!hasEdited()) {
            setEditMode(false)
            return
        }
        // When the save returns false, nothing else happens and the page stays in edit mode with
        // its changes. On success, the bus post happens before the rebind.
        mViewModel.saveQuickAction(selectedCodes) {
            if (it) {
                mViewModel.getQuickActionList { data ->
                    data?.let {
                        LiveEventBus.get<QuickActionList>("event_quick_action_change").post(data)
                        bindQuickActionList(data)
                    }
                }
            }
        }
    }

    private fun exitIntercept() {
        // Outside edit mode, or when the first four codes are the same and in the same order, the
        // page closes without asking.
        if (isEditMode && hasEdited()) {
            showExitDialog()
        } else {
            finish()
        }
    }

    private fun showExitDialog() {
        CommonConfirmDialog(
            titleStr = "温馨提示",
            contentStr = "修改尚未保存，是否确认退出？",
            cancelStr = "取消",
            confirmStr = "确定",
            confirmCallback = {
                finish()
            }
        ).show(supportFragmentManager, "quickActionExitConfirm")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed here so that it also goes through the unsaved-changes check. Other keys
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitIntercept()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
