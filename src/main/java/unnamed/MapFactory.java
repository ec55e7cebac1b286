package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapFactory {
    /** A map of the pairs' first values to their second values, in the order given. */
    public static Map fromPairs(ValuePair... pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (ValuePair pair : pairs) map.put(pair.first, pair.second);
        return map;
    }
}
