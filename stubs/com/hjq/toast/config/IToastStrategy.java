// Stand-in for Toaster (com.hjq.toast): how a toast is shown.
package com.hjq.toast.config;

import com.hjq.toast.ToastParams;

public interface IToastStrategy {
    void showToast(ToastParams params);
}
