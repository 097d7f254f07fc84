/*
 * Pairs an OkHttp Request with a Response in two public final fields, set once by the constructor
 * without null checks.
 */
package app.http.exchange;

import okhttp3.Request;
import okhttp3.Response;

public final class RequestResponsePair {
    public final Request request;
    public final Response response;

    public RequestResponsePair(Request request, Response response) {
        this.request = request;
        this.response = response;
    }
}
