// Stand-in for React Native's bridge.
package com.facebook.react.common;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
    /**
     * Takes any number of pairs, unlike React Native's fixed-arity overloads; an odd count throws.
     */
    public static Map<Object, Object> of(Object... keysAndValues) {
        Map<Object, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
