// Stand-in for ShapeView (com.github.getActivity:ShapeView): ShapeRelativeLayout, a plain RelativeLayout here.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Adds nothing to RelativeLayout, so the XML shape attributes that ShapeView's ShapeRelativeLayout
 * turns into a background drawable have no effect here.
 */
public class ShapeRelativeLayout extends RelativeLayout {
    public ShapeRelativeLayout(Context context) { super(context); }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public ShapeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
