package app.live.model;

import java.util.ArrayList;
import java.util.List;

import app.util.ByteUtils;

/**
 * The room task list the socket pushes (command 2539) for one user. Layout: user id (long) at 0,
 * task count (int) at 8, then equal-sized task records to the end of the buffer, each holding
 * task id (int) at 0, status (int) at 4, reward (int) at 8 and a 64-byte name at 12.
 */
public class TaskList {
    private final long userId;
    private final List<TaskItem> taskList = new ArrayList<>();

    public TaskList(byte[] buffer) {
        userId = ByteUtils.readLong(buffer, 0);
        int count = ByteUtils.readIntOrZero(buffer, 8);
        int size = count > 0 ? (buffer.length - 12) / count : 0;
        for (int i = 0; i < count; i++) {
            byte[] record = new byte[size];
            if (ByteUtils.copyBytes(buffer, 12 + i * size, record, 0, size)) {
                taskList.add(new TaskItem(record));
            }
        }
    }

    public long getUserId() {
        return userId;
    }

    public List<TaskItem> getTaskList() {
        return taskList;
    }

    public static class TaskItem {
        private final int taskId;
        private int status;
        private final int reward;
        private final String taskName;

        public TaskItem(byte[] record) {
            taskId = ByteUtils.readInt(record, 0);
            status = ByteUtils.readInt(record, 4);
            reward = ByteUtils.readInt(record, 8);
            taskName = ByteUtils.readString(record, 12, 64);
        }

        public int getTaskId() {
            return taskId;
        }

        /** 1: the reward is taken. */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getReward() {
            return reward;
        }

        public String getTaskName() {
            return taskName;
        }
    }
}
