// Stand-in for the WebView support library's converter between framework and boundary objects.
package unnamed;

import android.webkit.SafeBrowsingResponse;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class CompatConverter {
    public final WebkitToCompatConverterBoundaryInterface boundaryConverter;

    public CompatConverter(WebkitToCompatConverterBoundaryInterface boundaryConverter) {
        this.boundaryConverter = boundaryConverter;
    }

    public SafeBrowsingResponse toSafeBrowsingResponse(InvocationHandler handler) {
        return (SafeBrowsingResponse) boundaryConverter.convertSafeBrowsingResponse(handler);
    }
}
