/*
 * Serves as the cover-saving callback: it reads the file name from the voucher's upload address
 * and reports code 0 with the video id, cover and file name.
 */
package com.aldafen.ssm.module.home.vm

import android.util.Base64
import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean
import org.json.JSONObject

internal class VideoCoverUploadCallback(
    private val voucherBean: UGSCSdkVoucherBean,
    private val callback: (Int, String?, String?, String?) -> Unit,
    private val videoId: String?
) : (Int, String) -> Unit {
    override fun invoke(code: Int, cover: String) {
        // The upload address is Base64-encoded JSON carrying the uploaded file name
        val uploadAddress = String(Base64.decode(voucherBean.uploadAddress, Base64.DEFAULT)!!, Charsets.UTF_8)
        // optString gives an empty string when FileName is absent; JSON that is not valid still
        // throws from the JSONObject constructor.
        val fileName = JSONObject(uploadAddress).optString("FileName")
        callback(0, videoId, cover, fileName)
    }
}
