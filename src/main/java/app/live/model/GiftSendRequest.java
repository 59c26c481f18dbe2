/*
 * Bundles what a gift-send call needs: the goods fields copied from a ShopGoodsItem, plus the
 * recipient and the anchor being watched, all fixed at construction.
 */
package app.live.model;

public class GiftSendRequest {
    private int configId;    // 配置ID
    private int count;       // 发送数量
    private long giftToUserId;    // 收礼人ID
    private int goodsId;  // 商品ID
    private int goodsType;   // 商品类型
    private long watchAnchorId;  // 当前观看的主播ID

    /**
     * sgi must be non-null because its getters are called directly; its values are copied now, so
     * later changes to sgi do not show up here.
     */
    public GiftSendRequest(ShopGoodsItem sgi, long giftToUserId, long watchAnchorId){
        this.giftToUserId =  giftToUserId;
        this.goodsType = sgi.getGoodsType();
        this.goodsId = sgi.getGoodsId();
        this.count = sgi.getCount();
        this.configId = sgi.getConfigId();
        this.watchAnchorId = watchAnchorId;
    }

    public int getConfigId() {
        return configId;
    }

    public int getCount() {
        return count;
    }

    public long getGiftToUserId() {
        return giftToUserId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public long getWatchAnchorId() {
        return watchAnchorId;
    }
}
