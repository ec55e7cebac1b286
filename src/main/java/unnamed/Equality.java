package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Equality {
    /** Null-safe equality, as Kotlin's == gives it. */
    public static boolean equal(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
