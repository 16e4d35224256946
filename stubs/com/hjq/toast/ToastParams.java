// Stand-in for Toaster (com.hjq.toast): what one toast shows.
package com.hjq.toast;

import com.hjq.toast.config.IToastStyle;

public class ToastParams {
    public CharSequence text;
    /** Toast.LENGTH_LONG for a long toast; any other value shows a short one. */
    public int duration;
    public long delayMillis;
    public IToastStyle<?> style;
}
