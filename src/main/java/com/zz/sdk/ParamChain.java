package com.zz.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Named values in a chain: a lookup that misses here goes on to the parent.
 */
public class ParamChain {

    private final ParamChain parent;

    private final Map<String, Object> values = new HashMap<String, Object>();

    public ParamChain() {
        this(null);
    }

    public ParamChain(ParamChain parent) {
        this.parent = parent;
    }

    public void add(String key, Object value) {
        values.put(key, value);
    }

    /**
     * The value under key here or in a parent; null when it is absent.
     */
    public <T> T get(String key, Class<T> type) {
        Object value = values.get(key);
        if (value == null && parent != null) {
            return parent.get(key, type);
        }
        return type.cast(value);
    }

    /**
     * The Context held under that name.
     */
    public Context getParent(String name) {
        return get(name, Context.class);
    }
}
