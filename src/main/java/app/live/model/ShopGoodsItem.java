/*
 * Adapts a BagGoods2 into a GiftRecord so bag goods can use the gift record's name, icon, content
 * and gift fields. Two items count as the same when their goodsId matches. The goods count is the
 * only value that changes later.
 */
package app.live.model;

public class ShopGoodsItem extends GiftRecord {

    private final int duration;
    private int goodsCount;
    private final int configId;
    private final int goodsType;
    private final int goodsId;

    public ShopGoodsItem(BagGoods2 goods){
        this.duration = goods.getDuration();
        this.goodsCount = goods.getGoodsNum();
        this.configId = goods.getConfigId();
        this.goodsType = goods.getGoodsType();
        // goodsId is taken from goods.getId(), and equals and hashCode depend on it alone.
        this.goodsId = goods.getId();

        // The name comes from the goods nickname, and both the hot icon and the normal icon use
        // the same goods image.
        this.setName(goods.getNickName());
        this.setHotIcon(goods.getGoodsImg());
        this.setIcon(goods.getGoodsImg());
        this.setContent(goods.getGoodsContent());
        this.setGiftType(goods.getGiftType());
        this.setGiftNum(goods.getGiftNum());
    }


    /**
     * Count, type, duration and config are ignored, so two items for one goodsId are equal even if
     * their counts differ.
     */
    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof ShopGoodsItem)){
            return false;
        }
        ShopGoodsItem ref = (ShopGoodsItem) obj;
        return this.goodsId == ref.getGoodsId();

    }

    /**
     * Returns goodsId so equal items hash alike in hash-based collections.
     */
    @Override
    public int hashCode() {
        return goodsId;
    }

    public int getConfigId() {
        return configId;
    }

    public int getDuration() {
        return duration;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    /**
     * Changes only the count. It never touches goodsId, so the item keeps its equality and hash
     * while held in a set or map.
     */
    public void updataGoodsCount(int count){
        goodsCount = count;
    }

}
