/*
 * Builds a bottom-sheet form for entering or editing an address made of name, phone, region and
 * street address. show() binds the layout, prefills it from data and addressRequest, wires the
 * listeners, and adds a global-layout observer that lifts the paste box above the soft keyboard;
 * dismissal removes that observer and disposes the Rx subscriptions. The region can be set in
 * three ways: the address-selector sheet, a SelectAddressEvent, or parsing pasted text in
 * identifyInfo. All three write into shared fields such as name, city, selectProvince/City/County
 * and areaCode, which saveAddress checks and sends through mViewModel.userAddress.
 */
package com.aldafen.ssm.module.my.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrara.selector.AddressSelectorHelper
import com.elrara.selector.OnAddressSelectedListener
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.BottomDialogSlideEventLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SelectAddressEvent
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.bean.areaCodeOf
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyAddressAddedDialogBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import io.reactivex.disposables.CompositeDisposable
import java.util.regex.Pattern
import kotlinx.coroutines.launch

/**
 * data fills the edit-mode title and fields and supplies defaultIf and the initial areaCode, while
 * addressRequest fills the fields again and is the only source of addressId, so an id is sent only
 * when addressRequest is given.
 */
class AddAddressBottomDialog(
    val context: Context, val rootView: View,
    val mViewModel: MyViewModel,
    private val addressRequest:AddressRequest? = null,
    val isUpdate:Boolean = false,
    val data:AddressRequest? = null,
    val callback:()->Unit) {

    private lateinit var dialogBinding: MyAddressAddedDialogBinding
    private lateinit var dialog: BottomDialog
    /**
     * Keyboard height seen on the last layout pass, or 0 while the keyboard is hidden; the
     * observer acts only when this changes between zero and non-zero.
     */
    var previousHeight = 0f.toInt()
    private var currentY = 0f
    /**
     * firstY holds the sheet's y at the start of a drag and currentY its latest y; both are reset
     * to 0 when the gesture ends.
     */
    private var firstY = 0f
    private var addressId :Int? = null

    /**
     * Holds the RxBus subscription made in initEvent and is disposed in onDismiss.
     */
    val compositeDisposable = CompositeDisposable()

    fun show(context: Context) {
        val view: OnBindView<BottomDialog> = object : OnBindView<BottomDialog>(R.layout.my_address_added_dialog) {
            override fun onBind(dialog: BottomDialog, v: View) {
                dialogBinding = MyAddressAddedDialogBinding.bind(v)
                // Edit-mode prefill needs both the flag and non-null data; otherwise the title and
                // button show the add labels. initData runs afterwards, so non-empty
                // addressRequest values overwrite these fields.
                if (isUpdate && data != null){
                    dialogBinding.tvTitle.text = "修改地址"
                    dialogBinding.tvSure.text = "修改地址"
                    dialogBinding.etName.setText(data.addressName)
                    dialogBinding.etPhone.setText(data.mobile)
                    dialogBinding.etArea.text = data.city
                    dialogBinding.etAddress.setText(data.address)
                }else{
                    dialogBinding.tvTitle.text = "添加地址"
                    dialogBinding.tvSure.text = "确认"
                }
                initEvent()
                initData()
            }
        }

        dialog = BottomDialog(view)
        // The 20dp radius is turned into pixels, for example 60px on a screen with density 3.
        dialog.setRadius(dp2px(context,20f).toFloat())
        dialog.setBackgroundColor(color(R.color.color_E9D4BC))
        dialog.setBottomNonSafetyAreaBySelf(true)
        dialog.setCancelable(true)
        dialog.setScrollableWhenContentLargeThanVisibleRange(false)
        dialog.setDialogLifecycleCallback(object :BottomDialogSlideEventLifecycleCallback<BottomDialog>(){
            override fun onSlideClose(dialog: BottomDialog): Boolean {
                return false
            }

            override fun onSlideTouchEvent(
                dialog: BottomDialog,
                v: View,
                event: MotionEvent
            ): Boolean {
                when (event.action) {
                    // Only the first DOWN of a gesture records the start position, because firstY
                    // is cleared again only on UP or CANCEL.
                    MotionEvent.ACTION_DOWN -> if (firstY == 0f) {
                        firstY = dialog.dialogImpl.boxBkg.y
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        firstY = 0f
                        currentY = 0f
                    }
                    MotionEvent.ACTION_MOVE -> {
                        currentY = dialog.dialogImpl.boxBkg.y
                    }
                    else -> {
                    }
                }
                // Returning false leaves the touch to the dialog's own slide handling; the
                // callback only records positions.
                return false
            }

            override fun onDismiss(dialog: BottomDialog) {
                super.onDismiss(dialog)
                // The observer is registered on this same root in show(), so it is removed here to
                // stop keyboard callbacks after dismissal.
                dialogBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(observer)
                if (!compositeDisposable.isDisposed) {
                    // 异步线程的任务全部在此解除订阅
                    compositeDisposable.dispose()
                }
            }
        })

        dialog.show()
        // dialogBinding is lateinit and is set only in onBind, so onBind must have run by this
        // point or this line throws.
        dialogBinding.root.viewTreeObserver.addOnGlobalLayoutListener(observer)
    }

    private fun initData() {
        // A null addressRequest leaves the form untouched. Each field is copied into the shared
        // state, but only non-empty values replace the text already shown.
        addressRequest?.let {
            addressId = it.id
            name = it.addressName
            phone = it.mobile
            city = it.city
            address = it.address
            if (name.isNotEmpty()){
                dialogBinding.etName.setText(name)
            }
            if (phone.isNotEmpty()){
                dialogBinding.etPhone.setText(phone)
            }
            if (city.isNotEmpty()){
                dialogBinding.etArea.text = city
            }
            if (address.isNotEmpty()){
                dialogBinding.etAddress.setText(address)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initEvent() {

        dialogBinding.ivClose.setOnSingleClickListener {
            dialog.dismiss()
        }
        dialogBinding.etArea.setOnSingleClickListener {
            selectAddress()
        }
        dialogBinding.tvLocation.setOnSingleClickListener {
            // The same route opens from both the text and the icon; the SelectAddressEvent
            // subscription below fills the area and address fields when such an event arrives.
            aRouterJump("/module_ugsc/LocationSelectActivity","JUMP_TO_GO_ADDRESS","1")
        }

        dialogBinding.ivLocation.setOnSingleClickListener {
            aRouterJump("/module_ugsc/LocationSelectActivity","JUMP_TO_GO_ADDRESS","1")
        }

        dialogBinding.tvCancel.setOnSingleClickListener {
            dialogBinding.etPaste.setText("")
            dialogBinding.etPaste.clearFocus()
            // 隐藏软键盘
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The paste box is cleared and unfocused before the keyboard is hidden, so the layout
            // observer then resets its margin to 0.
            inputMethodManager.hideSoftInputFromWindow(dialogBinding.etPaste.windowToken, 0)
        }

        dialogBinding.tvIdentify.setOnSingleClickListener {
            identifyInfo(dialogBinding.etPaste.text.toString())
        }

        dialogBinding.tvSure.setOnSingleClickListener {
            // isSelected works as the enabled flag here; updateAddButtonState sets it only when
            // all four fields are non-blank.
            if (!dialogBinding.tvSure.isSelected){
                return@setOnSingleClickListener
            }
            saveAddress()
        }
        // One watcher on all four fields re-checks the confirm button after any edit, including
        // the programmatic setText calls in initData and identifyInfo.
        dialogBinding.etName.addTextChangedListener(textListener)
        dialogBinding.etPhone.addTextChangedListener(textListener)
        dialogBinding.etArea.addTextChangedListener(textListener)
        dialogBinding.etAddress.addTextChangedListener(textListener)

        dialogBinding.etPaste.addTextChangedListener(object :TextWatcher{

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The cancel and identify actions show only while the paste box has text, so
                // identifyInfo is normally reached with non-empty input.
                val isChecked = s.toString().isNotEmpty()
                if (isChecked){
                    dialogBinding.tvCancel.visible()
                    dialogBinding.tvIdentify.visible()
                }else{
                    dialogBinding.tvCancel.gone()
                    dialogBinding.tvIdentify.gone()
                }
            }
        })

        // The event sets city to province, city and area joined with no separator and replaces the
        // street address. selectProvince, selectCity and selectCounty are left unchanged.
        compositeDisposable.add(RxBus.toFlowableUI<SelectAddressEvent>(SelectAddressEvent::class.java).subscribe {
            city = it.selectProvince+it.selectCity+it.selectArea
            address = it.poiCityName
            dialogBinding.etArea.text = city
            dialogBinding.etAddress.setText(address)
        })
    }

    private fun selectAddress() {
        var addressSelector: com.elrara.selector.BottomDialog? = null
        // 添加选中监听器
        val listener = OnAddressSelectedListener { province, city, area ->
            val address: StringBuffer = StringBuffer()
            province?.name?.let {
                selectProvince = it
                address.append(it)
            }
            city?.name?.let {
                selectCity = it
                address.append(ADDRESS_DELIMITER + it)
            }
            area?.name?.let {
                selectCounty = it
                address.append(ADDRESS_DELIMITER + it)
            }
            L.e("mine--->>>---onAddressSelected---$address")
            // The deepest level with an id wins: area id, then city id, then province id. If only
            // a province was picked, its id becomes areaCode; -1 means none had one.
            val id = area?.id ?: city?.id ?: province?.id
            areaCode= id ?: -1
            dialogBinding.etArea.text = address
            addressSelector?.dismiss()
        }
        mViewModel.coroutineScope.launch {
            // 创建地址选择器对象
            val items = mViewModel.addressItem.value
            // The cached area tree is reused when it is non-empty; otherwise it is loaded through
            // getAllAreasTree before the selector is built.
            if (!items.isNullOrEmpty()){
                addressSelector = AddressSelectorHelper.getAddressSelector(context, items, listener)
            }else{
                val list = mViewModel.getAllAreasTree()
                addressSelector = AddressSelectorHelper.getAddressSelector(context, list, listener)
            }
            addressSelector?.setOnShowListener {
                // 显示后定位到已选地区
                val id = data?.areaCode ?: -1
                if (id >= 0) addressSelector?.select(id)
            }
            addressSelector?.show()
        }
    }

    /**
     * edit 键盘 距离底部高度
     */
    private fun changePasteEditViewMargin(bottomMargin: Int) {
        // Sets the bottom margin of the form's background container to the given pixel value, with
        // 0 restoring the normal layout.
        val layoutParams = dialogBinding.csBackground.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = bottomMargin
        dialogBinding.csBackground.layoutParams = layoutParams
    }

    private var inputSoftShow = false
    private var usableHeightPrevious = -1
    val rect = Rect()
    var keyboardHeight = -1
    private val observer: ViewTreeObserver.OnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // The keyboard height is the screen height minus the visible frame height. With a 2400px
        // screen and a 1500px frame it is 900, which is above 2400 × 0.15 = 360, so the keyboard
        // counts as shown.
        rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rootView.rootView.height
        val keypadHeight = screenHeight - (rect.bottom - rect.top)
        val isShow = keypadHeight > screenHeight * 0.15
        // The margin changes only when the keyboard appears or disappears, not on every resize
        // while it stays open. It is lifted only if the paste box has focus.
        if (isShow && previousHeight == 0) {
            keyboardHeight = keypadHeight
            if (dialogBinding.etPaste.hasFocus()){
                changePasteEditViewMargin(keyboardHeight)
            }else{
                changePasteEditViewMargin(0)
            }
        } else if (!isShow && previousHeight != 0) {
            changePasteEditViewMargin(0)
        }
        previousHeight = if (isShow) keypadHeight else 0
    }


    private var name:String = ""
    private var phone:String = ""
    private var city:String = ""
    private var address:String = ""

    /**
     * Starts from data's area code, or -1, and is replaced by selector picks or by identifyInfo's
     * lookup.
     */
    private var areaCode:Int = data?.areaCode ?: -1
    private var selectProvince:String = ""
    private var selectCity:String = ""
    private var selectCounty:String = ""
    private val textListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            updateAddButtonState()
        }
    }

    private fun updateAddButtonState() {
        val name = dialogBinding.etName.text.toString().trim()
        val phone = dialogBinding.etPhone.text.toString().trim()
        val area = dialogBinding.etArea.text.toString().trim()
        val address = dialogBinding.etAddress.text.toString().trim()
        // Values are trimmed, so whitespace-only fields keep the button unselected. The isSelected
        // checks avoid setting a value the view already has.
        if (name.isNotEmpty() && phone.isNotEmpty() && area.isNotEmpty() && address.isNotEmpty()) {
            if (!dialogBinding.tvSure.isSelected){
                dialogBinding.tvSure.isSelected = true
            }
        } else {
            if (dialogBinding.tvSure.isSelected){
                dialogBinding.tvSure.isSelected = false
            }
        }
    }

    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // 使用正则表达式来验证手机号或座机号码格式
        val regex = "^(1[0-9]\\d{9})|(\\d{3}-\\d{8}|\\d{4}-\\d{7})$"
        // matches() needs the whole string to fit one alternative: 11 digits starting with 1 such
        // as 13800001111, or a landline such as 010-12345678 (3+8 digits) or 0755-1234567 (4+7
        // digits).
        return phoneNumber.matches(regex.toRegex())
    }

    @SuppressLint("SuspiciousIndentation")
    private fun saveAddress() {

        // The return inside run is a non-local return from saveAddress, so any blank field ends
        // the save silently. Stored values keep their untrimmed text.
        dialogBinding.etName.text.toString().run {
            if (trim().isEmpty()) return
            name = this
        }
        dialogBinding.etPhone.text.toString().run {
            if (trim().isEmpty()) return
            if (!isValidPhoneNumber(this)){
                toastBlack("请填写正确的手机号")
                return
            }
            phone = this
        }
        dialogBinding.etArea.text.toString().run {
            if (trim().isEmpty()) return
            city = this
        }
        dialogBinding.etAddress.text.toString().run {
            if (trim().isEmpty()) return
            address = this
        }
        // defaultIf comes only from data and falls back to 0. The city sent is the selector's city
        // name when one was picked, or else the whole area text.
        val defaultIf = data?.defaultIf ?: 0
        val selectTheCity = if (selectCity.isNotEmpty())selectCity else city

        mViewModel.userAddress(AddressRequest(
            id = addressId,
            province = selectProvince,
            city = selectTheCity,
            district = selectCounty,
            address = address,
            mobile = phone,
            addressName = name,
            defaultIf = defaultIf,
            areaCode = areaCode
        )){
            // The completion lambda runs callback before the toast and dismissal, so the caller is
            // told first.
            callback()
            toastBlack("添加成功")
            dialog.dismiss()
        }
    }

    private fun identifyInfo(text: String) {
        if (text.trim().isEmpty()) return
        var tName: String? = null
        var tPhone: String? = null
        var tProvince: String? = null
        var tCity: String? = null
        var tArea: String? = null
        var tAddress: String? = null
        // temp is an offset into rest, which is narrowed step by step as province, city and area
        // tokens are removed.
        var temp = 0
        // 截取详细地址所用的剩余文本
        var rest = text

        //姓名
        val p = Pattern.compile("^(.*?)\\s")
        val m = p.matcher(text)
        if (m.find()) tName = m.group(1)

        //电话
        val p2 = Pattern.compile("1[0-9]\\d{9}")
        val m2 = p2.matcher(text)
        if (m2.find()) tPhone = m2.group()

        //省
        val p3 = Pattern.compile("[\\u4e00-\\u9fa5]+(省|市|区)")
        val m3 = p3.matcher(text)
        if (m3.find()) tProvince = m3.group()
        // The city is looked for only after a province match, so text with no province token
        // always fails recognition. Tracing "X 13800001111 广东省 深圳市 南山区 科技园1号": the province is
        // 广东省, the city is 深圳市, rest becomes " 南山区 科技园1号", the area 南山区 moves temp to 4, and the
        // address is " 科技园1号".
        if (!tProvince.isNullOrEmpty()) {
            temp = text.indexOf(tProvince, 0) + tProvince.length
            var provinceStr = ""
            if (temp < text.length) {
                rest = text.substring(temp, text.length)
                provinceStr = rest
            }

            //市
            val p4 = Pattern.compile("[\\u4e00-\\u9fa5]+(市|区)")
            val m4 = p4.matcher(provinceStr)
            if (m4.find()) tCity = m4.group()
            if (!tCity.isNullOrEmpty()) {
                temp = provinceStr.indexOf(tCity, 0) + tCity.length
                if (temp < provinceStr.length) {
                    provinceStr = provinceStr.substring(temp, provinceStr.length)
                    rest = provinceStr
                    temp = 0
                }
            }

            //区
            val p5 = Pattern.compile("[\\u4e00-\\u9fa5]+(区|县)")
            val m5 = p5.matcher(provinceStr)
            if (m5.find()) tArea = m5.group()
            if (!tArea.isNullOrEmpty()) {
                temp = provinceStr.indexOf(tArea, 0) + tArea.length
            }
        }

        //地址
        tAddress = if (temp < rest.length ) {
            rest.substring(temp, rest.length)
        } else {
            null
        }

        // Name, phone, city and address are required; province and area are optional and stored as
        // empty strings when missing.
        if (tName.isNullOrEmpty() || tPhone.isNullOrEmpty() || tCity.isNullOrEmpty() || tAddress.isNullOrEmpty()){
            toastBlack("识别失败")
        }else{
            name = tName
            phone = tPhone
            selectProvince = tProvince ?: ""
            selectCity = tCity
            selectCounty = tArea ?: ""
            // The area code is looked up from the recognised names in the area tree, as the
            // deepest level found, or -1 when none is.
            mViewModel.coroutineScope.launch {
                val tree = mViewModel.addressItem.value.takeUnless { it.isNullOrEmpty() } ?: mViewModel.getAllAreasTree()
                areaCode = tree.areaCodeOf(selectProvince, selectCity, selectCounty)
            }
            address = tAddress
            dialogBinding.etName.setText(name)
            dialogBinding.etPhone.setText(phone)
            // The area shows the recognised levels separated by spaces, with an empty level
            // leaving an extra space. Clearing etPaste afterwards hides the cancel and identify
            // actions through the paste watcher.
            dialogBinding.etArea.text = "$selectProvince $selectCity $selectCounty"
            dialogBinding.etAddress.setText(address)
            toastBlack("识别成功")
            dialogBinding.etPaste.setText("")
        }


    }

    companion object{
        /**
         * A single space, used between province, city and area in the label built by
         * selectAddress.
         */
        const val ADDRESS_DELIMITER = " "
    }
}
