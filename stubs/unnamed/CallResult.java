// Stand-in for the Flutter embedding's MethodChannel.Result: how a call answers the Dart side.
package unnamed;

public interface CallResult {
    void success(Object value);

    void error(String code, String message, Object details);

    void notImplemented();
}
