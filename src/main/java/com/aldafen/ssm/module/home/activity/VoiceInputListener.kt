/*
 * Puts recognized speech into the search field and submits it; the start, finish and cancel
 * callbacks do nothing.
 */
package com.aldafen.ssm.module.home.activity

import com.aldafen.ssm.module.home.databinding.HomeSearchActivityBinding
import com.tencent.speechkit.SSMSpeechV2Component

class VoiceInputListener(
    private val activity: SearchActivity,
    private val binding: HomeSearchActivityBinding
): SSMSpeechV2Component.OnVoiceInputListener {
    override fun onStartRecording() {
    }

    override fun onFinishRecording() {
    }

    override fun onCancelRecording() {
    }

    override fun onRecordSuccess(content: String?) {
        // The views are updated through runOnUiThread, so they are touched on the UI thread
        // whichever thread delivers the result.
        activity.runOnUiThread {
             // The text is inserted at selectionStart, so it lands at the cursor and keeps the
             // existing text.
             binding.etSearch.text.insert(binding.etSearch.selectionStart, content)
             binding.etSearch.run {
                keyListener = null
                isCursorVisible = false
                clearFocus()
            }
            // The field is locked as after a history tap, then the search is submitted through
            // tvSearch's click handler.
            binding.tvSearch.callOnClick()
        }

    }

}
