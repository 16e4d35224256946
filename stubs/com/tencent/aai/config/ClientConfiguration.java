// Stand-in for the Tencent real-time speech recognition SDK (com.tencent.aai): network timeouts in milliseconds.
package com.tencent.aai.config;

public final class ClientConfiguration {
    private static int connectTimeout = 3000;
    private static int writeTimeout = 5000;

    private ClientConfiguration() {
    }

    public static void setAudioRecognizeConnectTimeout(int millis) {
        connectTimeout = millis;
    }

    public static void setAudioRecognizeWriteTimeout(int millis) {
        writeTimeout = millis;
    }
}
