package ads;

/**
 * The step after the consent flow, run once the consent form is dismissed or not needed, or when
 * the consent update fails.
 */
public final class AfterConsentTask implements Runnable {
    public final AdCallback next;

    public AfterConsentTask(AdCallback next) {
        this.next = next;
    }

    @Override
    public void run() {
        next.proceed();
    }
}
