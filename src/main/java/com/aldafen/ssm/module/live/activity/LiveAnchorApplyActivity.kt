/*
 * Collects a streamer category and a written reason, then submits them as a live room application
 * through the view model. The submit button is enabled only while a category is chosen and the
 * trimmed reason is non-empty; both the text watcher and the picker callback recheck this. After a
 * successful submit the same button switches to a completion action that broadcasts a result event
 * and closes the screen.
 */
package com.aldafen.ssm.module.live.activity

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.bean.req.LiveRoomApplyReq
import com.aldafen.ssm.module.live.databinding.ActivityLiveAnchorApplyBinding
import com.aldafen.ssm.module.live.vm.LiveViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 达人申请
 */
@AndroidEntryPoint
class LiveAnchorApplyActivity : Hilt_LiveAnchorApplyActivity<ActivityLiveAnchorApplyBinding, LiveViewModel>() {

    /**
     * Each pair's first value equals its list index, so the picker's selected position can index
     * this list directly; the first value is what gets sent as the type code.
     */
    private val mTypeArray by lazy {
        mutableListOf(
            Pair(0, "手工艺人"),
            Pair(1, "才艺主播"),
            Pair(2, "娱乐主播"),
            Pair(3, "情感主播"),
            Pair(4, "美妆主播"),
            Pair(5, "户外主播"),
            Pair(6, "知识类主播"),
            Pair(7, "体育主播"),
            Pair(8, "非遗传承人"),
            Pair(9, "公益主播")
        )
    }

    /**
     * Stays null until the user picks from the dialog, and while null the submit button stays
     * disabled.
     */
    private var mType: Pair<Int, String>? = null
    /**
     * Once true, the submit button no longer sends a request; its next click posts the result
     * event and finishes.
     */
    var mSubmitIsSuccess= false

    override val mViewModel by viewModels<LiveViewModel>()

    override fun createVB(): ActivityLiveAnchorApplyBinding {
        return ActivityLiveAnchorApplyBinding.inflate(layoutInflater)
    }

    override fun ActivityLiveAnchorApplyBinding.initView() {
        val binding = this
        binding.titleBar.setBackClickListener {
            finish()
        }
        // Tapping outside the inputs hides the soft keyboard, debounced to 800 ms
        var hasClick = false
        var lastClickTime = 0L
        binding.layoutApply.setOnClickListener { view ->
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (!hasClick || elapsedRealtime - lastClickTime >= 800L) {
                hasClick = true
                lastClickTime = elapsedRealtime
                KeyboardUtils.hideSoftInput(view)
            }
        }
        // Seeds the counter with zero before any text is typed.
        binding.tvApplyReasonCount.text = getString(R.string.live_anchor_apply_reason_count, 0.toString())

        binding.tvType.singleClickListener {
            showTypeSelectDialog()
        }

        binding.etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The count uses the trimmed length, so a reason of only spaces shows 0.
                binding.tvApplyReasonCount.text = getString(R.string.live_anchor_apply_reason_count, s.toString().trim().length.toString())
                checkSubmitEnable(s?.toString()?.trim())
            }
        })

        binding.btnSubmit.singleClickListener {
            if (mSubmitIsSuccess) {
                // Reached only after a successful submit, posting true on this key so other
                // observers can react to the finished application.
                LiveEventBus.get<Any>("anchor_apply_result_notify").post(true)
                finish()
            } else {
                // With no category chosen the click does nothing.
                mType?.let {
                    // The trailing lambda swaps the form for the result status and relabels the
                    // button; the reason is trimmed the same way as in the validity check.
                    mViewModel.applyLiveRoom(LiveRoomApplyReq(it.first, mBinding.etReason.text.toString().trim())) {
                        mSubmitIsSuccess = true
                        mBinding.layoutApply.visibility = View.GONE
                        mBinding.tvApplyResultStatus.visibility = View.VISIBLE
                        mBinding.btnSubmit.text = getString(R.string.live_anchor_apply_btn_complete)
                        // Re-enabled explicitly because the button now means complete, independent
                        // of the form's validity.
                        mBinding.btnSubmit.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * A null or empty reason disables the button; for example, category picked and reason "   "
     * trims to "" and stays disabled.
     */
    fun checkSubmitEnable(reason: String? = null) {
        mBinding.btnSubmit.isEnabled = mType != null
                && !reason.isNullOrEmpty()
    }

    private fun showTypeSelectDialog() {
        // Only options1 is used since the picker is given a single column; options2 and options3
        // are ignored.
        OptionsPickerBuilder(this) { options1, options2, options3, v ->
            mType = mTypeArray[options1]
            mBinding.tvType.text = mType?.second ?: ""
            // Rechecks with the current reason, so picking a category after typing a reason
            // enables the button.
            checkSubmitEnable(mBinding.etReason.text?.toString()?.trim())
        }.setTitleText(getString(R.string.live_anchor_apply_type_tips))
            .setTitleColor(ThemeKtx.getThemeColor(this, R.attr.skin_text_title))
            .setSubmitColor(ThemeKtx.getThemeColor(this, R.attr.skin_text_theme_main))
            .setCancelColor(ThemeKtx.getThemeColor(this, R.attr.skin_text_theme_main))
            .setTitleBgColor(ThemeKtx.getThemeColor(this, R.attr.skin_bg_dialog))
            .setBgColor(ThemeKtx.getThemeColor(this, R.attr.skin_bg_dialog))
            .setTextColorCenter(ThemeKtx.getThemeColor(this, R.attr.skin_text_main))
            .setTextColorOut(ThemeKtx.getThemeColor(this, R.attr.skin_text_theme_secondary))
            .build<String>()
            .also { picker ->
                picker.setPicker(mTypeArray.map { it.second })
                // The labels are mapped in list order, which keeps the shown positions aligned
                // with the indices used in the callback.
                picker.show()
            }
    }

}
