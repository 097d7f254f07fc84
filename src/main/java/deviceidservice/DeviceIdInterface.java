package deviceidservice;

import android.os.IInterface;

/**
 * The device id service's binder interface (descriptor org.repackage.com.zui.deviceidservice.IDeviceidInterface).
 */
public interface DeviceIdInterface extends IInterface {
}
