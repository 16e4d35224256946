// Stand-in for RWidgetHelper (com.ruffian.library.widget): a text view whose background, corners and border come from its helper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RTextView extends androidx.appcompat.widget.AppCompatTextView {
    private final RBaseHelper<RTextView> mHelper;

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper<>(context, this, attrs);
    }

    public RBaseHelper<RTextView> getHelper() {
        return mHelper;
    }
}
