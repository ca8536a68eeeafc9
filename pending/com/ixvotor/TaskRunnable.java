package com.ixvotor;

/**
 * Runnable used by {@link TaskExecutor}. Type 0 hands the task back to the executor;
 * any other type runs the task directly, logging a failure and notifying the executor.
 */
public final class TaskRunnable implements Runnable {

    public final int taskType;
    public final TaskExecutor scheduler;
    public final PushTask task;

    public TaskRunnable(TaskExecutor taskExecutor, PushTask task, int taskType) {
        this.taskType = taskType;
        this.scheduler = taskExecutor;
        this.task = task;
    }

    @Override
    public final void run() {
        PushTask task;
        TaskExecutor taskExecutor;
        // Type 0 hands the task to the executor. Every other value runs it directly on this
        // thread.
        switch (this.taskType) {
            case 0:
                task = this.task;
                TaskExecutor.runTask(this.scheduler, task);
                break;
            default:
                task = this.task;
                taskExecutor = this.scheduler;
                try {
                    task.run();
                } catch (Exception e) {
                    Logger.error("Error executing task: " + task.getName());
                    taskExecutor.onTaskError();
                    break;
                }
        }
    }
}
