/*
 * Names the server configuration entries the app reads, each constant mapping to a fixed numeric
 * id through its own override of id(). The ids are not contiguous and do not follow declaration
 * order, so lookups must go through id() rather than ordinal().
 */
package app.live.model;

/**
 * ordinal() and id() differ: FIRST_RECHARGE has ordinal 5 but id 7, and MGG_ACTIVITY (id 56) is
 * declared after SHOW_GOLDEN_EGG (id 61).
 */
public enum ConfigType {
    /**
     * 发普通弹幕的价格(单条弹)?
     */
    BARRAGE_PRICE {
        @Override
        public int id() {
            return 1;
        }
    },
    GIFT_NUM {
        @Override
        public int id() {
            return 2;
        }
    },
    /**
     * h5通配的URL前缀
     */
    H5_DOMAIN {
        @Override
        public int id() {
            return 3;
        }
    },
    /**
     * 发送全服弹幕的的价格
     */
    FULL_BARRAGE_PRICE {
        @Override
        public int id() {
            return 4;
        }
    },
    /**
     * 充值界面URL数组
     */
    BILLING_DOMAIN {
        @Override
        public int id() {
            return 5;
        }
    },
    /**
     * 首充
     */
    FIRST_RECHARGE {
        @Override
        public int id() {
            return 7;
        }
    },
    /**
     * 转发弹幕所需价格
     */
    TRANSFER_PRICE {
        @Override
        public int id() {
            return 8;
        }
    },
    /**
     * 关于声网id?
     */
    AGORA_ID {
        @Override
        public int id() {
            return 10;
        }
    },
    SHOW_FARM {
        @Override
        public int id() {
            return 60;
        }
    },
    SHOW_GOLDEN_EGG {
        @Override
        public int id() {
            return 61;
        }
    },
    MGG_ACTIVITY {
        @Override
        public int id() {
            return 56;
        }
    },
    H5_TEST {
        @Override
        public int id() {
            return 100;
        }
    },
    EXCHANGE_RATE {
        @Override
        public int id() {
            return 120;
        }
    },
    WITHDRAW {
        @Override
        public int id() {
            return 127;
        }
    };

    /**
     * A new constant must override this method with an id not used by any other constant.
     */
    public abstract int id();
}
