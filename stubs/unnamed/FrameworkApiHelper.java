// Stand-in for the WebView support library's calls into framework APIs of API 27.
package unnamed;

import android.webkit.SafeBrowsingResponse;

public final class FrameworkApiHelper {
    public static void showInterstitial(SafeBrowsingResponse response, boolean showInterstitial) {
        response.showInterstitial(showInterstitial);
    }
}
