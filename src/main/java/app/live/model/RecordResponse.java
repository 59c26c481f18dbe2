/*
 * Decodes a record reply made of a 12-byte header of three ints (ret, type, len) followed by len
 * bytes of JSON. The type decides which nested data class the JSON is parsed into, and only one of
 * userRecord and anchorRecord can be set. The getters return the parsed item list of that kind, or
 * null for the other kind. The nested classes are filled by JsonParser and only expose getters,
 * apart from AnchorRecordItem's channelOn.
 */
package app.live.model;

import app.json.JsonParser;
import app.util.ByteUtils;
import java.util.List;

/*
type 为 0 时是用户记录, 为 1 时是主播记录
 */
public final class RecordResponse {
    /**
     * Non-final because only one of this field and anchorRecord is assigned, depending on type.
     */
    private UserRecordData userRecord;
    private final int type;
    private final int len;
    private final int ret;
    private AnchorRecordData anchorRecord;

    /**
     * The header uses readIntOrZero, so ret, type and len are read through that variant rather
     * than readInt.
     */
    public RecordResponse(byte[] byteArray) {
        this.ret = ByteUtils.readIntOrZero(byteArray, 0);
        this.type = ByteUtils.readIntOrZero(byteArray, 4);
        this.len = ByteUtils.readIntOrZero(byteArray, 8);
        // The JSON starts right after the header; with len 40, bytes 12 to 51 are read as the
        // payload.
        String json = ByteUtils.readString(byteArray, 12, this.len);
        // An empty payload skips parsing, leaving both record fields null.
        if (json.length() > 0) {
            // Only types 0 and 1 are parsed; any other type leaves both record fields null, so
            // both list getters return null.
            if (this.type == 0) {
                this.userRecord = JsonParser.fromJson(json, UserRecordData.class);
            } else if (this.type == 1) {
                this.anchorRecord = JsonParser.fromJson(json, AnchorRecordData.class);
            }
        }
    }

    /**
     * Returns null unless the reply had type 1 and a non-empty payload; the spelling "Anchot" is
     * part of the method name that callers use.
     */
    public final List<AnchorRecordData.AnchorRecordItem> getAnchotRecords() {
        AnchorRecordData anchorRecordData = this.anchorRecord;
        if (anchorRecordData != null) {
            return anchorRecordData.getRecord();
        }
        return null;
    }

    public final int getLen() {
        return this.len;
    }

    public final int getRet() {
        return this.ret;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Returns null unless the reply had type 0 and a non-empty payload.
     */
    public final List<UserRecordData.UserRecordItem> getUserRecords() {
        UserRecordData userRecordData = this.userRecord;
        if (userRecordData != null) {
            return userRecordData.getRecord();
        }
        return null;
    }

    /**
     * Anchor-side payload with the room id, total income, a count, and one item per record entry.
     */
    public final static class AnchorRecordData {
        private long roomid;
        private List<AnchorRecordItem> record;
        private long income;
        private int num;

        /**
         * One record entry; users lists the users tied to it, and channelOn is the only field with
         * a setter.
         */
        public final static class AnchorRecordItem {
            private List<AnchorRecordUser> users;
            private long price;
            private final String url;
            private int num;
            private int value;
            private int type;
            private boolean channelOn;

            /**
             * One user within an anchor record entry.
             */
            public final static class AnchorRecordUser {
                private final String nickname;
                private final String headPic;
                private final String url;
                private long useridx;
                private int num;
                private int value;
                private int type;

                /**
                 * Sets the string fields to "" so they start out non-null before any parsed values
                 * are assigned.
                 */
                public AnchorRecordUser() {
                    this.nickname = "";
                    this.headPic = "";
                    this.url = "";
                }

                public final String getHeadPic() {
                    return this.headPic;
                }

                public final String getNickname() {
                    return this.nickname;
                }

                public final int getNum() {
                    return this.num;
                }

                public final int getType() {
                    return this.type;
                }

                public final String getUrl() {
                    return this.url;
                }

                public final long getUseridx() {
                    return this.useridx;
                }

                public final int getValue() {
                    return this.value;
                }

            }

            /**
             * Gives url a default of "" in the same way as the user class above.
             */
            public AnchorRecordItem() {
                this.url = "";
            }

            public final boolean getChannelOn() {
                return this.channelOn;
            }

            public final int getNum() {
                return this.num;
            }

            public final long getPrice() {
                return this.price;
            }

            public final int getType() {
                return this.type;
            }

            public final String getUrl() {
                return this.url;
            }

            public final List<AnchorRecordUser> getUsers() {
                return this.users;
            }

            public final int getValue() {
                return this.value;
            }

            /**
             * Lets callers change channelOn after parsing, for example to toggle it locally.
             */
            public final void setChannelOn(boolean channelOn) {
                this.channelOn = channelOn;
            }

        }

        public final long getIncome() {
            return this.income;
        }

        public final int getNum() {
            return this.num;
        }

        public final List<AnchorRecordItem> getRecord() {
            return this.record;
        }

        public final long getRoomid() {
            return this.roomid;
        }

    }

    /**
     * User-side payload with the user's id, nickname, head picture and their record items.
     */
    public final static class UserRecordData {
        private final String nickname;
        private final String headPic;
        private long useridx;
        private List<UserRecordItem> record;

        public final static class UserRecordItem {
            private final String url;
            private int num;
            private int value;
            private int type;

            /**
             * Defaults url to "" so it starts out non-null.
             */
            public UserRecordItem() {
                this.url = "";
            }

            public final int getNum() {
                return this.num;
            }

            public final int getType() {
                return this.type;
            }

            public final String getUrl() {
                return this.url;
            }

            public final int getValue() {
                return this.value;
            }

        }

        /**
         * Defaults nickname and headPic to "" so they start out non-null.
         */
        public UserRecordData() {
            this.nickname = "";
            this.headPic = "";
        }

        public final String getHeadPic() {
            return this.headPic;
        }

        public final String getNickname() {
            return this.nickname;
        }

        public final List<UserRecordItem> getRecord() {
            return this.record;
        }

        public final long getUseridx() {
            return this.useridx;
        }

    }

}
