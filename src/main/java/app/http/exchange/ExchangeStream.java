/*
 * Contract for an exchange that can be aborted and exposes its body as an okio Sink.
 */
package app.http.exchange;

import okio.Sink;

public interface ExchangeStream {
    void abort();

    public abstract Sink body();
}
