// Stand-in for a mediation custom event for full-screen ads (not served): holds the listener the SDK gave it.
package mediation;

import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

public class CustomFullScreenEvent {
    public CustomEventInterstitialListener listener;
}
