/*
 * Produces AdSignals asynchronously. Each load submits a fresh SignalTask wrapping this loader to
 * the executor and returns the executor's future unchanged.
 */
package ads;

import android.content.Context;

import tasks.SignalTask;

public final class AdSignalLoader implements SignalSource<AdSignals> {
    public final TaskExecutor executor;
    public final Context context;

    public AdSignalLoader(TaskExecutor executor, Context context) {
        this.executor = executor;
        this.context = context;
    }

    @Override
    public final FutureResult<AdSignals> load() {
        return this.executor.submit(new SignalTask(this));
    }
}
