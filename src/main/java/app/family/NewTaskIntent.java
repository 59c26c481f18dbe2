/*
 * Singleton intent configurer that LanguageFragment applies before starting MainActivity; it adds
 * a fixed combination of launch flags to the given intent. The untyped invoke casts to Intent and
 * returns Unit.
 */
package app.family;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NewTaskIntent extends Lambda implements Function1 {
    public static final NewTaskIntent INSTANCE = new NewTaskIntent();

    NewTaskIntent() {
        super(1);
    }

    public final void invoke(Intent intent$startActivity) {
        Intrinsics.checkNotNullParameter(intent$startActivity, "$this$startActivity");
        intent$startActivity.addFlags(268468224);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Intent) obj);
        return Unit.INSTANCE;
    }
}
