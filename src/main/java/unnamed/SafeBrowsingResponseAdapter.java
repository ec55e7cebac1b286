/*
 * Wraps a WebView safe-browsing response that may arrive either as the platform object or as a
 * support-library boundary proxy, and converts it lazily to the other form when needed.
 * showInterstitial uses the platform call when the feature check reports framework support and
 * otherwise routes through the boundary interface. At least one of the two public fields must be
 * set before use.
 */
package unnamed;

import android.webkit.SafeBrowsingResponse;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface;

public final class SafeBrowsingResponseAdapter extends SafeBrowsingResponseWrapper {
    public SafeBrowsingResponse frameworkResponse;
    public SafeBrowsingResponseBoundaryInterface boundaryResponse;

    @Override
    public final void showInterstitial(boolean showInterstitial) {
        FeatureCheck feature = WebViewFeatures.SHOW_INTERSTITIAL_FEATURE;
        if (feature.frameworkSupports()) {
            FrameworkApiHelper.showInterstitial(getFrameworkResponse(), showInterstitial);
        } else {
            // Neither path is available, so the call fails instead of silently doing nothing.
            if (!feature.webViewSupports()) {
                throw WebViewFeatures.unsupported();
            }
            getBoundaryResponse().showInterstitial(showInterstitial);
        }
    }

    // Lazily wraps the framework object through the WebView support library.
    public final SafeBrowsingResponseBoundaryInterface getBoundaryResponse() {
        if (boundaryResponse == null) {
            Class<SafeBrowsingResponseBoundaryInterface> clazz = SafeBrowsingResponseBoundaryInterface.class;
            CompatConverter converter = ConverterHolder.CONVERTER;
            SafeBrowsingResponse framework = frameworkResponse;
            InvocationHandler handler = converter.boundaryConverter.convertSafeBrowsingResponse(framework);
            boundaryResponse = (SafeBrowsingResponseBoundaryInterface) BoundaryCasts.castTo(clazz, handler);
        }
        return boundaryResponse;
    }

    // Lazily unwraps the framework object from the boundary proxy.
    public final SafeBrowsingResponse getFrameworkResponse() {
        if (frameworkResponse == null) {
            CompatConverter converter = ConverterHolder.CONVERTER;
            // This works only when boundaryResponse is a proxy; the converter rebuilds the
            // platform object from its handler.
            InvocationHandler invocationHandler = Proxy.getInvocationHandler(boundaryResponse);
            frameworkResponse = converter.toSafeBrowsingResponse(invocationHandler);
        }
        return frameworkResponse;
    }
}
