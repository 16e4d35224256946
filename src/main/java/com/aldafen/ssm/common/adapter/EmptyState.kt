/*
 * Describes what EmptyAdapter shows (layout, texts, icon, action and a bind hook), falling back to
 * the common empty layout when no layoutId is given.
 */
package com.aldafen.ssm.common.adapter

import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

import com.aldafen.ssm.common.R

data class EmptyState(
    @param:LayoutRes val layoutId: Int = R.layout.common_layout_empty,
    val title: String? = null,
    val subtitle: String? = null, // 预留，目前未渲染
    @param:DrawableRes val iconRes: Int? = null,
    val actionText: String? = null,
    val onActionClick: (() -> Unit)? = null,
    val onBind: ((View) -> Unit)? = null
)
