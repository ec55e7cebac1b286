// Stand-in for the WebView support library's feature check.
package unnamed;

import android.os.Build;

public final class FeatureCheck {
    private final int frameworkSdk;

    public FeatureCheck(int frameworkSdk) {
        this.frameworkSdk = frameworkSdk;
    }

    public boolean frameworkSupports() {
        return Build.VERSION.SDK_INT >= frameworkSdk;
    }

    /** The WebView glue stand-in in ConverterHolder serves the boundary interfaces. */
    public boolean webViewSupports() {
        // Always true here, unlike androidx, which asks the installed WebView for its features.
        return true;
    }
}
