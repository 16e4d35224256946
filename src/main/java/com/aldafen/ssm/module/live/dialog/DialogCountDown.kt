/*
 * A transparent dialog that the user cannot cancel holds one text view. A CountDownTimer that
 * ticks each second rewrites the text and dismisses the dialog when time runs out.
 */
package com.aldafen.ssm.module.live.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import com.aldafen.ssm.module.live.databinding.LiveDialogCountDownBinding

/** Shows the seconds left before the stream goes live (count, ..., 1) and closes itself at 0. */
class DialogCountDown(activity: Activity, private val count: Int) : Dialog(activity) {
    private val binding = LiveDialogCountDownBinding.inflate(layoutInflater)
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back press and outside taps leave the dialog open, so only the timer or an explicit
        // dismiss closes it.
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvTxt.text = count.toString()
        timer = object : CountDownTimer(count * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up so that part of a second still counts: 2400 ms left shows 3 and 1000
                // ms shows 1.
                binding.tvTxt.text = ((millisUntilFinished + 999) / 1000).toString()
            }

            override fun onFinish() {
                dismiss()
            }
        }.start()
    }

    override fun dismiss() {
        // Stopping the timer here means a dismiss from elsewhere ends further ticks on the closed
        // dialog.
        timer?.cancel()
        super.dismiss()
    }
}
