// Stand-in for Play Core's task executors, named as ads/DispatchRunnable writes them.
package tasks;

import java.util.concurrent.Executor;

public final class TaskRunners {
    /** Runs each task at once on the calling thread. */
    public static final Executor immediate = Runnable::run;
}
