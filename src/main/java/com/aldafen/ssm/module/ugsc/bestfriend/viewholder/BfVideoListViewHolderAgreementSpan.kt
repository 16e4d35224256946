/*
 * Clickable text span that opens the audit-rule agreement page in the in-app browser route,
 * reports the click to analytics and draws its text in white.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.viewholder

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.aRouterJump

internal class BfVideoListViewHolderAgreementSpan : ClickableSpan() {

    override fun onClick(widget: View) {
        aRouterJump(
            "/module_home/BrowserActivity", "url",
            "https://common.sample.example/agreement/auditRule.html"
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call keeps the default link styling, such as the underline, and only the
        // colour is then overridden.
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#ffffff")
    }
}
