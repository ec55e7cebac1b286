// Stand-in for the WebView support library's boundary interface of a safe-browsing response.
package org.chromium.support_lib_boundary;

public interface SafeBrowsingResponseBoundaryInterface {
    /**
     * Has only showInterstitial, unlike the library's interface.
     */
    void showInterstitial(boolean showInterstitial);
}
