/*
 * Has the same fields as EventHomeRouter: a tab key, plus an optional sub-index and extras.
 */
package com.aldafen.ssm.common.constant

import android.os.Bundle

data class EventPublishRouter(
    val tabKey: String,
    val subIndex: Int? = null,
    val extras: Bundle? = null
    )
