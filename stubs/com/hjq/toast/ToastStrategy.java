// Stand-in for Toaster (com.hjq.toast): shows toasts on the main thread, one at a time.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStrategy;

@SuppressWarnings("deprecation")
public class ToastStrategy implements IToastStrategy {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private Toast current;

    @Override
    public void showToast(ToastParams params) {
        HANDLER.postDelayed(() -> show(Toaster.getApplication(), params), Math.max(0L, params.delayMillis));
    }

    private void show(Application app, ToastParams params) {
        if (current != null) current.cancel();
        int duration = params.duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        if (params.style == null) {
            current = Toast.makeText(app, params.text, duration);
        } else {
            View view = params.style.createView(app);
            TextView text = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
            text.setText(params.text);
            current = new Toast(app);
            current.setView(view);
            current.setDuration(duration);
        }
        current.show();
    }
}
