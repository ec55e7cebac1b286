// Stand-in for the value-consumer library's failures.
package unnamed;

public final class Failures {
    public static UnsupportedOperationException unsupported(Object instance) {
        return new UnsupportedOperationException("Unsupported for " + instance);
    }
}
