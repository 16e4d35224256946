// Stand-in for the Tencent real-time speech recognition SDK (com.tencent.aai): a secret key held on the device.
package com.tencent.aai.auth;

public class LocalCredentialProvider {
    private final String secretKey;

    public LocalCredentialProvider(String secretKey) {
        this.secretKey = secretKey;
    }
}
