/*
 * Keeps the task list in a LiveData seeded with an empty ArrayList. Updates change that one list
 * in place, then call setValue to notify observers. claimReward marks a task as claimed and shows
 * its reward in a toast.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.live.model.TaskList;
import app.viewmodel2.DialogViewModel;

public final class TaskViewModel extends DialogViewModel {

    private final MutableLiveData<List<TaskList.TaskItem>> taskList = new MutableLiveData();

    public final MutableLiveData<List<TaskList.TaskItem>> getTaskList() {
        return this.taskList;
    }

    public TaskViewModel(Application app) {
        super(app);
        this.taskList.setValue(new ArrayList<>());
    }

    public final void updateTasks(List<TaskList.TaskItem> tasks) {
        List<TaskList.TaskItem> list = this.taskList.getValue();
        // The value stays non-null unless null is set through getTaskList, in which case the
        // update is skipped.
        if (list == null) {
            return;
        }
        list.clear();
        list.addAll(tasks);
        this.taskList.setValue(list);
    }

    public final void claimReward(int taskId) {
        List<TaskList.TaskItem> list = this.taskList.getValue();
        if (list == null) {
            return;
        }
        for (TaskList.TaskItem item : list) {
            if (item.getTaskId() == taskId) {
                // Status 1 is set on the first task with a matching id, and the loop stops there.
                item.setStatus(1);
                // The toast text is the task's reward placed between two fixed string pieces.
                ToastUtils.showShort((new StringBuilder()).append("\u606d\u559c\u83b7\u5f97").append(item.getReward()).append("\u4e2a\u9ab0\u5b50").toString());
                break;
            }
        }
        // setValue runs even when no task matched, and like any LiveData.setValue it must be
        // called on the main thread.
        this.taskList.setValue(list);
    }
}
