// Stand-in for the Flutter embedding's MethodCall: a method name and its arguments.
package unnamed;

import java.util.Map;

public final class CallRequest {
    public final String method;
    public final Object arguments;

    public CallRequest(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The named value of a map of arguments; null when there is none. */
    public Object argument(String key) {
        // Non-map arguments give null here, whereas Flutter's MethodCall throws.
        return arguments instanceof Map ? ((Map<?, ?>) arguments).get(key) : null;
    }
}
