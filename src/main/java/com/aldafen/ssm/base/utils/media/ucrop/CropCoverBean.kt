/*
 * Holds a context, an integer type, target width and height, and X/Y ratio values for cropping.
 */
package com.aldafen.ssm.base.utils.media.ucrop

import android.content.Context

class CropCoverBean(val context: Context, val type: Int, val width: Int, val height: Int, val ratioX: Float, val ratioY: Float)
