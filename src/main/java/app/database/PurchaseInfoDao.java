/*
 * Declares purchase storage per user: a blocking insert and delete, a one-shot Single read, and a
 * LiveData read that refreshes when the table changes.
 */
package app.database;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.live.model.PurchaseInfo;

import io.reactivex.rxjava3.core.Single;

public interface PurchaseInfoDao {

    void insert(PurchaseInfo... purchaseInfos);

    Single<List<PurchaseInfo>> getPurchasesByUser(long userId);

    int delete(PurchaseInfo purchaseInfo);

    LiveData<List<PurchaseInfo>> observePurchasesByUser(long userId);
}
