package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/** Small functions, picked by kind: 4 formats a byte as two lowercase hex digits. */
public final class TransformFunction implements Function1 {
    private final int kind;

    public TransformFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            // The cast needs a Byte. Negative bytes still print as two digits; for example, -1
            // prints as "ff".
            case 4: return String.format(Locale.ROOT, "%02x", (Byte) value);
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
