/*
 * Base for queued tasks. compareTo puts the priority with the larger ordinal first and, at equal
 * priority, the smaller sequence first, so such tasks run in the order TaskQueue.add numbered
 * them.
 */
package app.taskqueue;

import com.android.topwise.mposusdk.priority.Priority;

/**
 * 任务管理基类
 */
public abstract class BaseTask implements Task {

    public int sequence;
    public Priority priority = Priority.DEFAULT;

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public int getSequence() {
        return sequence;
    }

    @Override
    public int compareTo(Task other) {
        Priority left = this.priority;
        Priority right = other.getPriority();

        return left == right ?
                this.sequence - other.getSequence() :
                right.ordinal() - left.ordinal();
    }

    @Override
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }


}
