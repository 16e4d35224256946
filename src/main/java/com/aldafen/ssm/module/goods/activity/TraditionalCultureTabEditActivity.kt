/*
 * Shows a three-column grid in which the user reorders and moves category tabs, starting from a
 * UserCategoryBean read as JSON from the intent. After the root view posts, the bean becomes one
 * flat list: a header, the selected items, a spacer, a hint, then the unselected items. A tap on
 * an item that is not mandatory, or the end of a drag handled by the touch helper callback, calls
 * saveAndSyncCurrentCategory. That method rebuilds a bean from the list, and only when it differs
 * from the last snapshot does it broadcast the bean and have the view model save the selected
 * codes.
 */
package com.aldafen.ssm.module.goods.activity

import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.adapter.ItemTraditionalCultureTabEditAdapter
import com.aldafen.ssm.module.goods.adapter.ItemTraditionalCultureTabEditTouchHelperCallback
import com.aldafen.ssm.module.goods.databinding.GoodsActivityTraditionalCultureTabEditBinding
import com.aldafen.ssm.module.goods.net.bean.SaveUserCategoryReq
import com.aldafen.ssm.module.goods.net.bean.UserCategoryBean
import com.aldafen.ssm.module.goods.net.bean.UserCategoryItemBean
import com.aldafen.ssm.module.goods.vm.TraditionalCultureRecommendViewModel
import dagger.hilt.android.AndroidEntryPoint

@SensorsDataFragmentTitle(title = "传统文化-自定义Tab")
@AndroidEntryPoint
class TraditionalCultureTabEditActivity :
    Hilt_TraditionalCultureTabEditActivity<GoodsActivityTraditionalCultureTabEditBinding, TraditionalCultureRecommendViewModel>() {

    /**
     * Backing list handed to the adapter when the adapter is created; getCurrentCategoryBean
     * filters it to build each snapshot.
     */
    private val mDataList: MutableList<UserCategoryItemBean> by lazy {
        mutableListOf()
    }

    /**
     * Codes the user cannot deselect. The drag callback receives this same list object before the
     * posted block fills it, so it still sees the codes added later.
     */
    private val mMustSelectCodeList: MutableList<String> by lazy {
        mutableListOf()
    }

    private val mAdapter: ItemTraditionalCultureTabEditAdapter by lazy {
        ItemTraditionalCultureTabEditAdapter(mDataList)
    }

    override val mViewModel: TraditionalCultureRecommendViewModel by viewModels()

    private var touchHelper: ItemTraditionalCultureTabEditTouchHelperCallback? = null

    /**
     * Last snapshot that was broadcast or loaded; saveAndSyncCurrentCategory compares new
     * snapshots with it using ==.
     */
    private var mUserCategoryBean: UserCategoryBean? = null

    override fun setStatusBar() {
        super.setStatusBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(ThemeManager.isStatusDarkFont())
            .init()
    }

    override fun createVB(): GoodsActivityTraditionalCultureTabEditBinding {
        return GoodsActivityTraditionalCultureTabEditBinding.inflate(layoutInflater)
    }

    override fun GoodsActivityTraditionalCultureTabEditBinding.initView() {
        mBinding.btnBack.setOnSingleClickListener {
            finish()
        }

        // The confirm button stays hidden because every move is saved as it happens.
        mBinding.btnConfirm.visibility = View.GONE
        mAdapter.editMode = true
        initRecyclerView()

        // Posted, so parsing and list building run after initView and initRecyclerView have
        // finished; a missing extra leaves the grid empty.
        mBinding.root.post {
            val jsonStr = getJsonStr()
            jsonStr?.let { bean ->
                if (bean.mustSelCodeList.isNotEmpty()) {
                    mMustSelectCodeList.addAll(bean.mustSelCodeList)
                }

                val dataList = mutableListOf<UserCategoryItemBean>()
                // Header row, view type 0, which the span lookup stretches across all three
                // columns.
                dataList.add(UserCategoryItemBean("", " 长按商品类型可拖动排序", type = 0))
                bean.selectedList.forEach { item ->
                    item.isSelected = true
                    // An item whose code is in mustSelCodeList is flagged, so the click listener
                    // ignores it.
                    item.isMustSelect = bean.mustSelCodeList.contains(item.code)
                    item.type = 1
                }
                dataList.addAll(bean.selectedList)
                // Spacer, view type 2. Taps on unselected items use its index as the target
                // position.
                dataList.add(UserCategoryItemBean("", "", type = 2))
                dataList.add(UserCategoryItemBean("", getString(R.string.goods_click_add_goods_type_tag), type = 3))
                bean.unselectedList.forEach { item ->
                    item.isSelected = false
                    item.isMustSelect = false
                    item.type = 1
                }
                dataList.addAll(bean.unselectedList)

                mAdapter.setList(dataList)
                // Initial snapshot, so the first save only fires after a real change.
                mUserCategoryBean = getCurrentCategoryBean()
            }
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 监听返回键 (KeyEvent.KEYCODE_BACK)
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true after finish stops the default back handling from running as well.
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initRecyclerView() {

        val rv = mBinding.rv
        val layoutManager = GridLayoutManager(rv.context, 3)

        // Types 0, 2 and 3 fill a whole row of 3 spans, and items of type 1 take one span each, so
        // items sit three to a row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = mAdapter.getItemViewType(position)
                return when {
                    type == 0 -> 3
                    type == 2 -> 3
                    type == 3 -> 3
                    else -> 1
                }
            }

        }
        rv.layoutManager = layoutManager
        rv.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItemOrNull(position) as? UserCategoryItemBean ?: return@setOnItemClickListener
            if (item.type == 1 && !item.isMustSelect) {
                // Example list [header, A, B, spacer, hint, C, D] with 7 entries. Tapping
                // unselected C at position 5 gives the spacer index 3. Tapping selected A at
                // position 1 gives 6.
                val newIndex = run { // 计算新位置, 如果被选中 就取最后一个位置, 如果没选中就取分隔项的位置(即最后一个选中位置的后面)
                    if (!item.isSelected) {
                        adapter.data.indexOfLast {
                            it is UserCategoryItemBean && it.type == 2
                        }
                    } else {
                        adapter.itemCount - 1
                    }
                }

                // Catches the -1 returned when no spacer exists, and skips moves onto the same
                // position.
                if (newIndex in 0 until adapter.itemCount && newIndex != position) {
                    mAdapter.move(position, newIndex)
                    saveAndSyncCurrentCategory()
                }
            }
        }

        // Drag end triggers the same save path as a tap.
        val itemTouchHelperCallback = ItemTraditionalCultureTabEditTouchHelperCallback(mAdapter, mMustSelectCodeList).apply {

            dragEnable = true
            onDragEnd = {
                saveAndSyncCurrentCategory()
            }
        }
        touchHelper = itemTouchHelperCallback
        ItemTouchHelper(itemTouchHelperCallback).apply {
            attachToRecyclerView(rv)
        }

    }

    private fun saveAndSyncCurrentCategory(){
        val categoryBean = getCurrentCategoryBean()
        if (mUserCategoryBean == categoryBean) return

        mUserCategoryBean = categoryBean
        // Broadcasts the new bean to listeners of this key, then sends only the selected codes, in
        // their current order, to the view model.
        LiveEventBus.get<UserCategoryBean>("traditional_culture_bean_change").post(categoryBean)
        mViewModel.saveUserCustomCategory(
            SaveUserCategoryReq(categoryBean.selectedList.map { it.code }.toMutableList())
        ) {
        }
    }

    private fun getCurrentCategoryBean() : UserCategoryBean {
        // Items are copied, so later flag changes on items in mDataList cannot alter the stored
        // snapshot and defeat the == check.
        return UserCategoryBean(
            selectedList = mDataList.filter { it.isSelected && it.isContent() }.map { it.copy() },
            unselectedList = mDataList.filter { !it.isSelected && it.isContent() }.map { it.copy() },
            mustSelCodeList = mMustSelectCodeList.toList()
        )
    }

    private fun getJsonStr(): UserCategoryBean? {
        // Returns null when the extra is absent, and initView then adds nothing to the list.
        val jsonStr = intent?.getStringExtra("traditional_culture_bean")
        LogUtils.d("jsonStr: $jsonStr")
        return if (jsonStr != null) {
            GsonUtils.get().fromJson(jsonStr, UserCategoryBean::class.java)
        } else {
            LogUtils.d("jsonStr: 无数据")
            null
        }
    }
}
