/*
 * Observer body for the hidden-status value: it checks switchThree in the settings binding only
 * when the value is 1, and unchecks it for null or any other number. The untyped invoke casts to
 * Integer and returns Unit.
 */
package app.family;

import androidx.appcompat.widget.SwitchCompat;

import app.binding.SettingsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class HideStatusObserver extends Lambda implements Function1 {
    final SettingsBinding $this_onViewCreated;

    HideStatusObserver(SettingsBinding settingsBinding) {
        super(1);
        this.$this_onViewCreated = settingsBinding;
    }

    public final void invoke(Integer num) {
        SwitchCompat switchCompat = this.$this_onViewCreated.switchThree;
        boolean z = num != null && 1 == num.intValue();
        switchCompat.setChecked(z);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Integer) obj);
        return Unit.INSTANCE;
    }
}
