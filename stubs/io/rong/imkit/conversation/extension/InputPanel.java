// Stand-in for RongCloud IM (io.rong.imkit.conversation.extension): the input row of the extension bar.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.widget.LinearLayout;

public class InputPanel extends LinearLayout {
    public InputPanel(Context context) { super(context); }

    /** Drops a touch still held on the panel (e.g. the voice button after a recording ends). */
    public void resetEvent() {
        setPressed(false);
        cancelPendingInputEvents();
    }
}
