/*
 * Being Comparable lets a PriorityBlockingQueue order tasks by priority and sequence.
 */
package app.taskqueue;

import com.android.topwise.mposusdk.priority.Priority;

/**
 * 任务管理
 */
public interface Task extends Comparable<Task> {

    Priority getPriority();

    int getSequence();

    void setSequence(int sequence);

    void run();


}
