// Stand-in for the WebView support library's SafeBrowsingResponseCompat.
package unnamed;

public abstract class SafeBrowsingResponseWrapper {
    public abstract void showInterstitial(boolean showInterstitial);
}
