// Stand-in for the Google Mobile Ads SDK mediation API (not served): the AdMob mediation adapter.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
