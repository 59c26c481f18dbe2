/*
 * Observer body for the feature flag on the settings screen: it sets subtitleText to visibility 0
 * (shown) when the value is true and 8 otherwise. The untyped invoke unboxes a Boolean and returns
 * Unit.
 */
package app.family;

import app.binding.SettingsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class VisibilityObserver extends Lambda implements Function1 {
    final SettingsBinding $this_onViewCreated;

    VisibilityObserver(SettingsBinding settingsBinding) {
        super(1);
        this.$this_onViewCreated = settingsBinding;
    }

    public final void invoke(boolean z) {
        this.$this_onViewCreated.subtitleText.setVisibility(z ? 0 : 8);
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
