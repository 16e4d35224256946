// Stand-in for RongCloud IM (io.rong.imkit.widget): the kit's round progress view; nothing here sets progress, so a plain view.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    public CircleProgressView(Context context) { super(context); }

    public CircleProgressView(Context context, AttributeSet attrs) { super(context, attrs); }
}
