// Stand-in for Play Core's review request: the store answers with the review info, here the package to review.
package review;

import tasks.TaskSource;

public class ReviewRequestTask implements Runnable {
    public final ReviewService service;
    public final TaskSource<Object> source;

    public ReviewRequestTask(ReviewService service, TaskSource<Object> source, TaskSource<Object> listenerSource) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        source.setResult(service.packageName);
    }
}
