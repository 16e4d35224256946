// Stand-in for MobSDK (com.mob): keeps the context and the user's privacy-policy answer.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;
    private static boolean policyGranted;

    public static void init(Context c) { context = c.getApplicationContext(); }

    public static void submitPolicyGrantResult(boolean granted) { policyGranted = granted; }
}
