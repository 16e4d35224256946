// Stand-in for vivo push (com.vivo.push): answer of a regId query.
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String result);

    void onFail(Integer errorCode);
}
