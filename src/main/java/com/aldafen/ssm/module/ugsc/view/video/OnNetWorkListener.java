/*
 * Callback for a network request, with separate failure, success and error paths.
 */
package com.aldafen.ssm.module.ugsc.view.video;

public interface OnNetWorkListener {

    void onFailure(int code, final String errMsg);

    void onSuccess(Object object);

    void onError(final String errMsg);
}
