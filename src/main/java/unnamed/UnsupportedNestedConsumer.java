/*
 * Singleton value consumer that throws for every accept call, using a failure built from the
 * target instance. Loading the class registers a TargetValue type spec nested one level deeper
 * than the one in UnsupportedConsumer.
 */
package unnamed;

public final class UnsupportedNestedConsumer implements ValueConsumer {
    public static final UnsupportedNestedConsumer INSTANCE;

    static {
        UnsupportedNestedConsumer h = new UnsupportedNestedConsumer();
        INSTANCE = h;
        Class<TargetValue> innerClass = TargetValue.class;
        Class<TargetValue> outerClass = TargetValue.class;
        TypeSpecs.register(TypeSpecs.of(TargetValue.class, TypeSpecs.nest(TypeSpecs.of(outerClass, TypeSpecs.nest(TypeSpecs.of(innerClass, new TypeSpecArgument(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object instance, Object value) {
        throw Failures.unsupported(instance);
    }
}
