/*
 * Holds the interactive games list in LiveData that starts empty. loadInteractiveGames fetches the
 * list and publishes it through GameListPoster, clearGames posts an empty list, and findGameById
 * searches the current value.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.http.RxHttp;

import app.live.model.NavItem;
import app.live.model.UserInfoHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;

public final class InteractiveGames {
    public static final InteractiveGames instance = new InteractiveGames();

    public static final MutableLiveData<List<NavItem>> interactiveGames = new MutableLiveData<>(Collections.emptyList());

    private InteractiveGames() {
    }

    public static void clearGames() {
        interactiveGames.postValue(Collections.emptyList());
    }

    public static NavItem findGameById(int id) {
        // getValue sees only the last applied value, so a list still pending from postValue is not
        // searched yet.
        List<NavItem> items = interactiveGames.getValue();
        if (items == null) return null;

        Iterator<NavItem> iterator = items.iterator();

        NavItem item;
        // Returns the first item with a matching id, or null when the list is empty or has no
        // match.
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            item = iterator.next();
        } while (item.getId() != id);

        return item;
    }

    public static void loadInteractiveGames() {
        RxHttp.post("/Game/getInteractiveGame")
                .addParam("useridx", UserInfoHolder.get().getIdx())
                .toObservable(kotlin.reflect.TypesJVMKt.getJavaType(Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(NavItem.class)))))
                .subscribe(o -> GameListPoster.INSTANCE.invoke((List<NavItem>) o), e -> { });
    }
}
