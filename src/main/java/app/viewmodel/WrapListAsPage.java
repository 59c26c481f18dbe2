/*
 * Wraps a plain Topic list in a new ListResponse with only its list set, exposed as a Kotlin
 * Function1 singleton for use in an RxJava map step.
 */
package app.viewmodel;

import java.util.List;

import app.live.model.Topic;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import response.ListResponse;

final class WrapListAsPage extends Lambda implements Function1 {
    public static final WrapListAsPage INSTANCE = new WrapListAsPage();

    WrapListAsPage() {
        super(1);
    }

    @Override
    public Object invoke(Object list) {
        // Casts its argument to List and delegates, so a non-list argument throws
        // ClassCastException.
        return invoke((List) list);
    }

    public final ListResponse<Topic> invoke(List<Topic> list) {
        ListResponse<Topic> listResponse = new ListResponse<Topic>();
        listResponse.setList(list);
        return listResponse;
    }
}
