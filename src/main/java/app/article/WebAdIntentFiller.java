/*
 * Fills an Intent for the web activity with two extras: "web_type" set to "web_ad" and "web_url"
 * set to the URL given at construction. It changes the Intent in place and leaves starting the
 * activity to the caller.
 */
package app.article;

import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WebAdIntentFiller extends Lambda implements Function1 {
    final String url;

    WebAdIntentFiller(String str) {
        super(1);
        this.url = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public /* bridge */ /* synthetic */ Object invoke(Object obj) {
        fill((Intent) obj);
        return Unit.INSTANCE;
    }

    public final void fill(Intent intent) {
        Intent startActivity = intent;
        Intrinsics.checkNotNullParameter(startActivity, "$this$startActivity");
        startActivity.putExtra("web_type", "web_ad");
        startActivity.putExtra("web_url", this.url);
    }
}
