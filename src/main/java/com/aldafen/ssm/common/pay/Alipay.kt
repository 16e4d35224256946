/*
 * Starts Alipay's payV2 on a new thread and hands back its result map, either as a Message with
 * what = SDK_PAY_FLAG sent to the given Handler or through PayCallback.onResult. The callback runs
 * on that worker thread, not the caller's, so UI work inside it needs its own thread switch.
 */
package com.aldafen.ssm.common.pay

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.util.Log
import com.alipay.sdk.app.PayTask
import java.util.LinkedHashMap

object Alipay {
    const val SDK_PAY_FLAG = 1

    /**
     * 支付宝支付业务示例
     */
    fun pay(context: Activity?, msg: String?, mHandler: Handler) {
        val payRunnable = Runnable {
            val alipay = PayTask(context)
            val result = alipay.payV2(msg, true)
            Log.i("msp", result.toString())

            // This local msg shadows the order-string parameter, which payV2 has already consumed
            // above.
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * 支付宝支付业务示例（使用回调）
     */
    fun payAndCallback(context: Activity?, msg: String?, callback: PayCallback) {
        val payRunnable = Runnable {
            try {
                val alipay = PayTask(context)
                val result = alipay.payV2(msg, true)
                Log.i("msp", result.toString())
                callback.onResult(result)
            } catch (e: Exception) {
                e.printStackTrace()
                // 发生异常时返回一个空结果，避免卡住
                callback.onResult(LinkedHashMap())
            }
        }

        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    fun interface PayCallback {
        fun onResult(result: Map<String, String>)
    }

}
