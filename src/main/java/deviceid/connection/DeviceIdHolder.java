/*
 * Shared state for a device-id service binding: the context, the bound interface and its
 * connection.
 */
package deviceid.connection;

import android.content.Context;

import deviceidservice.DeviceIdInterface;

public final class DeviceIdHolder {

    public Context context;

    public DeviceIdInterface deviceIdInterface;

    public DeviceIdServiceConnection serviceConnection;
}
