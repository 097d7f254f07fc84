/*
 * Drives TimeoutWatchdog in its two kinds. Kind 0 reports a timeout to a TimeoutCallback and
 * throws InterruptedIOException; kind 1 reports code 6 to a handler.TimeoutHandler and throws
 * SocketTimeoutException. The helper arms a short timeout, enters, waits on a latch for the report
 * and then expects throwIfTimedOut to throw. The last test covers the NullSymbols null marker.
 */
package app.net.timeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.symbols.NullSymbols;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TimeoutWatchdogTest {

    /**
     * timeout must be set before enter. The latch bounds the wait at five seconds, so a report
     * that never arrives fails the test instead of hanging it. The cast relies on what is thrown
     * being an IOException.
     */
    private static IOException timeOut(TimeoutWatchdog watchdog, CountDownLatch fired) throws InterruptedException {
        watchdog.timeout(20, TimeUnit.MILLISECONDS);
        watchdog.enter();
        assertTrue(fired.await(5, TimeUnit.SECONDS));
        try {
            watchdog.throwIfTimedOut();
        } catch (Throwable e) {
            return (IOException) e;
        }
        throw new AssertionError("no timeout thrown");
    }

    @Test
    public void kind0TimeOutReachesTheCallback() throws Exception {
        CountDownLatch fired = new CountDownLatch(1);
        // The cast picks the kind 0 constructor overload; the callback's countDown is what
        // releases the latch.
        IOException e = timeOut(new TimeoutWatchdog((TimeoutCallback) fired::countDown, 0), fired);
        assertEquals(InterruptedIOException.class, e.getClass());
        assertEquals("timeout", e.getMessage());
    }

    @Test
    public void kind1TimeOutReachesTheHandlerWithCode6AndThrowsSocketTimeout() throws Exception {
        CountDownLatch fired = new CountDownLatch(1);
        int[] code = {0};
        handler.TimeoutHandler handler = c -> {
            code[0] = c;
            fired.countDown();
        };
        IOException e = timeOut(new TimeoutWatchdog(handler, 1), fired);
        assertEquals(6, code[0]);
        assertEquals(SocketTimeoutException.class, e.getClass());
        assertEquals("timeout", e.getMessage());
    }

    @Test
    public void kind1ChainsTheCauseAndNoTimeOutThrowsNothing() {
        TimeoutWatchdog watchdog = new TimeoutWatchdog((handler.TimeoutHandler) c -> fail(), 1);
        IOException cause = new IOException("socket closed");
        // newTimeoutException keeps the given exception as its cause.
        assertSame(cause, watchdog.newTimeoutException(cause).getCause());
        // A five second limit checked at once has not fired, so throwIfTimedOut returns normally
        // and the handler, which would fail the test, is not called before the check.
        watchdog.timeout(5, TimeUnit.SECONDS);
        watchdog.enter();
        watchdog.throwIfTimedOut();
    }

    @Test
    public void nullSymbolStandsForNull() {
        // NULL_SYMBOL prints as "<NULL>"; unbox turns it back into null and passes any other value
        // through unchanged.
        assertEquals("<NULL>", NullSymbols.NULL_SYMBOL.toString());
        assertEquals(null, NullSymbols.NULL_SYMBOL.unbox(NullSymbols.NULL_SYMBOL));
        assertEquals("x", NullSymbols.NULL_SYMBOL.unbox("x"));
    }
}
