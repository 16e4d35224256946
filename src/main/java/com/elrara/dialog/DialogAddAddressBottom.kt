/*
 * Runs a bottom-sheet form for adding or editing an address. show builds the dialog, fills the
 * name, phone, area and detail inputs from data or addressRequest, and wires the listeners. The
 * confirm button only saves once every input is non-empty, a state textListener keeps current
 * through updateAddButtonState. The area input opens a region picker that sets selectProvince,
 * selectCity, selectCounty and areaCode, while identifyInfo can fill every input from pasted text.
 * Saving checks the phone, then posts an AddressRequest through AddressRepository on scope, a
 * MainScope created in show and cancelled on dismiss, while a layout listener lifts the paste area
 * above the keyboard.
 */
package com.elrara.dialog

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrara.dialog.repo.AddressRepository
import com.elrara.selector.AddressSelectorHelper
import com.elrara.selector.OnAddressSelectedListener
import com.elrara.selector.R
import com.elrara.selector.databinding.LibAddressSelectorAddressAddedDialogBinding
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.BottomDialogSlideEventLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.bean.areaCodeOf
import com.aldafen.ssm.common.ui.toast.toastBlack
import java.util.regex.Pattern
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * Holds form state shared by the picker, the paste parser and the save path; isUpdate together
 * with data switches to edit mode, addressRequest prefills the inputs, callback runs after a
 * successful save and onDismiss after the dialog closes.
 */
class DialogAddAddressBottom(
    val context: Context,
    val rootView: View,
    val onDismiss: () -> Unit = {},
    private val addressRequest: AddressRequest? = null,
    val isUpdate: Boolean = false,
    val data: AddressRequest? = null,
    val callback: () -> Unit,
) {
    // Assigned in show and cancelled in the dismiss callback, so picker loads, area lookups and
    // saves launched on it stop once the dialog closes.
    lateinit var scope: CoroutineScope
    val mViewModel: AddressRepository by lazy { AddressRepository() }
    private lateinit var dialogBinding: LibAddressSelectorAddressAddedDialogBinding
    private var name: String? = ""
    private var phone: String? = ""
    private var city: String? = ""
    private var address: String? = ""
    private var addressId: Int? = null
    // -1 stands for no region chosen; seeded from data so an edit keeps the stored code unless the
    // picker or the paste parser replaces it.
    private var areaCode: Int = data?.areaCode ?: -1
    private var selectProvince: String? = data?.province ?: ""
    private var selectCity: String? = data?.city ?: ""
    private var selectCounty: String? = data?.district ?: ""
    // Hold the sheet background's y during a drag; both reset to 0 on up or cancel, and a firstY
    // of 0 marks that no drag has started.
    private var firstY = 0f
    private var currentY = 0f
    lateinit var dialog: BottomDialog

    // The binding exists only once onBind runs, so listeners and prefilling happen there, and the
    // layout observer is attached after show() using that binding.
    fun show(context: Context) {
        dialog = BottomDialog(
            object :
                OnBindView<BottomDialog>(R.layout.lib_address_selector_address_added_dialog) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    dialogBinding = LibAddressSelectorAddressAddedDialogBinding.bind(v)
                    // Edit mode needs both the flag and data; isUpdate without data falls back to
                    // the add titles. The area input shows only data.city here.
                    if (isUpdate && data != null) {
                        dialogBinding.tvTitle.text = "修改地址"
                        dialogBinding.tvSure.text = "修改地址"
                        dialogBinding.etName.setText(data?.addressName)
                        dialogBinding.etPhone.setText(data?.mobile)
                        dialogBinding.etArea.setText(data?.city)
                        dialogBinding.etAddress.setText(data?.address)
                    } else {
                        dialogBinding.tvTitle.text = "添加地址"
                        dialogBinding.tvSure.text = "确认"
                    }
                    // initEvent runs first so the text listeners are already attached when
                    // initData sets text, letting prefilled values enable the confirm button.
                    initEvent()
                    initData()
                }
            }
        )
        dialog.setRadius(context.dp2px(20f).toFloat())
            .setBackgroundColor(color(R.color.color_E9D4BC))
            .setBottomNonSafetyAreaBySelf(true)
            .setCancelable(true).setScrollableWhenContentLargeThanVisibleRange(false)
            .setDialogLifecycleCallback(object :
                BottomDialogSlideEventLifecycleCallback<BottomDialog>() {
                override fun onSlideTouchEvent(
                    dialog: BottomDialog, v: View, event: MotionEvent,
                ): Boolean {
                    when (event.action) {
                        // Only the first down of a gesture records the start position, because up
                        // and cancel reset firstY to 0.
                        MotionEvent.ACTION_DOWN -> if (firstY == 0f) {
                            firstY = dialog.dialogImpl.boxBkg.y
                        }
                        MotionEvent.ACTION_MOVE -> {
                            currentY = dialog.dialogImpl.boxBkg.y
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            firstY = 0f
                            currentY = 0f
                        }
                    }
                    return false
                }

                override fun onSlideClose(dialog: BottomDialog): Boolean {
                    return false
                }

                override fun onDismiss(dialog: BottomDialog) {
                    super.onDismiss(dialog)
                    // The observer is removed before the scope is cancelled, so no later layout
                    // pass reaches the binding, and then the constructor's onDismiss is forwarded.
                    dialogBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(observer)
                    scope.cancel()
                    this@DialogAddAddressBottom.onDismiss()
                }
            }).show()
        scope = MainScope()
        dialogBinding.root.viewTreeObserver.addOnGlobalLayoutListener(observer)
    }

    // Copies addressRequest into the fields, keeping its id so the save request carries it; null
    // or empty values leave the matching input untouched, and a null addressRequest leaves
    // addressId null.
    private fun initData() {
        if (addressRequest != null) {
            addressId = addressRequest.id
            name = addressRequest.addressName
            phone = addressRequest.mobile
            city = addressRequest.city
            address = addressRequest.address
            if (name.orEmpty().isNotEmpty()) dialogBinding.etName.setText(name)
            if (phone.orEmpty().isNotEmpty()) dialogBinding.etPhone.setText(phone)
            if (city.orEmpty().isNotEmpty()) dialogBinding.etArea.setText(city)
            if (address.orEmpty().isNotEmpty()) dialogBinding.etAddress.setText(address)
        }
    }

    private fun initEvent() {
        dialogBinding.ivClose.setOnSingleClickListener {
            dialog.dismiss()
        }
        // Tapping the area input opens the region picker.
        dialogBinding.etArea.setOnSingleClickListener {
            selectAddress()
        }
        // Clearing the paste box also hides the cancel and identify buttons through the paste
        // watcher, then the keyboard is hidden for that box.
        dialogBinding.tvCancel.setOnSingleClickListener {
            dialogBinding.etPaste.setText("")
            dialogBinding.etPaste.clearFocus()
            val inputMethodManager: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(dialogBinding.etPaste.windowToken, 0)
        }
        dialogBinding.tvIdentify.setOnSingleClickListener {
            identifyInfo(dialogBinding.etPaste.text.toString())
        }
        // isSelected serves as the enabled flag kept by updateAddButtonState, so taps while any
        // input is empty do nothing.
        dialogBinding.tvSure.setOnSingleClickListener {
            if (dialogBinding.tvSure.isSelected) {
                saveAddress()
            }
        }
        dialogBinding.etName.addTextChangedListener(textListener)
        dialogBinding.etPhone.addTextChangedListener(textListener)
        dialogBinding.etArea.addTextChangedListener(textListener)
        dialogBinding.etAddress.addTextChangedListener(textListener)
        // This watcher only toggles the cancel and identify buttons; it does not affect the
        // confirm state.
        dialogBinding.etPaste.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    dialogBinding.tvCancel.visible()
                    dialogBinding.tvIdentify.visible()
                } else {
                    dialogBinding.tvCancel.gone()
                    dialogBinding.tvIdentify.gone()
                }
            }
        })
    }

    // The picker is held in a var so the listener, built before the picker exists, can dismiss it
    // after a choice.
    private fun selectAddress() {
        var dialog: com.elrara.selector.BottomDialog? = null
        // Joins the non-null names with spaces, so province A, city B and county C give "A B C"; a
        // missing level leaves its earlier selectX value in place. areaCode takes the deepest
        // chosen id: county, else city, else province, else -1.
        val listener = OnAddressSelectedListener { province, city, county ->
            val buffer = StringBuffer()
            province?.name?.let {
                selectProvince = it
                buffer.append(it)
            }
            city?.name?.let {
                selectCity = it
                buffer.append(" $it")
            }
            county?.name?.let {
                selectCounty = it
                buffer.append(" $it")
            }
            L.e("mine--->>>---onAddressSelected---${buffer}")
            val id: Int = if (county != null) {
                county.id
            } else if (city != null) {
                city.id
            } else {
                province?.id ?: -1
            }
            areaCode = id
            // Setting the text fires textListener, which can enable the confirm button.
            dialogBinding.etArea.setText(buffer)
            dialog?.dismiss()
        }
        scope.launch {
            // Uses the shared addressItem cache when it is filled, otherwise loads the tree inside
            // scope, so dismissing the dialog stops a pending load.
            dialog = if (AddressRepository.addressItem.isNotEmpty()) {
                AddressSelectorHelper.getAddressSelector(
                    context,
                    AddressRepository.addressItem,
                    listener
                )
            } else {
                val addresses = mViewModel.getAllAreasTree()
                AddressSelectorHelper.getAddressSelector(
                    context,
                    addresses,
                    listener
                )
            }
            // On show, preselects data's stored areaCode when it is 0 or more, not a code chosen
            // earlier in this session.
            dialog?.setOnShowListener {
                val i = data?.areaCode ?: -1
                if (i >= 0) {
                    dialog?.select(i)
                }
            }
            dialog?.show()
        }
    }

    // Attached to all four form inputs, so any edit re-evaluates the confirm state.
    private val textListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            updateAddButtonState()
        }
    }
    private var inputSoftShow = false
    private var usableHeightPrevious = -1
    var previousHeight = 0
    val rect = Rect()
    var keyboardHeight = -1
    // keypadHeight is the root height minus the visible frame's bottom; the keyboard counts as
    // open above 15% of the root. A 2000 px root with bottom 1200 gives 800 > 300, open; with
    // bottom 1900 gives 100, closed. previousHeight of 0 means closed on the last pass, so margins
    // change only on open or close transitions.
    private val observer = ViewTreeObserver.OnGlobalLayoutListener {
        rootView.getWindowVisibleDisplayFrame(rect)

        val screenHeight = rootView.rootView.height

        // 计算键盘高度
        val keypadHeight = screenHeight - rect.bottom
        val inputSoftShow = keypadHeight.toDouble() > screenHeight * 0.15
        if (inputSoftShow && previousHeight == 0) {
            // 键盘打开
            keyboardHeight = keypadHeight
            // Only the paste box is lifted by the keyboard height; focus in any other input keeps
            // the margin at 0.
            if (dialogBinding.etPaste.hasFocus()) {
                changePasteEditViewMargin(keyboardHeight)
            } else {
                changePasteEditViewMargin(0)
            }
        } else if (!inputSoftShow && previousHeight != 0) {
            // 键盘关闭
            changePasteEditViewMargin(0)
        }

        previousHeight = if (inputSoftShow) screenHeight else 0
    }

    // Reassigning layoutParams after editing bottomMargin makes the view lay out again with the
    // new margin.
    private fun changePasteEditViewMargin(keyboardHeight: Int) {
        val params =
            dialogBinding.csBackground.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = keyboardHeight
        dialogBinding.csBackground.layoutParams = params
    }

    // Inputs are trimmed, so whitespace-only text counts as empty; the selected state is only
    // written when it actually changes.
    private fun updateAddButtonState() {
        val name = "${dialogBinding.etName.text}".trim()
        val phone = "${dialogBinding.etPhone.text}".trim()
        val area = "${dialogBinding.etArea.text}".trim()
        val addressText = "${dialogBinding.etAddress.text}".trim()

        // 当所有输入框都不为空时才启用按钮
        if (name.isNotEmpty() && phone.isNotEmpty() && area.isNotEmpty() && addressText.isNotEmpty()) {
            if (!dialogBinding.tvSure.isSelected) {
                dialogBinding.tvSure.isSelected = true
            }
        } else {
            if (dialogBinding.tvSure.isSelected) {
                dialogBinding.tvSure.isSelected = false
            }
        }
    }

    // matches needs the whole string to fit: 11 digits starting with 1, or 3+8 or 4+7 digits
    // joined by a hyphen. "13812345678" and "010-12345678" pass, "12345" fails.
    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        val regex = Regex("^(1[0-9]\\d{9})|(\\d{3}-\\d{8}|\\d{4}-\\d{7})$")
        return phoneNumber.matches(regex)
    }

    // Re-checks each input in order and returns silently on an empty one; only a bad phone shows a
    // toast. The untrimmed text is stored, and defaultIf is copied from data or defaults to 0.
    private fun saveAddress() {
        val name = dialogBinding.etName.text.toString()
        if (name.trim().isEmpty()) return
        this.name = name
        val phone = dialogBinding.etPhone.text.toString()
        if (phone.trim().isEmpty()) return else {
            if (!isValidPhoneNumber(phone)) {
                toast("请填写正确的手机号")
                return
            }
            this.phone = phone
        }
        val area = dialogBinding.etArea.text.toString()
        if (area.trim().isEmpty()) return
        this.city = area
        val address = dialogBinding.etAddress.text.toString()
        if (address.trim().isEmpty()) return
        this.address = address
        val i = data?.defaultIf ?: 0
        // userAddress launches its own coroutine on scope, so this outer launch only builds the
        // request; the success block runs callback, shows a toast and dismisses the form.
        scope.launch {
            userAddress(
                AddressRequest(
                    addressId,
                    selectProvince.orEmpty(),
                    selectCity.orEmpty(),
                    selectCounty.orEmpty(),
                    this@DialogAddAddressBottom.address.orEmpty(),
                    this@DialogAddAddressBottom.phone.orEmpty(),
                    this@DialogAddAddressBottom.name.orEmpty(),
                    i,
                    areaCode
                )
            ) {
                callback()
                toast("添加成功")
                dialog.dismiss()
            }
        }
    }

    // Collects the repository flow and invokes callback for each emitted value; an exception shows
    // its message through toastBlack and skips the callback.
    fun userAddress(params: AddressRequest, callback: () -> Unit) {
        scope.launch {
            mViewModel.userAddress(params)
                .catch { e ->
                    toastBlack(e.message ?: "")
                    e.printStackTrace()
                }.collect {
                    callback.invoke()
                }
        }
    }

    // Same flow handling as userAddress, using the repository's userAddress2 call.
    private fun userAddress2(params: AddressRequest, callback: () -> Unit) {
        scope.launch {
            mViewModel.userAddress2(params)
                .catch { e ->
                    toastBlack(e.message ?: "")
                    e.printStackTrace()
                }.collect {
                    callback.invoke()
                }
        }
    }

    // The name is the text before the first whitespace, and the phone is the first 11-digit run
    // starting with 1 anywhere in the input. Province, city and county are then cut off in turn,
    // each search running on what follows the previous match.
    private fun identifyInfo(info: String) {
        var address = info
        if (info.trim().isEmpty()) return
        val nameRegex = "^(.*?)\\s"
        var nameMatcher = Pattern.compile(nameRegex).matcher(info)
        val name = if (nameMatcher.find()) nameMatcher.group(1) else null

        val phoneRegex = "1[0-9]\\d{9}"
        var phoneMatcher = Pattern.compile(phoneRegex).matcher(info)
        val phone = if (phoneMatcher.find()) phoneMatcher.group() else null

        // The reluctant CJK run stops at the first 省/市/区 inside it, so a run containing several
        // of these is taken only up to the first one.
        val provinceRegex = "[\\u4e00-\\u9fa5]+?(省|市|区)"
        var provinceMatcher = Pattern.compile(provinceRegex).matcher(info)
        val province = if (provinceMatcher.find()) provinceMatcher.group()
        else null

        // 只有识别到省份时才继续识别市、区县
        var index = 0
        var city: String? = null
        var city2: String? = null
        // For "广东省深圳市南山区科技路1号", the province is 广东省, the city 深圳市 from the rest, and the greedy
        // county pattern backtracks to the last 区 or 县, giving 南山区 and leaving 科技路1号 as the
        // detail.
        if (!province.isNullOrEmpty()) {
            index = address.indexOf(province) + province.length
            address =
                if (index < address.length) address.substring(index, address.length) else ""

            val cityRegex = "[\\u4e00-\\u9fa5]+?(市|区)"
            var cityMatcher = Pattern.compile(cityRegex).matcher(address)
            city = if (cityMatcher.find()) cityMatcher.group() else null
            if (!city.isNullOrEmpty()) {
                index = address.indexOf(city) + city.length
                if (index < address.length) {
                    address = address.substring(index, address.length)
                    index = 0
                }
            }

            val cityRegex2 = "[\\u4e00-\\u9fa5]+(区|县)"
            var cityMatcher2 = Pattern.compile(cityRegex2).matcher(address)
            city2 = if (cityMatcher2.find()) cityMatcher2.group() else null
            if (!city2.isNullOrEmpty()) {
                index = address.indexOf(city2) + city2.length
            }
        }
        // detail is whatever follows the last recognised part, or null when nothing is left.
        val detail = if (index < address.length) address.substring(index, address.length) else null

        // On success, areaCode is looked up from the recognised names in the area tree, as the
        // deepest level found, or -1 when none is. With no county, the area text ends in a space.
        if (!name.isNullOrEmpty() && !phone.isNullOrEmpty() && !city.isNullOrEmpty() &&
            !detail.isNullOrEmpty()
        ) {
            this.name = name
            this.phone = phone
            selectProvince = province ?: ""
            selectCity = city ?: ""
            selectCounty = city2 ?: ""
            // areaCode is written when this lookup finishes, after the inputs below are already
            // filled.
            scope.launch {
                val tree = runCatching { AddressRepository.addressItem.ifEmpty { mViewModel.getAllAreasTree() } }.getOrNull()
                areaCode = tree.areaCodeOf(selectProvince, selectCity, selectCounty)
            }
            // this.address holds only the detail text; the region names go to the area input
            // instead.
            this.address = detail
            dialogBinding.etName.setText(this.name)
            dialogBinding.etPhone.setText(this.phone)
            dialogBinding.etArea.setText("${selectProvince} ${selectCity} ${selectCounty}")
            dialogBinding.etAddress.setText(this.address)
            toastBlack("识别成功")
            // Clearing the paste box also hides its cancel and identify buttons through the paste
            // watcher.
            dialogBinding.etPaste.setText("")
        } else {
            // Any missing name, phone, city or detail rejects the whole parse and leaves the
            // inputs unchanged.
            toastBlack("识别失败")
        }
    }

    companion object {
        const val ADDRESS_DELIMITER = " "
    }
}
