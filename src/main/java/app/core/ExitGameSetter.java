/*
 * Kotlin one-argument function object that FeatureFlags.loadSwitchStates calls with the exit-game
 * response code.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExitGameSetter extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final ExitGameSetter INSTANCE = new ExitGameSetter();

    ExitGameSetter() {
        super(1);
    }

    public final void postExitGame(Integer it) {
        // A null code, or any code other than 2, posts false; postValue lets the network thread
        // call this.
        FeatureFlags.getExitGameState().postValue(it != null && it == 2);
    }

    @Override
    public Unit invoke(Integer it) {
        postExitGame(it);
        return Unit.INSTANCE;
    }
}
