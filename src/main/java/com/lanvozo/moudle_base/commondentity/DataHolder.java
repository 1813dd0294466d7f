/*
 * Process-wide, string-keyed object store reached through getInstance, so one part of the app can
 * save an object and another can retrieve it.
 */
package com.lanvozo.moudle_base.commondentity;

import java.util.HashMap;
import java.util.Map;

public class DataHolder {

    private Map<String, Object> data = new HashMap<>();

    private static class SingleTonHoler {
        private static final DataHolder INSTANCE = new DataHolder();

    }

    public static DataHolder getInstance() {
        return SingleTonHoler.INSTANCE;
    }

    private DataHolder() {
        super();
    }

    /**
     * Saving under an existing id replaces the earlier object.
     */
    public void save(String id, Object object) {
        if (data == null) {
            data = new HashMap<>();
        }
        data.put(id, object);
    }

    public void clear() {
        if(data!=null) {
            data.clear();
        }
    }

    /**
     * Returns null for an unknown id; callers must cast the Object themselves.
     */
    public Object retrieve(String id) {
        return data != null ?data.get(id):null;
    }
}
