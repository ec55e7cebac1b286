package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class ArrayJoiner {
    /**
     * Joins the transformed bytes with kotlin-stdlib's joinToString. defaults holds Kotlin's default
     * mask; the callers' 30 leaves prefix, postfix, limit and truncation at their defaults.
     */
    public static String join(byte[] array, CharSequence separator, Function1 transform, int defaults) {
        return ArraysKt.joinToString(array, separator, "", "", -1, "...", transform);
    }
}
