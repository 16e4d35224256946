// Stand-in for RWidgetHelper (com.ruffian.library.widget): an edit text whose background, corners and border come from its helper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RBaseHelper;

public class REditText extends androidx.appcompat.widget.AppCompatEditText {
    private final RBaseHelper<REditText> mHelper;

    public REditText(Context context) {
        this(context, null);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper<>(context, this, attrs);
    }

    public RBaseHelper<REditText> getHelper() {
        return mHelper;
    }
}
