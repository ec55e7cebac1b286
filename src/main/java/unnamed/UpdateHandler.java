/*
 * Binds the ota_update channel to MainActivity.handleOtaCall for one activity, until dispose
 * unhooks it.
 */
package unnamed;

import cn.garnovel.live.MainActivity;

/** Serves the Dart side's over-the-air update calls through MainActivity.handleOtaCall. */
public final class UpdateHandler {
    private final ChannelHandle channel = new ChannelHandle("cn.garnovel.live/ota_update");

    public UpdateHandler(MainActivity activity) {
        channel.setMethodCallHandler((call, result) -> MainActivity.handleOtaCall(activity, call, result));
    }

    public final void dispose() {
        // With no handler set, later calls answer notImplemented.
        channel.setMethodCallHandler(null);
    }
}
