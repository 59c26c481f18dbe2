package app.database;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.live.model.PurchaseInfo;

import reactive.u_2;

/**
 * Purchases in purchase_info, selected by userId; delete matches on signature alone.
 */
public interface PurchaseInfoDao {

    void insert(PurchaseInfo... purchaseInfos);

    u_2<List<PurchaseInfo>> getPurchasesByUser(long userId);

    int delete(PurchaseInfo purchaseInfo);

    LiveData<List<PurchaseInfo>> observePurchasesByUser(long userId);
}
