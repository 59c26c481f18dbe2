package app.core;

import java.util.ArrayList;
import java.util.Iterator;

import response.ListResponse;
import app.live.model.LevelConfig;

import app.http.RxHttp;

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
        RxHttp.j.c("/PkInfo/GetPkLevelConfig").k(TypesJVMKt.f(Reflection.l(ListResponse.class, KTypeProjection.c.a(Reflection.k(LevelConfig.class))))).B(response -> PkLevelListMapper.INSTANCE.invoke((ListResponse<LevelConfig>) response)).F(new ArrayList()).K(levels -> PkLevelReplacer.INSTANCE.invoke(levels));
    }

    public final LevelConfig findLevelConfig(int level) {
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
