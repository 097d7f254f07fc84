/*
 * An okio AsyncTimeout whose kind field chooses both the exception it builds and who is told when
 * the deadline passes. On expiry, timedOut calls onTimedOut for kind 0 or handleTimeout for any
 * other kind. Each call casts target, so target must be a TimeoutCallback for kind 0 and a
 * TimeoutHandler otherwise.
 */
package app.net.timeout;

import handler.TimeoutHandler;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okio.AsyncTimeout;

public final class TimeoutWatchdog extends AsyncTimeout {
    // 0: target is a TimeoutCallback; otherwise a TimeoutHandler (1 also creates SocketTimeoutExceptions)
    public final int kind;
    public final Object target;

    public TimeoutWatchdog(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ends the timed section with exit(). If the timeout fired in the meantime, the exception from
     * newTimeoutException is thrown through sneakyRethrow, so an IOException escapes a method that
     * declares none.
     */
    public void throwIfTimedOut() {
        try {
            if (exit()) {
                throw newTimeoutException(null);
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    @Override // okio.AsyncTimeout
    public IOException newTimeoutException(IOException iOException) {
        // Kind 1 yields a SocketTimeoutException with the message "timeout", chained to the given
        // cause when there is one. Every other kind falls back to AsyncTimeout's own exception.
        switch (this.kind) {
            case 1:
                SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
                if (iOException != null) {
                    socketTimeoutException.initCause(iOException);
                }
                return socketTimeoutException;
            default:
                return super.newTimeoutException(iOException);
        }
    }

    @Override // okio.AsyncTimeout
    public final void timedOut() {
        switch (this.kind) {
            case 0:
                ((TimeoutCallback) this.target).onTimedOut();
                return;
            default:
                ((TimeoutHandler) this.target).handleTimeout(6);
                return;
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
