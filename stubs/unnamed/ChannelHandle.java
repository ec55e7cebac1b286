// Stand-in for the Flutter embedding's MethodChannel. With no Dart side here, channels are found by
// name, so a run can call them as the Dart side would, and what the app invokes is kept in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ChannelHandle {
    public interface Handler {
        void onMethodCall(CallRequest call, CallResult result);
    }

    private static final Map<String, ChannelHandle> CHANNELS = new ConcurrentHashMap<>();

    /** What the app invoked on the Dart side, each as {method, arguments}. */
    public final List<Object[]> invoked = new ArrayList<>();
    private Handler handler;

    public ChannelHandle(String name) {
        CHANNELS.put(name, this);
    }

    public static ChannelHandle find(String name) {
        return CHANNELS.get(name);
    }

    public void setMethodCallHandler(Handler handler) {
        this.handler = handler;
    }

    public void invokeMethod(String method, Object arguments) {
        // Only records the call; Flutter's sends it to Dart.
        invoked.add(new Object[]{method, arguments});
    }

    /** Calls the app as the Dart side does; with no handler set, the call is not implemented. */
    public void call(CallRequest call, CallResult result) {
        if (handler == null) result.notImplemented();
        else handler.onMethodCall(call, result);
    }
}
