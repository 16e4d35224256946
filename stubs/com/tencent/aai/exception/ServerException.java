// Stand-in for the Tencent real-time speech recognition SDK (com.tencent.aai): a failure reported by the service.
package com.tencent.aai.exception;

public class ServerException extends Exception {
    public ServerException(String message) {
        super(message);
    }
}
