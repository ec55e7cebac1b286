// Stand-in for the WebView support library's boundary interface that converts framework objects.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebkitToCompatConverterBoundaryInterface {
    InvocationHandler convertSafeBrowsingResponse(Object response);

    Object convertSafeBrowsingResponse(InvocationHandler response);
}
