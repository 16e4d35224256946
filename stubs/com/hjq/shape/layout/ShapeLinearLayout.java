// Stand-in for ShapeView (com.github.getActivity:ShapeView): ShapeLinearLayout, a plain LinearLayout here.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Adds nothing to LinearLayout, so the XML shape attributes that ShapeView's ShapeLinearLayout
 * turns into a background drawable have no effect here.
 */
public class ShapeLinearLayout extends LinearLayout {
    public ShapeLinearLayout(Context context) { super(context); }

    public ShapeLinearLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
