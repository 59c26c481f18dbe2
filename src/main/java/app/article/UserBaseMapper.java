/*
 * Stateless shared mapper that reduces a UserDetail to its user base. WatchEndFragment uses it in
 * an RxJava map, where a null result would become an error.
 */
package app.article;

import app.live.model.UserDetail;
import app.live.model.UserProfile4;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UserBaseMapper extends Lambda<UserProfile4> implements Function1<UserDetail, UserProfile4> {
    public static final UserBaseMapper instance = new UserBaseMapper();

    UserBaseMapper() {
        super(1);
    }

    @Override
    public final UserProfile4 invoke(UserDetail userDetail) {
        return userDetail.getUserBase();
    }
}
