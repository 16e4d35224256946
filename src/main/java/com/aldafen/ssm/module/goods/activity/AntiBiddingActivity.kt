/*
 * Collects an item's quality grade, category, brand or model, description and expected price,
 * submits them for a bid match, and sends a successful match on to an order screen. The model
 * field drives a suggestion list. Focusing or editing it queries the view model, results from
 * antiBiddingBrandMatch fill the list, and a tapped row is kept in mBrandMatchBean. Categories are
 * loaded at start and fetched again on demand, and mWaitingCategory lets the observer open the
 * picker once data arrives. Submitting needs login and a bound phone number, then shows a loading
 * dialog whose dismissal leads to either a no-match tip or the match result dialog.
 */
package com.aldafen.ssm.module.goods.activity

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldafen.ssm.base.rv.RVBindingAdapter
import com.aldafen.ssm.base.rv.ViewBindingHolder
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.bean.SelectDialogBean
import com.aldafen.ssm.common.helper.XPopupHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.dialog.TipsCommonDialog
import com.aldafen.ssm.common.ui.dialog.DefaultSelectDialog
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.databinding.GoodsActivityAntiBiddingBinding
import com.aldafen.ssm.module.goods.databinding.GoodsItemAntiBiddingBrandBinding
import com.aldafen.ssm.module.goods.dialog.AntiBiddingMatchLoadingDialog
import com.aldafen.ssm.module.goods.dialog.AntiBiddingMatchResultDialog
import com.aldafen.ssm.module.goods.fragment.HomeTraditionalCultureOrderFragment
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingBrandMatchBean
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingCategoryBean
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingMatchReq
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingMatchResultBean
import com.aldafen.ssm.module.goods.vm.GoodsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AntiBiddingActivity :
    Hilt_AntiBiddingActivity<GoodsActivityAntiBiddingBinding, GoodsViewModel>() {

    private lateinit var mAdapter: RVBindingAdapter<AntiBiddingBrandMatchBean, GoodsItemAntiBiddingBrandBinding>

    /**
     * Caps the chain of category refetches. While waiting, an empty list from the observer calls
     * showCategorySelectDialog again, which requests again until the count passes 3.
     */
    @JvmField
    var mRetryCount = 0

    private var mCategoryBean: AntiBiddingCategoryBean? = null
    /**
     * Set when the picker was asked for with no data loaded. The category observer opens the
     * picker only while this is true, and opening it clears the flag.
     */
    private var mWaitingCategory = false

    /**
     * Suggestion the user tapped. Deleting characters from the model field clears it. In
     * submitMatch it decides whether its id is sent as the brand id or the series id.
     */
    @JvmField
    var mBrandMatchBean: AntiBiddingBrandMatchBean? = null
    /**
     * Quality grade sent with the match. It stays -1 until the radio group reports a check, then
     * becomes 0 or 1, and the submit button stays disabled while it is -1.
     */
    private var mRadioCheck = -1

    override val mViewModel: GoodsViewModel by viewModels()

    override fun createVB() = GoodsActivityAntiBiddingBinding.inflate(layoutInflater)

    override fun GoodsActivityAntiBiddingBinding.initView() {
        titleBar.setBackClickListener { finish() }
        // Each of these three watchers re-evaluates the submit button after every edit.
        etModel.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                submitBtnEnableCheck()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        etDesc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                submitBtnEnableCheck()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        etPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                submitBtnEnableCheck()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Resets the retry budget, so each tap can start a fresh chain of category refetches.
        tvCategory.singleClick(800L) { mRetryCount = 0; showCategorySelectDialog() }
        radioGroup.setOnCheckedChangeListener { _, i ->
            mRadioCheck = when (i) {
                R.id.rbQualityCheckOne -> 0
                R.id.rbQualityCheckTow -> 1
                else -> 0
            }
            submitBtnEnableCheck()
        }
        // The checked id changes from none, so the listener above runs and mRadioCheck starts at 0
        // instead of -1.
        radioGroup.check(R.id.rbQualityCheckOne)
        initBrandMatch()
        // A second watcher on etDesc hides the AI suggestion tip once the description becomes
        // blank.
        etDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s?.trim().isNullOrEmpty()) {
                    mBinding.tvDescTipsAi.visibility = View.GONE
                }
            }
        })
        // When not logged in, a login event is posted. When logged in without a bound phone, the
        // phone binding screen opens. Only with both does it clear focus from the fields and
        // submit.
        btnSubmit.singleClick(1000L) {
            if (!com.aldafen.ssm.common.utils.isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else if (SpManager.isBoundPhoneNumber()) {
                etModel.clearFocus()
                etDesc.clearFocus()
                etPrice.clearFocus()
                submitMatch()
            } else {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            }
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        // Loads categories at start, so the picker can open without a round trip.
        mViewModel.antiBiddingCategoryList()
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.antiBiddingCategory.observe(this) {
            // Opens the picker only if an earlier tap found no data. Otherwise the new list just
            // stays in the LiveData.
            if (mWaitingCategory) showCategorySelectDialog(it)
        }
        mViewModel.antiBiddingBrandMatch.observe(this) {
            // The suggestion list is shown only for a non-empty result. Null or empty hides it.
            val isEmpty = it.isNullOrEmpty()
            mBinding.rv.isVisible = !isEmpty
            mAdapter.setList(it)
        }
        // Any value posted under this key closes the screen, whatever the Boolean is.
        LiveEventBus.get<Boolean>("key_is_pay_result_success").observe(this) {
            finish()
        }
    }

    /**
     * Set just before a tapped suggestion is written into etModel. The search watcher then skips
     * that one programmatic change and resets the flag.
     */
    private var isIgnoringChanges = false
    private fun initBrandMatch() {
        // Gaining focus searches with the current trimmed text, so suggestions come back when the
        // user returns to the field.
        mBinding.etModel.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {
                mViewModel.antiBiddingBrandSearch(mBinding.etModel.text?.trim()?.toString())
            }
        }
        mBinding.etModel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (isIgnoringChanges) {
                    isIgnoringChanges = false
                    return
                }
                // Every other edit queries suggestions with the trimmed text, which may be empty.
                mViewModel.antiBiddingBrandSearch(s?.trim()?.toString())
            }
        })
        mBinding.etModel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only pure deletions (characters removed, none inserted) drop the picked
                // suggestion. Typing more keeps it, and setText with a picked name inserts
                // characters, so that pick survives.
                if (before > 0 && count == 0) {
                    mBrandMatchBean = null
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The keyboard action hides suggestions. Returning false leaves the default action
        // handling in place.
        mBinding.etModel.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            mBinding.rv.visibility = View.GONE
            false
        }
        KeyboardUtils.registerSoftInputChangedListener(this) {
            // A keyboard height of 0 means the keyboard closed, so focus leaves the field and the
            // list hides.
            if (it == 0) {
                mBinding.etModel.clearFocus()
                mBinding.rv.visibility = View.GONE
            }
        }
        val rv = mBinding.rv
        rv.setHasFixedSize(true)
        rv.layoutManager = LinearLayoutManager(rv.context)
        mAdapter = RVBindingAdapter(GoodsItemAntiBiddingBrandBinding::class.java) { holder: ViewBindingHolder<GoodsItemAntiBiddingBrandBinding>, item: AntiBiddingBrandMatchBean, _: Int ->
            holder.binding.apply {
                tvName.text = item.name
                tvName.singleClick(800L) {
                    mBinding.rv.visibility = View.GONE
                    // The flag must be set before setText so the search watcher skips this change.
                    // The bean is set before it too, so afterwards only a deletion can clear it.
                    isIgnoringChanges = true
                    mBrandMatchBean = item
                    mBinding.etModel.setText(item.name)
                    mBinding.etModel.clearFocus()
                    KeyboardUtils.hideSoftInput(mBinding.etModel)
                }
            }
        }
        rv.adapter = mAdapter
    }

    /**
     * 提交匹配
     */
    private fun submitMatch() {
        // When the price text does not parse as a double, nothing is sent and no loading dialog
        // appears.
        mBinding.etPrice.text.toString().trim().toDoubleOrNull()?.let { price ->
            val loadingDialog = AntiBiddingMatchLoadingDialog.show(supportFragmentManager)
            LogUtils.d("提交结果：成色=$mRadioCheck, 品类=$mCategoryBean, 品牌=${mBinding.etModel.text.toString().trim()}, 精准品牌=$mBrandMatchBean, 描述=${mBinding.etDesc.text.toString().trim()}, 心理价格=$price")
            // A picked brand sends its id as brandId, and any other pick sends it as seriesId.
            // With no pick, both are null. A missing category is sent as 0.
            val isBrand = mBrandMatchBean?.isBrand() == true
            val brandId = if (isBrand) mBrandMatchBean?.id else null
            val seriesId = if (!isBrand) mBrandMatchBean?.id else null
            val req = AntiBiddingMatchReq(
                price,
                brandId,
                seriesId,
                mBinding.etModel.text.toString().trim(),
                mRadioCheck,
                mCategoryBean?.categoryId ?: 0,
                mBinding.etDesc.text.toString().trim()
            )
            // The loading dialog is passed along, so the result is handled only after that dialog
            // is dismissed.
            mViewModel.antiBiddingSkuMatch(req) { handelMatchResult(loadingDialog, it) }
        }
    }

    private fun handelMatchResult(loadingDialog: AntiBiddingMatchLoadingDialog, it: AntiBiddingMatchResultBean?) {
        // Handling waits for the loading dialog's dismissal, and this listener is set before
        // finish() is called on it. A null result does nothing.
        loadingDialog.setOnDismissListener {
            if (it == null) return@setOnDismissListener
            // The AI tip is hidden first and shown again only when a failed match returns a
            // suggested description.
            mBinding.tvDescTipsAi.visibility = View.GONE
            if (it.isSuccess() != true) {
                val title = getString(R.string.goods_dialog_anti_bidding_result_not_title)
                val content = getString(R.string.goods_dialog_anti_bidding_result_not_content)
                val confirm = getString(R.string.goods_dialog_anti_bidding_result_not_confirm)
                TipsCommonDialog.show(
                    supportFragmentManager,
                    title,
                    content,
                    confirm
                )
                val aiDesc = it.aiDesc
                if (!aiDesc.isNullOrEmpty()) {
                    // The tip is made visible before setText. The new text is non-empty, so the
                    // clearing watcher on etDesc leaves the tip showing.
                    mBinding.tvDescTipsAi.visibility = View.VISIBLE
                    mBinding.etDesc.setText(aiDesc)
                }
            } else if (it.isSuccess()) {
                LogUtils.d("竞价匹配结果: isSuccess=${it.isSuccess()}")
                showMatchSuccessDialog(it)
            }
        }
        loadingDialog.finish()
    }

    private fun showMatchSuccessDialog(result: AntiBiddingMatchResultBean) {
        // Confirming passes the matched sku id, image url, name, delivery text and goodsReverseId
        // (as bidRecordId), with busType 1, into the order fragment.
        AntiBiddingMatchResultDialog.show(supportFragmentManager, result).mOnConfirmListener = {
            val bundle = Bundle()
            bundle.putInt("busType", 1)
            bundle.putInt("bidRecordId", result.goodsReverseId)
            bundle.putInt("skuId", result.skuId)
            bundle.putString("skuImgUrl", result.skuImg.url)
            bundle.putString("skuName", result.skuName)
            bundle.putString("deliveryTimeTxt", result.deliveryTimeTxt)
            HomeTraditionalCultureOrderFragment.showFromOrderAuction(supportFragmentManager, bundle)
        }
    }

    private fun submitBtnEnableCheck() {
        // The model text is not required. The price must be non-blank and not just a dot. For
        // example, "." keeps the button disabled while "5." enables it.
        mBinding.btnSubmit.isEnabled = mRadioCheck != -1 &&
                mCategoryBean != null &&
                mBinding.etDesc.text.toString().trim().isNotEmpty() &&
                mBinding.etPrice.text.toString().trim() != "." &&
                mBinding.etPrice.text.toString().trim().isNotEmpty()
    }

    /**
     * 显示品类选择
     */
    private fun showCategorySelectDialog(data: List<AntiBiddingCategoryBean>? = null) {
        // Uses the list handed over by the observer when there is one, otherwise the cached
        // LiveData value.
        val originData = data ?: mViewModel.antiBiddingCategory.value
        if (!originData.isNullOrEmpty()) {
            mWaitingCategory = false
            val dataList = originData.map {
                SelectDialogBean(
                    it.name,
                    it.categoryId
                )
            }
            // Preselects the current category. The picked position indexes the LiveData list,
            // which is the list the dialog was built from on both call paths.
            val categorySelectDialog = DefaultSelectDialog(
                this,
                dataList,
                mCategoryBean?.categoryId
            ) { position: Int ->
                mCategoryBean = mViewModel.antiBiddingCategory.value?.get(position)
                mBinding.tvCategory.text = mCategoryBean?.name.orEmpty()
                submitBtnEnableCheck()
            }
            XPopupHelper.showBottom(categorySelectDialog)
        } else {
            // With no data, it remembers the request and refetches. Counts 0 to 3 pass, so a tap
            // allows at most four fetches, after which the waiting flag stays set and no more
            // fetches are made.
            mWaitingCategory = true
            if (mRetryCount <= 3) {
                mRetryCount++
                mViewModel.antiBiddingCategoryList()
            }
        }
    }

    /**
     * 在 [duration] 毫秒内忽略重复点击
     */
    private inline fun View.singleClick(duration: Long, crossinline block: () -> Unit) {
        // This state lives in the closure, so each view keeps its own timer.
        var hasClick = false
        var lastClickTime = 0L
        setOnClickListener {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The first click always runs, and later clicks need duration ms since the last
            // accepted click. With 800, clicks at 1000, 1500 and 1800 ms run, are skipped, and
            // run. Skipped clicks do not move lastClickTime.
            if (!hasClick || elapsedRealtime - lastClickTime >= duration) {
                hasClick = true
                lastClickTime = elapsedRealtime
                block()
            }
        }
    }
}
