package app.ads;

import com.ixletra.qrscanner.qrcodebarcode.ads.AppOpenManager;

import g3.j_2;

/**
 * Callback for app-open ads that keeps the static isShowingAd flag in step and refetches after
 * dismissal.
 */
public class AppOpenCallback extends j_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void a() {
        // Drop the shown ad and fetch a new one
        appOpenManager.appOpenAd = null;
        // isShowingAd is static and shared by all managers, so it is reset here before the next
        // fetch.
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }
    @Override
    public void b(g3.a_2 adError) { }
    @Override
    public void c() {
        // Called when fullscreen content is shown.
        AppOpenManager.isShowingAd = true;

    }
}
