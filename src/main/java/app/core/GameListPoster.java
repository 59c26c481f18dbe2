/*
 * Function object that loadInteractiveGames calls to publish the fetched game list.
 */
package app.core;

import java.util.List;

import app.live.model.NavItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class GameListPoster extends Lambda<Unit> implements Function1<List<NavItem>, Unit> {
    public static final GameListPoster INSTANCE = new GameListPoster();

    GameListPoster() {
        super(1);
    }

    public final void postGames(List<NavItem> items) {
        // postValue can run off the main thread, so observers get the list later; a null list is
        // stored as it is.
        InteractiveGames.interactiveGames.postValue(items);
    }

    @Override
    public Unit invoke(List<NavItem> items) {
        postGames(items);
        return Unit.INSTANCE;
    }
}
