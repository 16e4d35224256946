// Stand-in for RongCloud IM (io.rong.imkit.widget): the frame that holds a message's content.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RCMessageFrameLayout extends FrameLayout {
    public RCMessageFrameLayout(Context context) { super(context); }

    public RCMessageFrameLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
