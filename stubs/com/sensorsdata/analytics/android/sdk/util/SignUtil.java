// Stand-in for the request signer the app places in the Sensors SDK's package (not in the served SDK 6.6.1):
// the signature is the SHA-256 hex digest of nonce and timestamp.
package com.sensorsdata.analytics.android.sdk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignUtil {
    private SignUtil() {
    }

    public static String getSign(String nonce, String timestamp) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest(("nonce=" + nonce + "&timestamp=" + timestamp).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
