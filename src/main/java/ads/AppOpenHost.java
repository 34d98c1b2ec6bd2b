package ads;

import com.lvt.ads.util.AppOpenManager;

/**
 * Owner of an app-open ad's paid-event listener (AdCallbackAdapter of a kind other than 0): the
 * revenue is reported with the app-open manager's current activity.
 */
public final class AppOpenHost {
    public final AppOpenManager manager;

    public AppOpenHost(AppOpenManager manager) {
        this.manager = manager;
    }
}
