// Stand-in for ShareSDK (cn.sharesdk): the result of a platform action.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);
    void onError(Platform platform, int action, Throwable t);
    void onCancel(Platform platform, int action);
}
