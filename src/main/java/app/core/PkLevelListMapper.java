package app.core;

import java.util.List;

import app.http.ListResponse;
import app.live.model.LevelConfig;

import mf.l_2;

import nf.o_2;

final class PkLevelListMapper extends o_2<List<LevelConfig>> implements l_2<ListResponse<LevelConfig>, List<LevelConfig>> {
    public static final PkLevelListMapper INSTANCE = new PkLevelListMapper();

    PkLevelListMapper() {
        super(1);
    }

    @Override
    public final List<LevelConfig> invoke(ListResponse<LevelConfig> response) {
        return response.getList();
    }
}
