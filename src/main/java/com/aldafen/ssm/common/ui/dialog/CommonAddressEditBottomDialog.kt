/*
 * Runs a bottom-sheet form for adding or editing a postal address: contact name, phone, area
 * (province, city, district) and street detail. Constructor arguments seed the form through
 * initData. Text watchers keep the confirm button's selected state current. The area row hands a
 * callback to onSelectArea, and pasted text or a SelectAddressEvent from RxBus is sent to
 * addressResolver in a coroutine whose result fillResolution writes back into the fields.
 * saveAddress checks the trimmed inputs and passes a new AddressRequest to onSave; the coroutine
 * scope and Rx subscriptions are released once, on dismiss or view destruction.
 */
package com.aldafen.ssm.common.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

import androidx.constraintlayout.widget.ConstraintLayout

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.dialog.BaseBottomDialogFragment
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.SelectAddressEvent
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.bean.AddressResolutionResponse
import com.aldafen.ssm.common.bean.ApiResult
import com.aldafen.ssm.common.databinding.CommonAddressEditBottomDialogBinding
import com.aldafen.ssm.common.ui.toast.toastBlack

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * onSave receives the dialog itself, and saveAddress never dismisses it, so closing after a save
 * is up to the caller. With the default addressResolver, recognising always ends in the "识别失败"
 * toast, because its message is empty.
 */
class CommonAddressEditBottomDialog(
    private val context: Context? = null,
    private val rootView: View? = null,
    private var addressRequest: AddressRequest? = null, // 传入 null 为新增，否则为修改
    private var isUpdate: Boolean = false,
    private var enableLocation: Boolean = false,// 是否展示选取地址
    private val addressResolver: suspend (String) -> ApiResult<AddressResolutionResponse> = { ApiResult.Error(-1, "") },
    private val onSelectArea: (onSelectArea: (province: String, city: String, district: String, areaCode: Int) -> Unit, areaCode: Int) -> Unit = { _, _ -> },
    private val onLocationClick: (() -> Unit)? = null,
    private val onDismiss: () -> Unit = {},
    private val onSave: (dialog: CommonAddressEditBottomDialog, address: AddressRequest) -> Unit = { _, _ -> }
) : BaseBottomDialogFragment<CommonAddressEditBottomDialogBinding>() {

    companion object {
        /**
         * Separator that buildAreaText puts between the non-blank area parts.
         */
        const val ADDRESS_DELIMITER = " "
        private const val KEY_ADDRESS = "address_edit_address"
        /**
         * Holds a two-element array whose order must match in both save and restore: index 0 is
         * isUpdate, index 1 is enableLocation.
         */
        private const val KEY_FLAGS = "address_edit_flags"
    }

    /**
     * The edited address and the two flags are kept in the saved state, so a dialog the system
     * re-creates (rotation, process restore) shows the same form; the callbacks can't be kept, so
     * there recognising fails, the area row and the location entry do nothing and saving does
     * nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.run {
            // areaCode is initialised from the constructor argument, so a restored address sets
            // areaCode only when initData copies it from addressRequest.
            addressRequest = getString(KEY_ADDRESS)?.let { GsonUtils.get().fromJson(it, AddressRequest::class.java) }
            getBooleanArray(KEY_FLAGS)?.let {
                isUpdate = it[0]
                enableLocation = it[1]
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // With a null address no key is written, and on restore addressRequest stays null, so the
        // form comes back in add mode.
        addressRequest?.let { outState.putString(KEY_ADDRESS, GsonUtils.get().toJson(it)) }
        outState.putBooleanArray(KEY_FLAGS, booleanArrayOf(isUpdate, enableLocation))
    }

    private val dialogBinding get():CommonAddressEditBottomDialogBinding= mViewBinding
    // Null for a new address; it is sent unchanged as the id of the saved request.
    private var addressId: Int? = null
    // Both onDismiss and onDestroyView call cleanup, and this flag lets its body run only on the
    // first call.
    private var isCleanedUp = false
    // Keeps the caller's onDismiss from running more than once for this instance.
    private var isDismissCallbackCalled = false
    private var isObserverAdded = false
    private var previousHeight = 0
    // Resolver calls run on the main dispatcher, so fillResolution can touch views directly;
    // cancelling the scope in cleanup drops any recognition still pending.
    private val scope = MainScope()
    private val compositeDisposable = CompositeDisposable()

    // 存储地址信息
    private var name: String = ""
    private var phone: String = ""
    private var city: String = ""
    private var address: String = ""
    // Stays -1 when no address was given; onSelectArea receives it as the current area.
    private var areaCode: Int = addressRequest?.areaCode ?: -1
    private var selectProvince: String = ""
    private var selectCity: String = ""
    private var selectCounty: String = ""

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?): CommonAddressEditBottomDialogBinding {
        return CommonAddressEditBottomDialogBinding.inflate(inflater, parent, false)
    }

    override fun initView(view: View) {
        // 修改标题和按钮文案
        if (isUpdate && addressRequest != null) {
            dialogBinding.tvTitle.text = "修改地址"
            dialogBinding.tvSure.text = "修改地址"
        } else {
            dialogBinding.tvTitle.text = "添加地址"
            dialogBinding.tvSure.text = "确认"
        }
        dialogBinding.tvLocation.visibility = if (enableLocation) View.VISIBLE else View.GONE
        dialogBinding.ivLocation.visibility = if (enableLocation) View.VISIBLE else View.GONE

        // initData sets the texts before initEvent attaches the watchers, so the explicit
        // updateAddButtonState call after them is what selects the confirm button for a pre-filled
        // form.
        initData()
        initEvent()
        updateAddButtonState()
        addKeyboardObserver()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // 清理观察者
        cleanup()
        
        // 调用 dismiss 回调（防止重复调用）
        if (!isDismissCallbackCalled) {
            isDismissCallbackCalled = true
            onDismiss.invoke()
        }
        // The dismiss callback runs before the framework's own dismiss handling.
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // 清理资源
        cleanup()
        super.onDestroyView()
    }
    
    /**
     * 清理资源，避免内存泄漏
     */
    private fun cleanup() {
        if (isCleanedUp) return
        
        if (isObserverAdded) {
            isObserverAdded = false
        }
        
        // 取消所有协程
        scope.cancel()
        
        // 清理 RxJava 订阅
        compositeDisposable.dispose()
        
        isCleanedUp = true
    }
    // One watcher is shared by the four required fields; any edit re-checks all four.
    private val textListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            updateAddButtonState()
        }
    }

    private fun addKeyboardObserver() {
        // 防止重复添加
        if (isObserverAdded) return
        isObserverAdded = true
    }

    // city first holds the request's city; selectAddress and saveAddress later replace it with the
    // joined area text.
    private fun initData() {
        addressRequest?.let {
            addressId = it.id
            name = it.addressName
            phone = it.mobile
            city = it.city
            address = it .address
            selectProvince = it.province
            selectCity = it.city
            selectCounty = it.district
            areaCode = it.areaCode

            dialogBinding.etName.setText(name)
            dialogBinding.etPhone.setText(phone)
            dialogBinding.etArea.setText(buildAreaText(selectProvince, selectCity, selectCounty))
            dialogBinding.etAddress.setText(address)
        }
    }

    private fun initEvent() {
        dialogBinding.ivClose.setOnSingleClickListener {
            // Lets the dismiss go through even after the state has been saved, instead of
            // throwing.
            dismissAllowingStateLoss()
        }

        dialogBinding.etArea.setOnSingleClickListener {
            selectAddress()
        }

        dialogBinding.tvLocation.setOnSingleClickListener {
            onLocationClick?.invoke()
        }
        dialogBinding.ivLocation.setOnSingleClickListener {
            onLocationClick?.invoke()
        }

        dialogBinding.tvCancel.setOnSingleClickListener {
            // Emptying the paste box also makes its watcher hide the cancel and recognise buttons.
            dialogBinding.etPaste.setText("")
            dialogBinding.etPaste.clearFocus()
            // The context passed to the constructor is preferred; the fragment's own context is
            // used only when it is null.
            val imm = (context ?: requireContext()).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(dialogBinding.etPaste.windowToken, 0)
        }

        dialogBinding.tvIdentify.setOnSingleClickListener {
            val info = dialogBinding.etPaste.text.toString()
            identifyInfo(info)
        }

        dialogBinding.tvSure.setOnSingleClickListener {
            // isSelected serves as the enabled flag; the button stays clickable, and clicks while
            // unselected are ignored.
            if (dialogBinding.tvSure.isSelected) {
                saveAddress()
            }
        }

        // 监听输入变化
        dialogBinding.etName.addTextChangedListener(textListener)
        dialogBinding.etPhone.addTextChangedListener(textListener)
        dialogBinding.etArea.addTextChangedListener(textListener)
        dialogBinding.etAddress.addTextChangedListener(textListener)

        dialogBinding.etPaste.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The cancel and recognise buttons show only while the paste box has text.
                if (s.toString().isNotEmpty()) {
                    dialogBinding.tvCancel.visible()
                    dialogBinding.tvIdentify.visible()
                } else {
                    dialogBinding.tvCancel.gone()
                    dialogBinding.tvIdentify.gone()
                }
            }

        })

        // The subscription exists only when the location entry is shown. Parts are joined with no
        // separator: province "A", city "B", area "C", POI city "D" and title "E" give "ABCDE". A
        // blank result skips the resolver.
        if (enableLocation) {
            compositeDisposable.add(
                RxBus.toFlowableUI(SelectAddressEvent::class.java).subscribe { event ->
                    val text = listOf(
                        event.selectProvince,
                        event.selectCity,
                        event.selectArea,
                        event.poiCityName,
                        event.title
                    ).joinToString(separator = "").trim()
                    if (text.isBlank()) return@subscribe
                    scope.launch {
                        when (val result = addressResolver(text)) {
                            is ApiResult.Success -> fillResolution(result.data)
                            is ApiResult.Error -> toastBlack(result.msg.ifEmpty { "识别失败" })
                        }
                    }
                }
            )
        }
    }

    private fun selectAddress() {
        // The current areaCode is passed along so the picker can start from it; the lambda writes
        // the choice back into the form.
        onSelectArea(
            { province, city, district, id ->
                selectProvince = province
                selectCity = city
                selectCounty = district
                areaCode = id
                // this is needed because the lambda parameter city shadows the field.
                this.city = buildAreaText(province, city, district)
                dialogBinding.etArea.setText(this.city)
                updateAddButtonState()
            },
            areaCode
        )
    }

    private fun changePasteEditViewMargin(bottomMargin: Int) {
        val layoutParams = dialogBinding.csBackground.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = bottomMargin
        dialogBinding.csBackground.layoutParams = layoutParams
    }

    private fun updateAddButtonState() {
        // Values are trimmed, so a field with only spaces counts as empty.
        val isEnabled = dialogBinding.etName.text.toString().trim().isNotEmpty() &&
                dialogBinding.etPhone.text.toString().trim().isNotEmpty() &&
                dialogBinding.etArea.text.toString().trim().isNotEmpty() &&
                dialogBinding.etAddress.text.toString().trim().isNotEmpty()

        dialogBinding.tvSure.isSelected = isEnabled
    }

    private var keyboardHeight = -1
    private val rect: Rect = Rect()
    private val observer = ViewTreeObserver.OnGlobalLayoutListener {
        (rootView ?: requireView()).getWindowVisibleDisplayFrame(rect)
        val displayHeight = (rootView ?: requireView()).rootView.height
        val hidden = displayHeight - (rect.bottom - rect.top)
        // 键盘是否弹起
        val isKeyboardShowing: Boolean = hidden > displayHeight * 0.15
        if (isKeyboardShowing && previousHeight == 0) {
            keyboardHeight = hidden
            if (dialogBinding.etPaste.hasFocus()) {
                changePasteEditViewMargin(keyboardHeight)
            } else {
                changePasteEditViewMargin(0)
            }
        } else if (!isKeyboardShowing && previousHeight != 0) {
            changePasteEditViewMargin(0)
        }
        previousHeight = if (isKeyboardShowing) hidden else 0
    }

    /**
     * 校验手机号
     */
    private fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // matches() needs the whole string to fit. The first branch takes 11 digits starting with
        // 1, such as "13012345678"; the second takes a landline with a hyphen, such as
        // "010-12345678" (3+8) or "0755-1234567" (4+7).
        val pattern = "^(1[0-9]\\d{9})|(\\d{3}-\\d{8}|\\d{4}-\\d{7})\$".toRegex()
        return pattern.matches(phoneNumber)
    }

    private fun saveAddress() {
        // 本地验证
        val newName = dialogBinding.etName.text.toString().trim()
        if (newName.isEmpty()) {
            return  // 姓名为空，不应该执行保存
        }
        name = newName

        val newPhone = dialogBinding.etPhone.text.toString().trim()
        if (newPhone.isEmpty()) {
            return  // 电话为空，不应该执行保存
        }

        if (!isValidPhoneNumber(newPhone)) {
            toastBlack("请填写正确的手机号")
            return
        }
        phone = newPhone

        val newArea = dialogBinding.etArea.text.toString().trim()
        if (newArea.isEmpty()) {
            return  // 地区为空，不应该执行保存
        }
        // The area text is the joined parts, for example "P C D" for province P, city C and
        // district D.
        city = newArea

        val newAddress = dialogBinding.etAddress.text.toString().trim()
        if (newAddress.isEmpty()) {
            return  // 详细地址为空，不应该执行保存
        }
        address = newAddress

        // When no city part was ever set, the whole area text stands in as the city.
        val savedCity = if (selectCity.isNotEmpty()) selectCity else city
        val addressInfo = AddressRequest(
            id = addressId,
            province = selectProvince,
            city = savedCity,
            district = selectCounty,
            address = address,
            mobile = phone,
            addressName = name,
            defaultIf = addressRequest?.defaultIf ?: 0,
            areaCode = areaCode
        )
        onSave(this, addressInfo)
    }

    private fun identifyInfo(info: String) {
        // Whitespace-only input is ignored, and the resolver receives the trimmed text.
        if (info.trim().isBlank()) return
        scope.launch {
            when (val result = addressResolver(info.trim())) {
                is ApiResult.Success -> fillResolution(result.data)
                is ApiResult.Error -> {
                    toastBlack(result.msg.ifEmpty { "识别失败" })
                }
            }
        }
    }

    private fun fillResolution(data: AddressResolutionResponse) {
        // Only non-blank values overwrite the form, so fields missing from the response keep what
        // the user had.
        data.addressName?.takeIf { it.isNotBlank() }?.let {
            name = it
            dialogBinding.etName.setText(it)
        }
        data.mobile?.takeIf { it.isNotBlank() }?.let {
            phone = it
            dialogBinding.etPhone.setText(it)
        }
        // Area parts are merged one by one: a response with only a city keeps the earlier province
        // and district.
        data.province?.takeIf { it.isNotBlank() }?.let {
            selectProvince = it
        }
        data.city?.takeIf { it.isNotBlank() }?.let {
            selectCity = it
        }
        data.district?.takeIf { it.isNotBlank() }?.let {
            selectCounty = it
        }
        data.address?.takeIf { it.isNotBlank() }?.let {
            address = it
            dialogBinding.etAddress.setText(it)
        }
        // The area row is rewritten only when at least one part is non-blank, so an empty response
        // leaves it as it was.
        if (selectProvince.isNotBlank() || selectCity.isNotBlank() || selectCounty.isNotBlank()) {
            dialogBinding.etArea.setText(
                buildAreaText(
                    selectProvince,
                    selectCity,
                    selectCounty
                )
            )
        }
        // The success toast and the clearing of the paste box need an areaCode above 0. A null or
        // non-positive code shows "识别失败", although the other fields may already have been filled.
        // The elvis branch runs only in that case, because the let block returns Unit.
        data.areaCode?.takeIf { it > 0 }?.let {
            areaCode = it
            toastBlack("识别成功")
            dialogBinding.etPaste.setText("")
        } ?: toastBlack("识别失败")
        updateAddButtonState()
    }

    private fun buildAreaText(province: String, city: String, county: String): String {
        // Blank parts are dropped before joining, so ("P", "", "D") gives "P D" and three blanks
        // give an empty string.
        return listOf(province, city, county)
            .filter { it.isNotBlank() }
            .joinToString(ADDRESS_DELIMITER)
    }
}
