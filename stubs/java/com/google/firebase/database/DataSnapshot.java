// Stand-in for the Firebase Realtime Database's DataSnapshot: one node of the fetched tree.
// getValue() gives String/Long/Double/Boolean/Map/List; getValue(Class) also maps an object node
// onto a class through its setters (setI -> property "i", names matched ignoring case).
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        return (T) convert(value, type);
    }

    public DataSnapshot child(String path) {
        DataSnapshot node = this;
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                node = new DataSnapshot(segment, node.value instanceof Map ? ((Map<?, ?>) node.value).get(segment) : null);
            }
        }
        return node;
    }

    /**
     * A List node has no children here, while Firebase gives an array's elements as children keyed
     * by index.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /**
     * Only an exact type match, or an object node mapped onto a non-java class, converts here; a
     * Long read as Integer or int throws IllegalArgumentException, where Firebase converts it.
     */
    private static Object convert(Object value, Class<?> type) {
        if (value == null || type.isInstance(value)) {
            return value;
        }
        if (value instanceof Map && !type.isPrimitive() && !type.getName().startsWith("java.")) {
            return toBean((Map<?, ?>) value, type);
        }
        throw new IllegalArgumentException("Failed to convert value of type "
                + value.getClass().getName() + " to " + type.getName());
    }

    private static Object toBean(Map<?, ?> map, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Method method : type.getMethods()) {
                String name = method.getName();
                if (name.length() > 3 && name.startsWith("set") && method.getParameterTypes().length == 1) {
                    for (Map.Entry<?, ?> entry : map.entrySet()) {
                        if (name.substring(3).equalsIgnoreCase((String) entry.getKey())) {
                            method.invoke(bean, convert(entry.getValue(), method.getParameterTypes()[0]));
                        }
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot map a node onto " + type.getName(), e);
        }
    }
}
