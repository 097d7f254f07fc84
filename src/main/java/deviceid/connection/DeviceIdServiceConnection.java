/*
 * Turns a bound service's binder into a DeviceIdInterface and stores it in the shared
 * DeviceIdHolder, clearing it again on disconnect.
 */
package deviceid.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import deviceidservice.DeviceIdInterface;
import deviceidservice.DeviceIdProxy;

public final class DeviceIdServiceConnection implements ServiceConnection {
    public final DeviceIdHolder holder;

    public DeviceIdServiceConnection(DeviceIdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final synchronized void onServiceConnected(ComponentName name, IBinder service) {
        DeviceIdInterface deviceIdInterface;
        if (service == null) {
            deviceIdInterface = null;
        } else {
            deviceIdInterface = null;
            // An in-process binder returns its own interface object for this descriptor; a remote
            // one returns null, which leads to the proxy below.
            IInterface iInterface = service.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            if (iInterface != null) {
                if (iInterface instanceof DeviceIdInterface) {
                    deviceIdInterface = (DeviceIdInterface) iInterface;
                }
            }
            // Remote service: wrap the binder in a proxy
            if (deviceIdInterface == null) {
                DeviceIdProxy proxy = new DeviceIdProxy();
                proxy.remote = service;
                deviceIdInterface = proxy;
            }
        }
        // Set to null when the binder was null, so readers of the holder must check before use.
        holder.deviceIdInterface = deviceIdInterface;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Readers see null until the next onServiceConnected.
        this.holder.deviceIdInterface = null;
    }
}
