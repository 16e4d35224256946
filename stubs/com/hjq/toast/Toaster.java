// Stand-in for Toaster (com.hjq.toast): shows a Toast with the app's toast style.
package com.hjq.toast;

import android.app.Application;

import com.hjq.toast.config.IToastStrategy;
import com.hjq.toast.config.IToastStyle;

public final class Toaster {
    private static Application application;
    private static IToastStrategy strategy;
    private static IToastStyle<?> style;

    private Toaster() {
    }

    public static void init(Application app, IToastStrategy toastStrategy, IToastStyle<?> toastStyle) {
        application = app;
        strategy = toastStrategy;
        style = toastStyle;
    }

    static Application getApplication() {
        if (application == null) throw new IllegalStateException("Toaster.init was not called");
        return application;
    }

    public static void show(ToastParams params) {
        if (params.style == null) params.style = style;
        if (strategy == null) strategy = new ToastStrategy();
        getApplication();
        strategy.showToast(params);
    }

    public static void show(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        show(params);
    }

    public static void show(int id) {
        show(getApplication().getText(id));
    }

    /**
     * This stub's showShort sets no duration and only calls show(id), whereas the library's
     * showShort sets a short toast duration.
     */
    public static void showShort(int id) {
        show(id);
    }
}
