/*
 * Function object that replaces the shared flag list in FeatureFlags with a server response.
 */
package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FeatureListSetter extends Lambda<Unit> implements Function1<List<String>, Unit> {
    public static final FeatureListSetter INSTANCE = new FeatureListSetter();

    FeatureListSetter() {
        super(1);
    }

    public final void replaceFeatureFlags(List<String> features) {
        // Clearing first drops any flag missing from the response. A null list makes addAll throw
        // after the clear, which leaves the list empty.
        FeatureFlags.getFeatureFlags().clear();
        FeatureFlags.getFeatureFlags().addAll(features);
    }

    @Override
    public Unit invoke(List<String> features) {
        replaceFeatureFlags(features);
        return Unit.INSTANCE;
    }
}
