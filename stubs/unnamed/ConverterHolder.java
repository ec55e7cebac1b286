// Stand-in for the WebView's glue, which the support library reaches through CONVERTER: a boundary
// handler here hands each call on to the framework object it wraps.
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class ConverterHolder {
    public static final CompatConverter CONVERTER = new CompatConverter(new Glue());

    static final class Delegate implements InvocationHandler {
        final Object target;

        Delegate(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            return target.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(target, args);
        }
    }

    static final class Glue implements WebkitToCompatConverterBoundaryInterface {
        @Override
        public InvocationHandler convertSafeBrowsingResponse(Object response) {
            return new Delegate(response);
        }

        @Override
        public Object convertSafeBrowsingResponse(InvocationHandler response) {
            return ((Delegate) response).target;
        }
    }
}
