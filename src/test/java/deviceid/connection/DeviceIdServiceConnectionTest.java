/*
 * Checks that DeviceIdServiceConnection turns the binder it receives into a DeviceIdInterface on
 * the shared DeviceIdHolder and clears it on disconnect. A binder whose local interface under
 * DESCRIPTOR is a DeviceIdInterface is used as is. A remote binder, or one whose local object is
 * of another type, is wrapped in DeviceIdProxy. A null binder leaves the holder empty.
 */
package deviceid.connection;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import deviceidservice.DeviceIdInterface;
import deviceidservice.DeviceIdProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceIdServiceConnectionTest {
    /**
     * Attaching an object under this descriptor is what makes the connection find a local
     * interface on the binder.
     */
    private static final String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";
    private final DeviceIdHolder holder = new DeviceIdHolder();
    private final DeviceIdServiceConnection connection = new DeviceIdServiceConnection(holder);
    private final ComponentName name = new ComponentName("com.zui.deviceidservice", "DeviceidService");

    @Test
    public void connectGivesTheLocalInterfaceAndDisconnectClearsIt() {
        Binder binder = new Binder();
        DeviceIdInterface local = () -> binder;
        // attachInterface makes the binder look local, as when the service runs in the same
        // process.
        binder.attachInterface(local, DESCRIPTOR);
        connection.onServiceConnected(name, binder);
        assertSame(local, holder.deviceIdInterface);
        connection.onServiceDisconnected(name);
        assertNull(holder.deviceIdInterface);
    }

    @Test
    public void aRemoteBinderOrALocalObjectOfAnotherTypeIsWrappedInAProxy() {
        Binder remote = new Binder();
        connection.onServiceConnected(name, remote);
        // A bare Binder has nothing attached, so the connection wraps it and the proxy keeps the
        // binder as its remote.
        assertSame(remote, ((DeviceIdProxy) holder.deviceIdInterface).remote);

        Binder other = new Binder();
        IInterface notDeviceId = () -> other;
        other.attachInterface(notDeviceId, DESCRIPTOR);
        connection.onServiceConnected(name, other);
        assertTrue(holder.deviceIdInterface instanceof DeviceIdProxy);
        assertSame(other, holder.deviceIdInterface.asBinder());

        // A null binder clears the proxy set by the previous connect instead of keeping it.
        connection.onServiceConnected(name, (IBinder) null);
        assertNull(holder.deviceIdInterface);
    }
}
