/*
 * Keeps a process-wide list of server config items and answers lookups by ConfigType id.
 * loadConfig fetches the list on the io scheduler. A successful fetch replaces the list and copies
 * two domain values into BadgeResources, and the error path empties the list through
 * ConfigClearSubscriber. A missing entry reads as the string "0", which isEnabled treats as off.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import app.http.RxHttp;
import app.util.CommonUtils;
import app.resources.BadgeResources;
import app.net.ErrorHandler;
import app.live.model.ConfigType;
import app.live.model.DataItem;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AppConfig {
    private static AppConfig instance;
    /**
     * Volatile and always replaced whole, never edited, so a loop in getConfig reads either the
     * complete old list or the complete new one.
     */
    private volatile List<DataItem> items = new ArrayList<>();

    public static void clearOnComplete(AppConfig config, ErrorHandler handler) {
        config.clearItems(handler);
    }

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    public void loadConfig() {
        RxHttp.get("/about/AppConfig")
                .<List<DataItem>>toObservable(com.google.gson.reflect.TypeToken.getParameterized(List.class, DataItem.class).getType())
                .subscribeOn(Schedulers.io())
                .subscribe(list -> {
                    this.updateConfig(list);
                }, new ConfigClearSubscriber(AppConfig.this));
    }

    private void updateConfig(List list) {
        this.items = new ArrayList<>(list);
        // These run after items is replaced, so the domains come from the new list; a missing
        // entry gives "0".
        BadgeResources.h5Domain = h5Domain();
        BadgeResources.billingDomain = billingDomain();
    }

    private void clearItems(ErrorHandler handler) {
        this.items = new ArrayList<>();
    }

    private String h5Domain() {
        return getConfig(ConfigType.H5_DOMAIN);
    }

    private String billingDomain() {
        return getConfig(ConfigType.BILLING_DOMAIN);
    }

    public String getConfig(ConfigType type) {
        // Null data and the value "0" are treated alike: both reach the per-type defaults below,
        // and otherwise end as "0". For example, with no GIFT_NUM item the result is
        // "1,9,99,199,520,999,9999".
        String result = "0";
        for (DataItem item : items) {
            if (item.getId() == type.id()) {
                result = item.getData();
                break;
            }
        }
        if (result == null || result.equals("0")) {
            if (type == ConfigType.GIFT_NUM) {
                result = "1,9,99,199,520,999,9999";
            }
            if (type == ConfigType.SHOW_GOLDEN_EGG) {
                result = "9999";
            }
        }
        return result != null ? result : "0";
    }

    public boolean isEnabled(ConfigType type) {
        return !"0".equals(getConfig(type));
    }

    public String getMggActivityData() {
        // No "0" default here: a missing item gives "", and an item with null data gives null.
        String result = "";
        for (DataItem item : items) {
            if (item.getId() == ConfigType.MGG_ACTIVITY.id()) {
                result = item.getData();
                break;
            }
        }
        return result;
    }

    public String getFirstRechargeUrl() {
        // With neither item present this yields "00", because each lookup falls back to "0".
        return getConfig(ConfigType.H5_DOMAIN) + getConfig(ConfigType.FIRST_RECHARGE);
    }

    public boolean isMggEnabled(){
        return CommonUtils.isNotEmptyText(getMggActivityData());
    }
}
