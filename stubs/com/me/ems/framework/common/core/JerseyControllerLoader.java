// Stand-in for the product's Jersey loader: keeps each provider's controller classes for the server to serve.
package com.me.ems.framework.common.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class JerseyControllerLoader {

    private static final JerseyControllerLoader INSTANCE = new JerseyControllerLoader();

    private final Map<String, Set<Class<?>>> controllerClasses = new HashMap<>();

    public static JerseyControllerLoader getInstance() {
        return INSTANCE;
    }

    public synchronized void addControllerClasses(String provider, Supplier<Set<Class<?>>>[] suppliers) {
        for (Supplier<Set<Class<?>>> supplier : suppliers) {
            controllerClasses.computeIfAbsent(provider, key -> new HashSet<>()).addAll(supplier.get());
        }
    }

    public synchronized Set<Class<?>> getControllerClasses(String provider) {
        return new HashSet<>(controllerClasses.getOrDefault(provider, new HashSet<>()));
    }
}
