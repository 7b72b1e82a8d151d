package c9;

import b9.f_2;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Kotlin's mapOf. */
public final class q_2 {
    public static Map G(f_2... pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (f_2 pair : pairs) {
            map.put(pair.first(), pair.second());
        }
        return map;
    }
}
