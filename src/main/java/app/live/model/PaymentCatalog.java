/*
 * Holds payment channels and products, with field names mapped through Gson's SerializedName, plus
 * Google entries inserted later. findProducts and findChannels filter the full lists on the first
 * request for a key and cache the result by pay type or by country code; every call returns a
 * copy. The insert methods change the source lists but not the caches, so they must run before the
 * first lookup for a key, or that key keeps its earlier result.
 */
package app.live.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.android.billingclient.api.ProductDetails;

import com.google.gson.annotations.SerializedName;

public class PaymentCatalog {

    /**
     * A product tied to a Play Billing ProductDetails object, with a display name.
     */
    public static class GooglePayProduct extends PayProduct {
        public String name;
        public ProductDetails productDetails;

        public GooglePayProduct(int paytype) {
            super(paytype);
        }
    }

    public static class PayChannel {
        public String country;
        public int paytype;
        public boolean channelOn;

        public PayChannel(int type) {
            this.paytype = type;
        }

        public String getIcon() {
            return "https://pay-assets.example/images/pay/" + paytype + ".png";
        }

        /**
         * Pay type 1 marks Google; findChannels includes such channels for every country.
         */
        public boolean isGoogle() {
            return paytype == 1;
        }
    }

    /**
     * Extends PayChannel so each product carries the paytype that findProducts filters on.
     */
    public static class PayProduct extends PayChannel {
        public int id;
        @SerializedName("coinsend")
        public int bonus;
        public String sale;
        @SerializedName("reallyMoney")
        public String price;
        public long coin;
        public int firstSend;
        public String priceUnit;

        public PayProduct(int paytype) {
            super(paytype);
        }
    }

    public static class PayLink {
        public int paytype;
        public String url;
        public String data;
        public boolean openInWebView;
    }

    public static class CountryInfo {
        public String country;
        public String unit;
    }

    @SerializedName("type")
    private List<PayChannel> channels;

    private List<PayProduct> alllist;

    public List<CountryInfo> listCountry;

    /**
     * Lazily filled caches keyed by pay type and by country code; nothing here clears them.
     */
    private Map<Integer, List<PayProduct>> productMap;
    private Map<String, List<PayChannel>> channelMap;

    public PaymentCatalog() {
        productMap = new HashMap<>();
        channelMap = new HashMap<>();
    }

    /**
     * 获取指定支付方式的商品列表
     *
     * @param payType 支付方式
     */
    public List<PayProduct> findProducts(int payType) {
        List<PayProduct> list = productMap.get(payType);
        // The list is filtered only on a cache miss. While alllist is still null nothing is
        // cached, so a later insertGoogleProduct is still picked up.
        if (list == null && alllist != null) {
            list = new ArrayList<>();
            for (PayProduct product : alllist) {
                if (product.paytype == payType) {
                    list.add(product);
                }
            }
            // The result is cached even when empty, so later calls for this pay type skip the
            // scan.
            productMap.put(payType, list);
        }
        // Returns a copy so that callers cannot change the cached list; a miss with no data gives
        // an immutable empty list.
        return list != null ? new ArrayList<>(list) : Collections.emptyList();
    }

    /**
     * 获取指定国家可用支付方式列表, Google 支付总是包含在内
     *
     * @param countryCode 国家代码
     */
    public List<PayChannel> findChannels(String countryCode) {
        List<PayChannel> list = channelMap.get(countryCode);
        if (list == null && channels != null) {
            list = new ArrayList<>();
            for (PayChannel channel : channels) {
                // countryCode must not be null because equals is called on it. For example, US, DE
                // and Google channels give US plus Google for "US".
                if (countryCode.equals(channel.country) || channel.isGoogle()) {
                    list.add(channel);
                }
            }
            channelMap.put(countryCode, list);
        }
        return list != null ? new ArrayList<>(list) : Collections.emptyList();
    }

    public List<PayProduct> getAllProducts() {
        // Unlike the two find methods, this returns the stored list itself rather than a copy.
        return alllist == null ? Collections.emptyList() : alllist;
    }

    /**
     * 插入 Google 支付
     */
    public void insertGoogleChannel(PayChannel pay) {
        if (channels == null) {
            channels = new ArrayList<>();
        }
        // Inserting at index 0 puts this channel first in every filtered list built afterwards.
        channels.add(0, pay);
    }

    /**
     * 插入 Google 商品
     */
    public void insertGoogleProduct(List<PayProduct> products) {
        if (alllist == null) {
            alllist = new ArrayList<>();
        }
        // Products are appended after the existing ones; pay types already looked up keep their
        // cached lists.
        alllist.addAll(products);
    }

}
