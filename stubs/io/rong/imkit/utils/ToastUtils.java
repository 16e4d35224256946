// Stand-in for RongCloud IM (io.rong.imkit.utils): a plain toast.
package io.rong.imkit.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void show(Context context, String text, int duration) {
        if (context != null) Toast.makeText(context, text, duration).show();
    }
}
