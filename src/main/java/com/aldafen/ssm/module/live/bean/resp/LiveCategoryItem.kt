/*
 * Pairs a category code with a changeable name that defaults to an empty string; Parcelize makes
 * it Parcelable.
 */
package com.aldafen.ssm.module.live.bean.resp

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LiveCategoryItem(
    val itemCode: String,
    var itemName: String = ""
) : Parcelable
