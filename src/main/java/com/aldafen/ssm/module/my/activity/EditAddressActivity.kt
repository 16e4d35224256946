/*
 * Edits a delivery address. An existing address, if one is passed in, fills the form from a JSON
 * intent extra. Region picks arrive as RxBus SelectAddressEvent messages. Saving checks the fields
 * and sends an AddressRequest through MyViewModel, and the screen closes when that call's callback
 * runs. The province, city and district fields are shared by the prefill, the region event and the
 * save step, and the save step joins them into one string.
 */
package com.aldafen.ssm.module.my.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.hjq.toast.Toaster
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.SelectAddressEvent
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.adapter.MyAddressListAdapter
import com.aldafen.ssm.module.my.databinding.MyEditAddressActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditAddressActivity :
    Hilt_EditAddressActivity<MyEditAddressActivityBinding, MyViewModel>() {
    override val mViewModel: MyViewModel by viewModels()

    private var mAdapter: MyAddressListAdapter? = null

    /**
     * Stays null unless the intent JSON parses to a bean, so the request then carries a null id.
     */
    var addressId: Int? = null

    var province = ""
    var city = ""
    var district = ""


    override fun createVB(): MyEditAddressActivityBinding {
        return MyEditAddressActivityBinding.inflate(layoutInflater)
    }

    override fun initRequestData() {
        initData()
    }


    override fun MyEditAddressActivityBinding.initView() {
        // The subscription is added to compositeDisposable, so it lasts as long as that container
        // does.
        compositeDisposable.add(
            RxBus.toFlowableUI(SelectAddressEvent::class.java)
                .subscribe {
                    province = it.selectProvince
                    city = it.selectCity
                    val split = it.message.split("/")
                    if (split.isNotEmpty()) {
                        // A null selectArea leaves district empty, so the joined string holds only
                        // province and city.
                        district = it.selectArea ?: ""
                    }
                    // Shows the three parts joined with no separator, for example "A" + "B" + "C"
                    // gives "ABC".
                    etCity.setText("${province}$city$district")

                }
        )

        val keyResult = intent.getStringExtra("key")
        val bean = GsonUtils.get().jsonToBean(keyResult, AddressRequest::class.java)

        if (bean != null) {

            addressId = bean.id
            etPhone.setText(bean.mobile)
            etName.setText(bean.addressName)
            etDetail.setText(bean.address)
            // The stored district is the full joined region string, which the next lines split
            // back into parts.
            etCity.setText(bean.district)
            province = bean.province
            city = bean.city
            // Strips the province+city prefix so only the remainder stays, for example "ABC" with
            // province "A" and city "B" gives "C". If that prefix is absent the string is kept
            // unchanged.
            district = bean.district?.removePrefix(province + city) ?: ""
        }

        //返回
        mBinding.myAddressTitleBar.leftView.setOnSingleClickListener {
            finish()
        }

        //保存
        mBinding.tvSave.setOnSingleClickListener {
            // Checks run in the order phone, name, detail, region; the first empty one shows a
            // toast and stops the save.
            val phone = etPhone.text.toString()
            if (phone.isEmpty()) {
                Toaster.show("请填写手机号")
                return@setOnSingleClickListener
            }
            val name = etName.text.toString()
            if (name.isEmpty()) {
                Toaster.show("请填写姓名")
                return@setOnSingleClickListener
            }

            val address = etDetail.text.toString()
            if (address.isEmpty()) {
                Toaster.show("请填写详细地址")
                return@setOnSingleClickListener
            }
            // The region is checked through the stored fields, not the etCity text.
            if (province.isEmpty() || city.isEmpty()) {
                Toaster.show("请选择所在地区")
                return@setOnSingleClickListener
            }


            // The district argument is the full joined region, the same form the prefill step
            // takes apart.
            mViewModel.userAddress(
                AddressRequest(
                    addressId,
                    province,
                    city,
                    province + city + district,
                    address, phone, name, 0
                )
            ) {
                finish()
            }
        }

        //选择地址
        etCity.setOnSingleClickListener {
            // Opens the region picker; its choice comes back through the SelectAddressEvent
            // subscription above.
            aRouterJump(
                "/module_ugsc/LocationSelectActivity",
                "JUMP_TO_GO_ADDRESS", "1"
            )
        }

        setText(mBinding.tvReceiver, "收件人")
        setText(mBinding.tvPhone, "手机号")
        setText(mBinding.tvDistrict, "所在地区")
        setText(mBinding.tvDetail, "详细地址")

    }


    private fun initData() {
        mViewModel.userAddressList {
            // The ?. call does nothing while mAdapter is null.
            mAdapter?.setNewInstance(it)
        }
    }

    /**
     * Appends "*" after the label and colours only that character, for example "手机号" has length 3,
     * so the span covers index 3 to 4.
     */
    private fun setText(tv: TextView, desc: String) {
        val stringBuilder = SpannableStringBuilder("")
        stringBuilder.append(desc)
        stringBuilder.append("*")
        stringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_BD9323)),
            desc.length,
            desc.length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv.text = stringBuilder
    }

}
