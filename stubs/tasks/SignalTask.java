// Stand-in for the ad SDK's signal collection task, named as ads/AdSignalLoader writes it.
package tasks;

import ads.AdSignalLoader;

public class SignalTask {
    public SignalTask(AdSignalLoader loader) {
    }
}
