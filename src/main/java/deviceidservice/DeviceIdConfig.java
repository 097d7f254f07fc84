package deviceidservice;

/**
 * Settings of the device id binding.
 */
public final class DeviceIdConfig {
    public static int version;

    private DeviceIdConfig() {
    }
}
