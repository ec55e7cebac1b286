// Stand-in for the WebView support library's feature list.
package unnamed;

public final class WebViewFeatures {
    /** SafeBrowsingResponse.showInterstitial is in the framework from API 27. */
    public static final FeatureCheck SHOW_INTERSTITIAL_FEATURE = new FeatureCheck(27);

    public static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("not supported by the framework or the WebView");
    }
}
