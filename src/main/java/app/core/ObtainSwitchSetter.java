/*
 * Kotlin one-argument function object that FeatureFlags.loadSwitchStates calls with the
 * obtain-switch response code.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ObtainSwitchSetter extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final ObtainSwitchSetter INSTANCE = new ObtainSwitchSetter();

    ObtainSwitchSetter() {
        super(1);
    }

    public final void postObtainSwitch(Integer it) {
        // A null code, or any code other than 2, posts false; postValue allows the call from the
        // network thread.
        FeatureFlags.getObtainSwitchState().postValue(it != null && it == 2);
    }

    @Override
    public Unit invoke(Integer it) {
        postObtainSwitch(it);
        return Unit.INSTANCE;
    }
}
