// Stand-in for Firebase's Query (see FirebaseDatabase): a location, an optional orderByChild and a
// startAt/endAt range, read from the in-memory tree.
package com.google.firebase.database;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    private final String orderBy;
    private final String start;
    private final String end;

    Query(FirebaseDatabase db, List<String> path, String orderBy, String start, String end) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
        this.start = start;
        this.end = end;
    }

    public Query orderByChild(String child) {
        return new Query(db, path, child, start, end);
    }

    public Query startAt(String value) {
        return new Query(db, path, orderBy, value, end);
    }

    public Query endAt(String value) {
        return new Query(db, path, orderBy, start, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.register(this, listener, false);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.register(this, listener, true);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        db.unregister(this, listener, false);
    }

    public void removeEventListener(ChildEventListener listener) {
        db.unregister(this, listener, true);
    }

    String spec() {
        return path + "|" + orderBy + "|" + start + "|" + end;
    }

    /** The children in query order, within the range. */
    List<Map.Entry<String, Object>> children() {
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        Object node = db.get(path);
        if (node instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                children.add(new AbstractMap.SimpleImmutableEntry<>(e));
            }
        }
        children.sort((a, b) -> {
            int c = orderBy == null ? 0 : FirebaseDatabase.compareValues(orderValue(a), orderValue(b));
            return c != 0 ? c : FirebaseDatabase.compareKeys(a.getKey(), b.getKey());
        });
        children.removeIf(e -> (start != null && FirebaseDatabase.compareValues(orderValue(e), start) < 0)
                || (end != null && FirebaseDatabase.compareValues(orderValue(e), end) > 0));
        return children;
    }

    private Object orderValue(Map.Entry<String, Object> child) {
        if (orderBy == null) {
            return child.getKey();
        }
        // Only a direct child key is read; unlike Firebase, a nested path such as a/b given to
        // orderByChild finds nothing, so every child sorts as absent.
        return child.getValue() instanceof Map ? ((Map<?, ?>) child.getValue()).get(orderBy) : null;
    }

    DataSnapshot snapshot() {
        Object node = db.get(path);
        if (!(node instanceof Map)) {
            return new DataSnapshot(new DatabaseReference(db, path), node);
        }
        Map<String, Object> value = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children()) {
            value.put(e.getKey(), e.getValue());
        }
        return new DataSnapshot(new DatabaseReference(db, path), value.isEmpty() ? null : value);
    }

    DataSnapshot childSnapshot(Map.Entry<String, Object> child) {
        return new DataSnapshot(new DatabaseReference(db, path).child(child.getKey()), child.getValue());
    }
}
