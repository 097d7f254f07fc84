/*
 * A static slot that stays null until assigned. The private constructor prevents instances.
 */
package app.reward.ads;

import core.AdProvider;

/**
 * The app's current ad provider, set by the host.
 */
public final class AdHolder {
    public static AdProvider instance;

    private AdHolder() {
    }
}
