/*
 * Final step of PkLevelConfig.fetchPkLevels: replaces the cached PK levels with the fetched list.
 */
package app.core;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import app.live.model.LevelConfig;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class PkLevelReplacer extends Lambda implements Function1 {
    public static final PkLevelReplacer INSTANCE = new PkLevelReplacer();

    PkLevelReplacer() {
        super(1);
    }

    /**
     * The shared list is cleared before the new configs are added, so the cache ends up holding
     * exactly the fetched entries.
     */
    public final void replacePkLevels(List<LevelConfig> list) {
        PkLevelConfig.getPkLevels().clear();
        ArrayList pkLevels = PkLevelConfig.getPkLevels();
        pkLevels.addAll(list);
    }

    @Override
    public Object invoke(Object obj) {
        replacePkLevels((List<LevelConfig>) obj);
        return Unit.INSTANCE;
    }
}
