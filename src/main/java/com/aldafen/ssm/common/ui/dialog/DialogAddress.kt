/*
 * Bottom-sheet dialog that either lists saved addresses or shows a form for adding or editing one,
 * switching between the two through currentStep. The caller supplies addresses through setList and
 * a picked region through setAddress. Row actions and form submissions go back through callback,
 * with a code from the companion object. The form state (addressId, province, city, district,
 * defaultIf) is filled by initData or setAddress and read when the form is submitted. setList and
 * setAddress touch lateinit binding and mAdapter, so they only work after create and initView have
 * run.
 */
package com.aldafen.ssm.common.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.Toaster
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.SelectAddressEvent
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.databinding.CommonDialogAddExchangeAddressLayoutBinding
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.common.ui.adapter.AddressAdapter

class DialogAddress(
    private val activity: Activity?,
    val callback: (Int, AddressRequest) -> Unit
) : BaseDialog(activity) {

    private lateinit var binding: CommonDialogAddExchangeAddressLayoutBinding
    private var currentStep = 0
    /**
     * -1 marks a new address, and submit then sends a null id; any other value is the id of the
     * address being edited.
     */
    private var addressId = -1
    private var defaultIf = 0
    private var province = ""
    private var city = ""
    private var district = ""

    private var emptyView: View? = null
    private lateinit var mAdapter: AddressAdapter

    override fun create(b: Bundle?) {
        binding = CommonDialogAddExchangeAddressLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Full width and pinned to the bottom, so the dialog behaves like a bottom sheet.
        mWidthScale = 1F
        gravity = Gravity.BOTTOM
    }

    override fun initView() {
        emptyView = LayoutInflater.from(context)
            .inflate(R.layout.common_item_empty_address_layout, null, false)
        mAdapter = AddressAdapter()
        binding.rvAddress.adapter = mAdapter
        mAdapter.addChildClickViewIds(
            R.id.iv_check,
            R.id.tv_delete,
            R.id.tv_edit,
            R.id.tv_bg
        )
        // The row is taken from the adapter's data by position, so the cast expects every item to
        // be an AddressRequest.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean: AddressRequest = adapter.data[position] as AddressRequest
            when (view.id) {
                // Picking a row both posts it on RxBus and reports SELECT_ADDRESS, then closes the
                // dialog.
                R.id.tv_bg -> {
                    RxBus.post(bean)
                    callback(SELECT_ADDRESS, bean)
                    dismiss()
                }
                // Default and delete are only reported to the caller; the shown list changes only
                // when setList is called again.
                R.id.iv_check -> {
                    callback(DEFAULT_ADDRESS, bean)
                }
                R.id.tv_delete -> {
                    callback(DELETE_ADDRESS, bean)
                }
                R.id.tv_edit -> {
                    initData(bean)
                }
            }
        }

        binding.etCity.setOnSingleClickListener {
            // The region picker is started on the activity with request code 100, so its result
            // reaches that activity, not this dialog.
            ARouter.getInstance().build("/module_ugsc/LocationSelectActivity")
                .withString("JUMP_TO_GO_ADDRESS", "1")
                .navigation(this.activity, 100)
        }

        findViewById<View>(R.id.tv_publish).setOnSingleClickListener {
            // Fields are checked in a fixed order (phone, name, detail, region), and the first
            // empty one shows a toast and aborts.
            if (currentStep == 0){
                val phone = binding.etPhone.text.toString()
                if (phone.isEmpty()){
                    Toaster.show("请填写手机号")
                    return@setOnSingleClickListener
                }
                val name = binding.etName.text.toString()
                if (name.isEmpty()){
                    Toaster.show("请填写姓名")
                    return@setOnSingleClickListener
                }
                val detail = binding.etDetail.text.toString()
                if (detail.isEmpty()){
                    Toaster.show("请填写详细地址")
                    return@setOnSingleClickListener
                }
                if (province.isEmpty() || city.isEmpty()){
                    Toaster.show("请选择所在地区")
                    return@setOnSingleClickListener
                }
                // currentStep is always 0 here, so the code sent is ADD_ADDRESS even when editing;
                // an edit is told apart only by the non-null id.
                callback(currentStep, AddressRequest(
                    id = if (addressId != -1) addressId else null,
                    province = province,
                    city = city,
                    district = district,
                    mobile = phone,
                    addressName = name,
                    address = detail,
                    defaultIf = defaultIf
                ))
            } else {
                // From the list, the same button opens an empty form for a new address.
                setStep(0)
            }
        }

    }

    fun setList(list: ArrayList<AddressRequest>?) {
        // A null or empty list falls back to the form with the empty view set; otherwise the list
        // step is shown.
        if (!list.isNullOrEmpty()) {
            mAdapter.setNewInstance(list)
            currentStep = 1
        } else {
            currentStep = 0
            emptyView?.let {
                mAdapter.setEmptyView(it)
            }
        }
        // Leaves the form ready for a new address, so a later switch to step 0 does not reuse a
        // previous edit.
        addressId = -1
        binding.etPhone.setText("")
        binding.etName.setText("")
        binding.etDetail.setText("")
        binding.etCity.setText("")
        province = ""
        city = ""
        defaultIf = 0
        setStep(currentStep)
    }

    // Step 0 shows the edit form, any other step shows the address list
    private fun setStep(step: Int) {
        this.currentStep = step
        if (currentStep == 0) {
            binding.scAddress.visible()
            binding.rvAddress.gone()
        } else {
            binding.scAddress.gone()
            binding.rvAddress.visible()
        }
    }

    fun setAddress(address: SelectAddressEvent) {
        province = address.selectProvince
        city = address.selectCity
        // District is the first "/"-separated part of message; for example, "a/b" gives "a". The
        // visible text uses selectArea instead.
        val split = address.message.split("/")
        if (split.isNotEmpty()) {
            district = split[0]
        }
        binding.etCity.setText("${province} ${city} ${address.selectArea}")
    }

    private fun initData(bean: AddressRequest) {
        // Loads the row into the form; a row without an id is treated as a new address (-1).
        addressId = bean.id ?: -1
        binding.etPhone.setText(bean.mobile)
        binding.etName.setText(bean.addressName)
        binding.etDetail.setText(bean.address)
        binding.etCity.setText(bean.district)
        province = bean.province
        city = bean.city
        district = bean.district
        defaultIf = bean.defaultIf
        setStep(0)
    }

    companion object{
        const val ADD_ADDRESS = 0
        const val SELECT_ADDRESS = 1
        const val DELETE_ADDRESS = 2
        const val EDIT_ADDRESS = 3
        const val DEFAULT_ADDRESS = 4
    }

}
