package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Runs the UMP consent flow for an activity: updates the consent information, shows the form when
 * consent is required, then continues with the next step exactly once.
 */
public final class ConsentHost {
    public final Activity activity;

    public ConsentHost(Activity activity) {
        this.activity = activity;
    }

    public void request(AdCallback next) {
        AfterConsentTask task = new AfterConsentTask(next);
        ConsentInformation information = UserMessagingPlatform.getConsentInformation(activity);
        information.requestConsentInfoUpdate(activity,
                new ConsentRequestParameters.Builder().build(),
                new AdCallbackAdapter(1, this, task),
                formError -> {
                    Log.w("Admob", "consent update failed: " + formError.getMessage());
                    task.run();
                });
    }
}
