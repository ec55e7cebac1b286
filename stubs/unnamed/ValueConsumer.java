// Stand-in for the value-consumer library's consumer: takes a value for an instance.
package unnamed;

public interface ValueConsumer {
    void accept(Object instance, Object value);
}
