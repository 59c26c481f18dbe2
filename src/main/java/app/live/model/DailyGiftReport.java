/*
 * Read-only model of one date's gift rows; each GiftItem holds a gift id, type, count, icon and
 * cash value, and neither class has setters or explicit constructors.
 */
package app.live.model;

import java.util.List;

public final class DailyGiftReport {
    private String date;
    private List<GiftItem> rows;

    public final String getDate() {
        return this.date;
    }

    /**
     * Returns the stored list itself, so callers can change it; it is null if no rows were set.
     */
    public final List<GiftItem> getRows() {
        return this.rows;
    }

    public static final class GiftItem {
        private long cash;
        private int giftId;
        private String icon;
        private int num;
        private int type;

        public final long getCash() {
            return this.cash;
        }

        public final int getGiftId() {
            return this.giftId;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final int getNum() {
            return this.num;
        }

        public final int getType() {
            return this.type;
        }
    }
}
