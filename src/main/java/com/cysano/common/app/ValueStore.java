package com.cysano.common.app;

import java.util.HashMap;
import java.util.Map;

/**
 * Three layered maps. A key mapped to null in a higher map still falls through to the lower ones.
 */
class ValueStore {
    private Map baseMap = new HashMap();

    private Map middleMap = new HashMap();

    private Map topMap = new HashMap();

    public ValueStore() {}

    // Checks the top map first, then the middle map, then the base map.
    public Object lookup(String s) {
        Object obj = this.topMap.get(s);
        if (obj == null)
            obj = this.middleMap.get(s);
        if (obj == null)
            obj = this.baseMap.get(s);
        return obj;
    }
}
