// Stand-in for RWidgetHelper (com.ruffian.library.widget): a ConstraintLayout whose background, corners and border come from its helper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    private final RBaseHelper<RConstraintLayout> mHelper;

    public RConstraintLayout(Context context) {
        this(context, null);
    }

    public RConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper<>(context, this, attrs);
    }

    public RBaseHelper<RConstraintLayout> getHelper() {
        return mHelper;
    }
}
