// Stand-in for Honor Push (com.hihonor.push.sdk): result of an asynchronous call.
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String errorString);
}
