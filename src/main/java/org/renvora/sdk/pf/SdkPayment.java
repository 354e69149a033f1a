/*
 * Abstract payment adapter that a channel subclasses; it has no default behaviour.
 */
package org.renvora.sdk.pf;

/**
 * Adapter to a channel's payment.
 */
public abstract class SdkPayment {
    public abstract void init();

    public abstract void pay(String data);

    public abstract void load(String adType);

    public abstract void notice(String eventName, String json);
}
