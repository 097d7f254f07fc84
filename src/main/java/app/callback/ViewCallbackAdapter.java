package app.callback;

/**
 * One object served several single-method callbacks of androidx.core and material. Their bodies
 * called members that the served libraries do not have, so they are gone; kind and target stay.
 */
public final class ViewCallbackAdapter {

    public final int kind;
    public final Object target;

    public ViewCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
