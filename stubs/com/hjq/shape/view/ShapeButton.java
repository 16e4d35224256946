// Stand-in for ShapeView (com.github.getActivity:ShapeView): ShapeButton, a plain button here.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Adds nothing to AppCompatButton, so the XML shape attributes that ShapeView's ShapeButton turns
 * into a background drawable have no effect here.
 */
public class ShapeButton extends AppCompatButton {
    public ShapeButton(Context context) { super(context); }

    public ShapeButton(Context context, AttributeSet attrs) { super(context, attrs); }

    public ShapeButton(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
