package ads;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Continues after the consent form closes (or was not required), logging a form error if any.
 */
public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentHost host;
    public final AfterConsentTask next;

    public ConsentFormListener(ConsentHost host, AfterConsentTask next) {
        this.host = host;
        this.next = next;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            Log.w("Admob", "consent form: " + formError.getMessage());
        }
        next.run();
    }
}
