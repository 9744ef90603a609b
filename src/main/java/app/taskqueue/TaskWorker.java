/*
 * Worker thread that takes tasks from the shared queue and runs them one at a time until running
 * is cleared.
 */
package app.taskqueue;

import app.util2.LogMessages;
import app.log.AppLogger;

import com.android.topwise.mposusdk.priority.Priority;

import java.util.concurrent.BlockingQueue;

public class TaskWorker extends Thread{

    public BlockingQueue<Task> queue;
    public boolean running = true;//终止的标志
    public static final String TAG = TaskWorker.class.getSimpleName();


    public TaskWorker(BlockingQueue<Task> queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        Task task;
        AppLogger.i(TAG,  LogMessages.newBuilderWith("run() send data Thread start! ").append(getId()).toString());
        while(running) {

            try{
                task = queue.take();//取任务
            }catch(InterruptedException ie){
                // An interrupt during take ends the loop only if running was already cleared, as
                // TaskQueue.start does; otherwise the worker goes back to waiting.
                if(!running){
                    interrupt();
                    break;
                }
                continue;
            }
            // A RuntimeException from a task is printed, so the worker survives it.
            try {
                task.run();//执行任务
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // A task with Immediately priority is followed by a 10 ms pause.
            if (task.getPriority() == Priority.Immediately) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        AppLogger.i(TAG,  LogMessages.newBuilderWith("run() send data Thread end!").append(getId()).toString());
    }
}
