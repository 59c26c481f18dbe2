// Stand-in for AppsFlyer's licence-verification module (com.appsflyer:lvl), which the AppsFlyer SDK
// calls and no registry here serves. A licence check: it always refuses.
package com.appsflyer.lvl;

import android.content.Context;

/** The licence check the AppsFlyer SDK asks for; every check fails. */
public final class AppsFlyerLVL {

    private AppsFlyerLVL() {
    }

    /** Receives the check's answer. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    /** Refuses at once: the listener gets a failure. */
    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("no licence service"));
    }
}
