/*
 * Shared singleton callback for a successful follow request: it takes the returned FollowStats,
 * and the empty onFollowStats body discards them.
 */
package app.article;

import kotlin.Unit;

import app.live.model.FollowStats;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class FollowSuccessHandler extends Lambda<Unit> implements Function1<FollowStats, Unit> {
    public static final FollowSuccessHandler INSTANCE = new FollowSuccessHandler();

    FollowSuccessHandler() {
        super(1);
    }

    @Override
    public Unit invoke(FollowStats followStats) {
        onFollowStats(followStats);
        return Unit.INSTANCE;
    }

    public final void onFollowStats(FollowStats followStats) {
    }
}
