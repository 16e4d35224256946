// Stand-in for RongCloud IM (io.rong.imkit.widget): the kit's text input, a plain EditText.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class RongEditText extends EditText {
    public RongEditText(Context context) { super(context); }

    public RongEditText(Context context, AttributeSet attrs) { super(context, attrs); }
}
