/*
 * Parses a user's task list from a byte buffer. The user id is a long at offset 0 and the record
 * count an int at offset 8. After that 12-byte header come count equal-sized records, each decoded
 * by the nested TaskItem.
 */
package app.live.model;

import java.util.ArrayList;

import app.util.ByteUtils;

public final class LiveBaseFragment {
    private final long userId;
    private final ArrayList<TaskItem> taskList;

    public LiveBaseFragment(byte[] byteArray) {
        this.userId = ByteUtils.readLong(byteArray, 0);
        this.taskList = new ArrayList<>();
        int count = ByteUtils.readInt(byteArray, 8);
        // 12字节头之后是count个等长的任务记录
        int itemSize = count > 0 ? (byteArray.length - 12) / count : 0;
        if (itemSize > 0) {
            // One buffer is reused for every record. This works because TaskItem copies each value
            // into its fields during construction and keeps no reference to the array.
            byte[] item = new byte[itemSize];
            for (int index = 0; index < count; index++) {
                // Record index starts at offset index*itemSize+12, so index 1 at size 92 starts at
                // 104. A record whose copy reports failure is skipped, so the list can hold fewer
                // than count items.
                if (ByteUtils.copyBytes(byteArray, index * item.length + 8 + 4, item, 0, item.length)) {
                    taskList.add(new TaskItem(item));
                }
            }
        }
    }

    public final ArrayList<TaskItem> getTaskList() {
        return this.taskList;
    }

    public final long getUserId() {
        return this.userId;
    }

    public static final class TaskItem {
        private final int id;
        private final int num;
        private final int reward;
        private final long roomId;
        private int status;
        private final String taskName;
        private final int taskId;

        /**
         * The fixed layout is id at 0, roomId at 4, a 64-byte name at 12, then ints taskId, num,
         * status and reward at 76, 80, 84 and 88. A record therefore spans 92 bytes.
         */
        public TaskItem(byte[] byteArray) {
            this.id = ByteUtils.readInt(byteArray, 0);
            this.roomId = ByteUtils.readLong(byteArray, 4);
            this.taskName = ByteUtils.readString(byteArray, 12, 64);
            this.taskId = ByteUtils.readInt(byteArray, 76);
            this.num = ByteUtils.readInt(byteArray, 80);
            this.status = ByteUtils.readInt(byteArray, 84);
            this.reward = ByteUtils.readInt(byteArray, 88);
        }

        public final int getId() {
            return this.id;
        }

        public final int getNum() {
            return this.num;
        }

        public final int getReward() {
            return this.reward;
        }

        public final long getRoomId() {
            return this.roomId;
        }

        public final int getStatus() {
            return this.status;
        }

        public final int getTaskId() {
            return this.taskId;
        }

        public final String getTaskName() {
            return this.taskName;
        }

        public final void setStatus(int status) {
            this.status = status;
        }
    }
}
