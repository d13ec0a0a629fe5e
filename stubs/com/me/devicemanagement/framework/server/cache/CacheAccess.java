// Stand-in for the product's cache: in-memory boolean values by key.
package com.me.devicemanagement.framework.server.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheAccess {

    private static final CacheAccess BOOLEAN_IMPL = new CacheAccess();

    public final Cache OrgCache = new Cache();

    public static CacheAccess getBooleanImpl() {
        return BOOLEAN_IMPL;
    }

    public static class Cache {

        private final Map<String, Boolean> values = new ConcurrentHashMap<>();

        public Key key(String name) {
            return new Key(name);
        }

        public class Key {

            private final String name;

            private Key(String name) {
                this.name = name;
            }

            public void set(Boolean value) {
                values.put(name, value);
            }

            public Boolean get() {
                return values.get(name);
            }
        }
    }
}
