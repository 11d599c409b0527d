// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database is not
// served here and its server can't be had): one JSON tree in memory per process, started from the
// file named by the system property firebase.database.file, with listeners told on the main Looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** The tree; its maps are never changed once stored, so snapshots may share them. */
    private Object root;
    final List<Registration> registrations = new ArrayList<>();
    private long lastPushTime;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            String file = System.getProperty("firebase.database.file");
            if (file != null) {
                try {
                    String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
                    instance.root = normalize(new JSONTokener(json).nextValue());
                } catch (IOException | JSONException e) {
                    throw new DatabaseException("Can't read " + file + ": " + e.getMessage());
                }
            }
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    synchronized Object get(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    synchronized void write(List<String> path, Object value) {
        root = with(root, path, 0, normalize(value));
        for (Registration r : new ArrayList<>(registrations)) {
            if (startsWith(r.query.path, path) || startsWith(path, r.query.path)) {
                // Unlike Firebase, a value listener here gets the whole snapshot again on any
                // write on, above or below its path, even when nothing in its range changed.
                r.deliver();
            }
        }
    }

    synchronized void register(Query query, Object listener, boolean child) {
        Registration r = new Registration(query, listener, child);
        registrations.add(r);
        r.deliver();
    }

    synchronized void unregister(Query query, Object listener, boolean child) {
        registrations.removeIf(r -> r.listener == listener && r.child == child
                && r.query.spec().equals(query.spec()));
    }

    /** Push keys: after every earlier push key in key order, as Firebase's time-based ones are. */
    synchronized String nextPushKey() {
        lastPushTime = Math.max(System.currentTimeMillis() * 1000, lastPushTime + 1);
        // Unlike Firebase's 20-character keys of letters, digits and punctuation, these are a dash
        // and 19 decimal digits.
        return String.format("-%019d", lastPushTime);
    }

    synchronized boolean isRegistered(Registration r) {
        return registrations.contains(r);
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    /** A copy of node with value at path (null removes it, and parents left empty go too). */
    private static Object with(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        Map<String, Object> copy = newNode();
        if (node instanceof Map) {
            copy.putAll((Map<String, Object>) node);
        }
        Object child = with(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) {
            copy.remove(path.get(i));
        } else {
            copy.put(path.get(i), child);
        }
        return copy.isEmpty() ? null : copy;
    }

    static Map<String, Object> newNode() {
        return new TreeMap<>(FirebaseDatabase::compareKeys);
    }

    /** Values as the database keeps them: String, Long, Double, Boolean or a map of them. */
    static Object normalize(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        } else if (value instanceof String || value instanceof Boolean) {
            return value;
        } else if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            boolean whole = value instanceof Long || value instanceof Integer || value instanceof Short
                    || value instanceof Byte || (d == Math.rint(d) && Math.abs(d) < 1e18);
            return whole ? (Object) ((Number) value).longValue() : (Object) d;
        }
        Map<String, Object> node = newNode();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                putIfPresent(node, String.valueOf(e.getKey()), e.getValue());
            }
        } else if (value instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                putIfPresent(node, key, ((JSONObject) value).opt(key));
            }
        } else if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                putIfPresent(node, String.valueOf(i), ((JSONArray) value).opt(i));
            }
        } else {
            // Unlike Firebase, which also stores Lists and beans through their getters, any other
            // type, a List included, throws here.
            throw new DatabaseException("Failed to store a value of type " + value.getClass().getName());
        }
        return node.isEmpty() ? null : node;
    }

    private static void putIfPresent(Map<String, Object> node, String key, Object value) {
        Object v = normalize(value);
        if (v != null) {
            node.put(key, v);
        }
    }

    /** Key order: keys that are 32-bit integers first, numerically, then the rest as strings. */
    static int compareKeys(String a, String b) {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) {
            return Integer.compare(x, y);
        } else if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Integer asInt(String key) {
        try {
            int i = Integer.parseInt(key);
            return String.valueOf(i).equals(key) ? i : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Value order of orderByChild: absent, false, true, numbers, strings, then objects. */
    static int compareValues(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0) {
            return c;
        } else if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        } else if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) {
            return 0;
        } else if (v instanceof Boolean) {
            return (Boolean) v ? 2 : 1;
        } else if (v instanceof Number) {
            return 3;
        }
        return v instanceof String ? 4 : 5;
    }

    /** One listener on one query; it keeps what it last told a child listener, to tell changes. */
    final class Registration {
        final Query query;
        final Object listener;
        final boolean child;
        private List<Map.Entry<String, Object>> last = new ArrayList<>();

        Registration(Query query, Object listener, boolean child) {
            this.query = query;
            this.listener = listener;
            this.child = child;
        }

        void deliver() {
            if (!child) {
                DataSnapshot snapshot = query.snapshot();
                post(() -> ((ValueEventListener) listener).onDataChange(snapshot));
                return;
            }
            ChildEventListener l = (ChildEventListener) listener;
            List<Map.Entry<String, Object>> now = query.children();
            Map<String, Object> before = newNode(), after = newNode();
            List<String> order = new ArrayList<>();
            for (Map.Entry<String, Object> e : last) {
                before.put(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, Object> e : now) {
                after.put(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, Object> e : last) {
                if (after.containsKey(e.getKey())) {
                    order.add(e.getKey());
                } else {
                    DataSnapshot s = query.childSnapshot(e);
                    post(() -> l.onChildRemoved(s));
                }
            }
            // order[0..j) matches now[0..j) after each step, as FirebaseArray's list does.
            String previous = null;
            for (int j = 0; j < now.size(); j++) {
                Map.Entry<String, Object> e = now.get(j);
                DataSnapshot s = query.childSnapshot(e);
                String p = previous;
                if (!before.containsKey(e.getKey())) {
                    order.add(j, e.getKey());
                    post(() -> l.onChildAdded(s, p));
                } else {
                    if (!before.get(e.getKey()).equals(e.getValue())) {
                        post(() -> l.onChildChanged(s, p));
                    }
                    if (order.indexOf(e.getKey()) != j) {
                        order.remove(e.getKey());
                        order.add(j, e.getKey());
                        post(() -> l.onChildMoved(s, p));
                    }
                }
                previous = e.getKey();
            }
            last = now;
        }

        private void post(Runnable event) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (isRegistered(this)) {
                    event.run();
                }
            });
        }
    }

    static List<String> split(String path) {
        List<String> keys = new ArrayList<>(Arrays.asList(path.split("/")));
        keys.removeIf(String::isEmpty);
        return keys;
    }
}
