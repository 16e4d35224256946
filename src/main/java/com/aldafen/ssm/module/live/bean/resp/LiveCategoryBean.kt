/*
 * Names one live category and its items, and Parcelize makes it Parcelable so it can be passed in
 * bundles.
 */
package com.aldafen.ssm.module.live.bean.resp

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LiveCategoryBean(
    val categoryName: String,
    val itemList: List<LiveCategoryItem>
) : Parcelable
