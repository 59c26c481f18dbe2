package app.core;

import cf.z_2;

import java.util.ArrayList;
import java.util.List;

import app.live.model.LevelConfig;

import mf.l_2;

import nf.o_2;

final class PkLevelReplacer extends o_2 implements l_2 {
    public static final PkLevelReplacer INSTANCE = new PkLevelReplacer();

    PkLevelReplacer() {
        super(1);
    }

    public final void replacePkLevels(List<LevelConfig> list) {
        PkLevelConfig.getPkLevels().clear();
        ArrayList pkLevels = PkLevelConfig.getPkLevels();
        pkLevels.addAll(list);
    }

    @Override
    public Object invoke(Object obj) {
        replacePkLevels((List<LevelConfig>) obj);
        return z_2.a;
    }
}
