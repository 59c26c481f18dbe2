package app.database;

import java.util.List;

import app.live.model.LoginUser;

import reactive.u_2;

/**
 * Access to login_user rows keyed by idx; getAll lists the largest loginTime first.
 */
public interface LoginUserDao {
    void insert(LoginUser... loginUsers);

    List<LoginUser> getAll();

    u_2<Integer> updateUser(long idx,String password,int type);

    u_2<Integer> deleteByIdx(long idx);
}
