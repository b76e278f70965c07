// Stand-in for the ad SDK's task that runs a holder's work, named as app/dratatra/TypedHolder writes it.
package tasks;

import app.dratatra.TypedHolder;

public class HolderTask implements Runnable {
    public HolderTask(TypedHolder<?> holder) {
    }

    @Override
    public void run() {
    }
}
