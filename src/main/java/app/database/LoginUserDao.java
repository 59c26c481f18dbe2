/*
 * Declares login-user storage: a blocking insert and read-all, plus update and delete by idx
 * returned as a Single.
 */
package app.database;

import java.util.List;

import app.live.model.LoginUser;

import io.reactivex.rxjava3.core.Single;

public interface LoginUserDao {
    void insert(LoginUser... loginUsers);

    List<LoginUser> getAll();

    Single<Integer> updateUser(long idx,String password,int type);

    Single<Integer> deleteByIdx(long idx);
}
