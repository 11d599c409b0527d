// Stand-in for Firebase's DataSnapshot (see FirebaseDatabase): a location's value when it was read.
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child(e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    /** String, Long, Double, Boolean, or a Map of them; null when nothing is there. */
    public Object getValue() {
        // Unlike Firebase, this never gives a List: a stored array comes back as a map keyed 0, 1,
        // 2.
        return FirebaseDatabase.normalize(value);
    }

    /** The value as that class; an object is filled through its setters by property name. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        } else if (!(value instanceof Map)) {
            if (valueType.isInstance(value)) {
                return valueType.cast(value);
            }
            throw new DatabaseException("Failed to convert a value of type "
                    + value.getClass().getName() + " to " + valueType.getName());
        }
        try {
            T bean = valueType.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                String setter = "set" + Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1);
                for (Method m : valueType.getMethods()) {
                    // A setter is called only when its parameter type already fits the value;
                    // unlike Firebase, a Long is not converted for an int setter, and public
                    // fields are not filled.
                    if (m.getName().equals(setter) && m.getParameterCount() == 1
                            && m.getParameterTypes()[0].isInstance(e.getValue())) {
                        m.invoke(bean, e.getValue());
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't make a " + valueType.getName() + ": " + e);
        }
    }
}
