// Stand-in for the Tencent LiteAV live SDK (com.tencent.live2): SDK-wide settings; the licence is only kept.
package com.tencent.live2;

import android.content.Context;

public class V2TXLivePremier {
    private static String licenceUrl;
    private static String licenceKey;
    private static V2TXLivePremierObserver observer;

    public static void setLicence(Context context, String url, String key) {
        licenceUrl = url;
        licenceKey = key;
    }

    public static void setObserver(V2TXLivePremierObserver premierObserver) {
        observer = premierObserver;
    }

    public abstract static class V2TXLivePremierObserver {
        public void onLicenceLoaded(int result, String reason) {
        }
    }
}
