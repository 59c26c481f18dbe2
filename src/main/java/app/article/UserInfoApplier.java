package app.article;

import app.live.model.UserDetail;
import app.live.model.UserProfile4;
import app.live.model.UserInfoHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class UserInfoApplier extends Lambda implements Function1 {
    public static final UserInfoApplier INSTANCE = new UserInfoApplier();

    UserInfoApplier() {
        super(1);
    }

    @Override
    public /* bridge */ /* synthetic */ Object invoke(Object obj) {
        apply((UserDetail) obj);
        return Unit.INSTANCE;
    }

    /**
     * Copies the VIP expiry, head id, PK flag and level, and cover into UserInfoHolder. Any pkauth
     * above 0 counts as authorised, so 0 or a negative value gives false.
     */
    public final void apply(UserDetail userDetail) {
        UserProfile4 base = userDetail.getUserBase();
        UserInfoHolder session = UserInfoHolder.get();
        session.setVipExpirationDate(userDetail.getUserOther().getVipExpirationDate());
        session.setHeadId(base.getHeadId());
        session.setPkAuth(base.getPkauth()> 0);
        session.setPkLevel(base.getPklevel());
        session.setCover(base.getCover());
    }
}
