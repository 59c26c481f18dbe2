/*
 * Takes the decoded PK level response and returns its inner list; PkLevelConfig.fetchPkLevels uses
 * it as the map step between parsing and replacing the cache.
 */
package app.core;

import java.util.List;

import response.ListResponse;
import app.live.model.LevelConfig;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class PkLevelListMapper extends Lambda<List<LevelConfig>> implements Function1<ListResponse<LevelConfig>, List<LevelConfig>> {
    public static final PkLevelListMapper INSTANCE = new PkLevelListMapper();

    PkLevelListMapper() {
        super(1);
    }

    @Override
    public final List<LevelConfig> invoke(ListResponse<LevelConfig> response) {
        return response.getList();
    }
}
