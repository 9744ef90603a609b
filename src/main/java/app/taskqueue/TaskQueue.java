/*
 * Priority queue drained by a fixed number of TaskWorker threads that share one
 * PriorityBlockingQueue. start first flags and interrupts any existing workers, then creates and
 * starts a new one for each slot. add numbers each accepted task from a rising counter, which
 * BaseTask.compareTo uses to keep insertion order within one priority.
 */
package app.taskqueue;

import app.log.AppLogger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * POS堵塞队列
 */
public class TaskQueue {

    public final BlockingQueue<Task> queue;
    public final TaskWorker[] workers;
    public final AtomicInteger sequenceCounter = new AtomicInteger();

    public TaskQueue(int threadCount){
        queue = new PriorityBlockingQueue<Task>();
        this.workers = new TaskWorker[threadCount];
    }

    /**
     * 开始
     */
    public void start(){
        //先停止所有workers
        for(TaskWorker worker : workers){
            if(worker != null){
                worker.running = false;
                worker.interrupt();
            }
        }

        //再从新开始
        for(int i = 0;i < workers.length;i++){
            workers[i] = new TaskWorker(queue);
            workers[i].start();
        }
    }

    /**
     * 增加任务
     */
    public <T extends Task> int add(T task) {
        synchronized (queue) {
            AppLogger.d("TaskQueue", "add() TaskQueue length = " + queue.size());
            // contains compares by equals; a task already in the queue is refused with -1.
            if (!queue.contains(task)) {
                int currentSequenceNumber = sequenceCounter.incrementAndGet();
                task.setSequence(currentSequenceNumber);
                queue.add(task);
                return 0;
            }
            AppLogger.d("TaskQueue", "add() TaskQueue add fail");
            return -1;
        }
    }
}
