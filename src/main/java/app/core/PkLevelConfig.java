/*
 * Caches the PK level ranges downloaded from "/PkInfo/GetPkLevelConfig" and maps a level number to
 * its range. fetchPkLevels parses the reply as a ListResponse of LevelConfig, extracts the list
 * with PkLevelListMapper and, on the main thread, has PkLevelReplacer swap it into pkLevels.
 * getPkLevels hands out this cached list itself, which both PkLevelReplacer and findLevelConfig
 * work on.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

import response.ListResponse;
import app.live.model.LevelConfig;

import app.http.RxHttp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

public final class PkLevelConfig {
    public static final PkLevelConfig INSTANCE = new PkLevelConfig();
    private static final ArrayList<LevelConfig> pkLevels = new ArrayList<>();

    private PkLevelConfig() {}

    public static final ArrayList getPkLevels() {
        return pkLevels;
    }

    /**
     * Clear cached PK level configs.
     */
    public static final void clearPkLevels() {
        pkLevels.clear();
    }

    // On failure the cached configs are replaced with an empty list.
    public static final void fetchPkLevels() {
        // Any error in the request or parsing becomes an empty list, so a failed fetch also
        // empties the cache; observeOn keeps the replacement on the main thread.
        RxHttp.post("/PkInfo/GetPkLevelConfig").toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(ListResponse.class, KTypeProjection.Companion.invariant(Reflection.typeOf(LevelConfig.class))))).map(response -> PkLevelListMapper.INSTANCE.invoke((ListResponse<LevelConfig>) response)).onErrorReturnItem(new ArrayList()).observeOn(AndroidSchedulers.mainThread()).subscribe(levels -> PkLevelReplacer.INSTANCE.invoke(levels));
    }

    /**
     * Returns the first config, in list order, whose minLevel and maxLevel both include the level,
     * or null if none does; with ranges 1–10 and 11–20, level 11 gives the second and level 25
     * gives null.
     */
    public static LevelConfig findLevelConfig(int level) {
        Iterator<LevelConfig> it = pkLevels.iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            LevelConfig config = it.next();
            if (level <= config.getMaxLevel()) {
                if (level >= config.getMinLevel()) {
                    return config;
                }
            }
        }
    }
}
