package com.aldafen.ssm.module.my.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Rect
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.elrara.selector.AddressSelectorHelper
import com.elrara.selector.BottomDialog
import com.elrara.selector.OnAddressSelectedListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.address.AddressRequestCommon
import com.aldafen.ssm.common.bean.AddressItem
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.common.ui.dialog.CommonAddressEditBottomDialog
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.adapter.MyAddressListAdapter
import com.aldafen.ssm.module.my.databinding.MyAddressActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 管理地址列表
 */
@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class MyAddressActivity : Hilt_MyAddressActivity<MyAddressActivityBinding, MyViewModel>() {

    companion object {
        const val TAG = "MyAddressActivity"
    }

    override val mViewModel by viewModels<MyViewModel>()

    private var mAdapter: MyAddressListAdapter? = null

    /**
     * Holds the row currently shown as the default address, so that the next default change can
     * clear its flag. It is set by initData and replaced in the set-default branch, and stays null
     * when no row has defaultIf == 1.
     */
    private var checkBean: AddressRequest? = null

    override fun createVB() = MyAddressActivityBinding.inflate(layoutInflater)

    override fun MyAddressActivityBinding.initView() {
        myAddressTitleBar.leftView.setOnSingleClickListener {
            finish()
        }
        // Load-more is turned off because the list arrives in one request. Pull-to-refresh simply
        // runs initData again.
        refreshLayout.apply {
            setEnableLoadMore(false)
            setOnRefreshListener {
                initData()
            }
        }

        mAdapter = MyAddressListAdapter().apply {
            // Only these child views reach the listener below. Taps on tv_bg, and on any other
            // registered id without its own case, fall through to the else branch.
            addChildClickViewIds(
                R.id.tv_delete,
                R.id.tv_copy,
                R.id.iv_edit,
                R.id.iv_check,
                R.id.tv_default,
                R.id.tv_bg
            )
            setOnItemChildClickListener { adapter, view, position ->
                val addressRequest = adapter.data[position] as AddressRequest
                when (view.id) {
                    R.id.tv_delete -> {
                        // lateinit works here because onBind assigns the binding before any of its
                        // click listeners can fire.
                        lateinit var binding: CommonDialogConfirmBinding
                        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
                            override fun onBind(dialog: CustomDialog, v: View) {
                                dialog.maskColor = color(R.color.color_4D000000)
                                binding = CommonDialogConfirmBinding.bind(v)
                                binding.tvAgree.singleClickListener {
                                    // A null id is sent as 0. The list reloads only in the success
                                    // callback, but the dialog closes at once, without waiting for
                                    // the delete to finish.
                                    mViewModel.userAddressDelete(addressRequest.id ?: 0) {
                                        initData()
                                    }
                                    dialog.dismiss()
                                }
                                binding.tvDisagree.singleClickListener {
                                    dialog.dismiss()
                                }
                                binding.tvTitle.text = "确定删除该地址吗？"
                            }
                        })
                    }
                    // 编辑
                    R.id.iv_edit -> {
                        showAddressDialog(addressRequest, true)
                    }
                    // 复制
                    R.id.tv_copy -> {
                        val clipboard: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        // The fields are joined with single spaces in the order name, phone,
                        // province, city, district, street.
                        val text =
                            "${addressRequest.addressName} ${addressRequest.mobile} ${addressRequest.province} ${addressRequest.city} ${addressRequest.district} ${addressRequest.address}"
                        val clip = ClipData.newPlainText(TAG, text)
                        clipboard.setPrimaryClip(clip)
                        toastBlack("复制成功")
                    }
                    // 设置默认
                    R.id.tv_default, R.id.iv_check -> {
                        // The set-default request is sent only when the row has an id. Rows
                        // without one ignore the tap.
                        addressRequest.id?.toInt()?.let {
                            mViewModel.userAddressDefault(addressRequest.id ?: 0) {
                                RxBus.post(addressRequest)
                                // The old default's flag is cleared before the new row is flagged.
                                // This keeps one row marked as default on screen without reloading
                                // from the server.
                                checkBean?.defaultIf = 0
                                addressRequest.defaultIf = 1
                                checkBean = addressRequest
                                // Removing the row and inserting it at index 0 moves the new
                                // default to the top. For example, tapping the third row makes it
                                // the first, and the others shift down one place.
                                mAdapter?.remove(addressRequest)
                                mAdapter?.addData(0, addressRequest)
                                mAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                    // 选择地址并返回
                    else -> {
                        // The row is posted and the screen closed only when the screen was opened
                        // with the key_is_get_Address extra set to true. Otherwise the tap does
                        // nothing.
                        if (intent?.getBooleanExtra("key_is_get_Address", false) == true) {
                            LiveEventBus.get<AddressRequestCommon>("live_event_key_select_address")
                                .post(
                                    AddressRequestCommon(
                                        addressRequest.id,
                                        addressRequest.province,
                                        addressRequest.city,
                                        addressRequest.district,
                                        addressRequest.address,
                                        addressRequest.mobile,
                                        addressRequest.addressName,
                                        addressRequest.defaultIf,
                                        addressRequest.areaCode
                                    )
                                )
                            // The screen finishes right after posting, so the screen that asked
                            // for an address receives the choice once the user is back on it.
                            finish()
                        }
                    }
                }
            }
        }

        rvAddress.adapter = mAdapter
        // Every item, the last one included, gets a bottom gap equal to the dp_15 dimension.
        rvAddress.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = resources.getDimension(R.dimen.dp_15).toInt()
            }
        })
        llSave.isSelected = true

        // 添加地址
        llSave.setOnSingleClickListener {
            showAddressDialog()
        }
        // The empty-state view opens the same add dialog as the save button, because the save
        // button is hidden when the list is empty.
        llEmptyAddress.setOnSingleClickListener {
            showAddressDialog()
        }
    }

    /**
     * The address list loads right away. The area tree is fetched in a coroutine and its cache
     * refreshed, so the area picker can use cached data later.
     */
    override fun initRequestData() {
        super.initRequestData()
        initData()
        lifecycleScope.launch {
            mViewModel.getAllAreasTree()
        }
        mViewModel.refreshAllAreasTreeCache()
    }

    /**
     * The result callback stops the refresh animation, replaces all adapter data, records the
     * default row and switches between the list view and the empty view.
     */
    fun initData() {
        mViewModel.userAddressList {
            mBinding.refreshLayout.finishRefresh()
            mAdapter?.setNewInstance(it)
            // When several rows have defaultIf == 1, the last one wins. With flags [1, 0, 1],
            // checkBean becomes the third row.
            for (i in it.indices) {
                val bean = it[i]
                if (bean.defaultIf == 1) {
                    checkBean = bean
                }
            }
            updateUi(it)
        }
    }

    /**
     * An empty list hides the list, the divider and the save button, and shows the empty
     * placeholder. Any other list reverses all four.
     */
    private fun updateUi(it: ArrayList<AddressRequest>) = mBinding.run {
        if (it.isEmpty()) {
            refreshLayout.gone()
            viewLine.gone()
            llSave.gone()
            llEmptyAddress.visible()
        } else {
            refreshLayout.visible()
            viewLine.visible()
            llSave.visible()
            llEmptyAddress.gone()
        }
    }

    /**
     * Called with no arguments, the dialog adds a new address. The edit button passes the row and
     * true, so the dialog updates that row instead.
     */
    private fun showAddressDialog(data: AddressRequest? = null, isEdit: Boolean = false) {
        // This is a local suspend function, so it can be handed to the dialog as the function
        // reference ::requestAddress.
        suspend fun requestAddress(search: String) = mViewModel.addressResolution(search)

        CommonAddressEditBottomDialog(
            this,
            mBinding.root,
            data,
            isUpdate = isEdit,
            enableLocation = true,
            addressResolver = ::requestAddress,
            onSelectArea = { onSelected, areaCode ->
                lifecycleScope.launch {
                    // 优先使用已缓存的地区数据
                    val items: List<AddressItem> = if (!mViewModel.addressItem.value.isNullOrEmpty()) {
                        mViewModel.addressItem.value ?: emptyList()
                    } else {
                        mViewModel.getAllAreasTree()
                    }
                    var addressDialog: BottomDialog? = null
                    // The code passed back is the most specific level picked: the area id, else
                    // the city id, else the province id, else -1. For example, a province and city
                    // with no area give the city's id. Missing names become empty strings.
                    val listener = OnAddressSelectedListener { province, city, area ->
                        onSelected(
                            province?.name ?: "",
                            city?.name ?: "",
                            area?.name ?: "",
                            if (area != null) area.id else city?.id ?: province?.id ?: -1
                        )
                        // addressDialog is assigned only after this listener is created. It is
                        // read when a selection happens, and by then it points to the shown
                        // picker.
                        addressDialog?.dismiss()
                    }
                    addressDialog = AddressSelectorHelper.getAddressSelector(this@MyAddressActivity, items, listener)
                    // The picker preselects the current area only once it is showing, and only for
                    // a non-negative code. The -1 used for "none" is skipped.
                    addressDialog?.setOnShowListener { areaCode.takeIf { it >= 0 }?.let { addressDialog?.select(it) } }
                    addressDialog?.show()
                }
            },
            onLocationClick = { aRouterJump("/module_ugsc/LocationSelectActivity", "JUMP_TO_GO_ADDRESS", "1") },
            onSave = { dialog, request ->
                mViewModel.userAddress(request) {
                    initData()
                    toastBlack(if (isEdit) "修改成功" else "添加成功")
                    dialog.dismissAllowingStateLoss()
                }
            },
        ).show(supportFragmentManager)
    }
}
