/*
 * Empty ConstraintLayout subclass; @JvmOverloads generates the constructors that layout inflation
 * needs, with default style zero.
 */
package com.aldafen.ssm.module.my.fragment.mine

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class MenuView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

}
