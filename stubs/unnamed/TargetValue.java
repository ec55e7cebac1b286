// Stand-in for the value-consumer library's target type, named in the consumers' type specs.
package unnamed;

public final class TargetValue {
}
