package com.aldafen.ssm.common.ui

import android.graphics.drawable.Drawable
import com.aldafen.ssm.common.ui.span.CenteredImageSpan

/** A drawable span centred on the text line. */
class CenterImageSpan(drawable: Drawable) : CenteredImageSpan(drawable)
