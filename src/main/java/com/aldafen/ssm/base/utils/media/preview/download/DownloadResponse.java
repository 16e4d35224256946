/*
 * Mutable holder that pairs an integer status code with an Exception; both are private and read or
 * written only through their getters and setters.
 */
package com.aldafen.ssm.base.utils.media.preview.download;

public class DownloadResponse {

    private int statusCode;
    private Exception exception;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
