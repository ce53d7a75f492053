// Stand-in for Firebase Realtime Database (com.google.firebase.database.FirebaseDatabase): the database's server
// can't be reached here, so each database URL has one in-memory tree, shared by every instance in the JVM (two
// users of the app in one run see the same data). Value listeners are told of changes on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    /** Children are ordered as Firebase orders keys: integer keys first by value, then the others as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = intKey(a);
        Integer ib = intKey(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    /** The tree: a leaf (String, Long, Double, Boolean) or an unmodifiable TreeMap of children; null when empty. */
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance(String url) {
        String key = url;
        while (key.endsWith("/")) key = key.substring(0, key.length() - 1);
        synchronized (INSTANCES) {
            FirebaseDatabase db = INSTANCES.get(key);
            if (db == null) {
                db = new FirebaseDatabase();
                INSTANCES.put(key, db);
            }
            return db;
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    // ---- the tree ----

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String segment : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    /** Puts the value at the path (null removes it) and tells the listeners whose data changed. */
    void write(List<String> path, Object value) {
        Object normalized = normalize(value);
        synchronized (this) {
            List<Object> before = new ArrayList<>();
            for (Registration r : registrations) before.add(read(r.path));
            root = put(root, path, 0, normalized);
            for (int i = 0; i < registrations.size(); i++) {
                Registration r = registrations.get(i);
                Object after = read(r.path);
                if (!Objects.equals(before.get(i), after)) r.changed(after);
            }
        }
    }

    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) children.put((String) e.getKey(), e.getValue());
        }
        String key = path.get(index);
        Object child = put(children.get(key), path, index + 1, value);
        if (child == null) children.remove(key); else children.put(key, child);
        return children.isEmpty() ? null : Collections.unmodifiableMap(children);
    }

    /** Turns a written value into the tree's form, as Firebase stores it: numbers as Long/Double, lists by index. */
    static Object normalize(Object value) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        // A Character becomes a one-letter string and an enum its toString(), unlike Firebase,
        // which rejects characters and writes an enum's name().
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof Map) {
            TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(e.getValue());
                // Any key is turned into a string and taken as it is, unlike Firebase, which
                // throws for non-string map keys and for keys holding '.', '#', '$', '[', ']' or
                // '/'.
                if (child != null) children.put(String.valueOf(e.getKey()), child);
            }
            return children.isEmpty() ? null : Collections.unmodifiableMap(children);
        }
        // Arrays are stored by index like lists here, unlike Firebase, which throws a
        // DatabaseException for arrays.
        if (value instanceof Collection || value.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            if (value instanceof Collection) items.addAll((Collection<?>) value);
            else for (int i = 0; i < Array.getLength(value); i++) items.add(Array.get(value, i));
            Map<String, Object> byIndex = new HashMap<>();
            for (int i = 0; i < items.size(); i++) byIndex.put(String.valueOf(i), items.get(i));
            return normalize(byIndex);
        }
        if (value instanceof JsonElement) return fromJson((JsonElement) value);
        // Other objects go through Gson, so every non-transient field, private ones included, is
        // written under its field name, and getters, @Exclude and @PropertyName are ignored;
        // Firebase instead maps public getters and fields by its own rules.
        return fromJson(new Gson().toJsonTree(value));
    }

    private static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonPrimitive()) {
            JsonPrimitive p = json.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isString()) return p.getAsString();
            double d = p.getAsDouble();
            if (d == Math.rint(d) && !p.getAsString().contains(".") && Math.abs(d) < 9.0E18) return p.getAsLong();
            return d;
        }
        if (json.isJsonArray()) {
            List<Object> items = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray()) items.add(fromJson(e));
            return normalize(items);
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) map.put(e.getKey(), fromJson(e.getValue()));
        return normalize(map);
    }

    /** The value as Firebase's getValue() gives it: leaves, HashMaps, and ArrayLists for array-like integer keys. */
    static Object export(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> children = (Map<?, ?>) node;
        boolean allIntegerKeys = true;
        int maxKey = 0;
        for (Object key : children.keySet()) {
            Integer index = intKey((String) key);
            if (index == null || index < 0) {
                allIntegerKeys = false;
                break;
            }
            maxKey = Math.max(maxKey, index);
        }
        if (allIntegerKeys && maxKey < 2 * children.size()) {
            List<Object> list = new ArrayList<>(Collections.nCopies(maxKey + 1, null));
            for (Map.Entry<?, ?> e : children.entrySet()) list.set(Integer.parseInt((String) e.getKey()), export(e.getValue()));
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> e : children.entrySet()) map.put((String) e.getKey(), export(e.getValue()));
        return map;
    }

    private static Integer intKey(String key) {
        if (key.equals("0") || key.matches("-?[1-9][0-9]{0,9}")) {
            try {
                return Integer.parseInt(key);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    // ---- listeners ----

    synchronized void addValueListener(List<String> path, ValueEventListener listener) {
        Registration r = new Registration(path, listener);
        registrations.add(r);
        r.changed(read(path));
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        Iterator<Registration> it = registrations.iterator();
        while (it.hasNext()) {
            Registration r = it.next();
            if (r.path.equals(path) && r.listener == listener) {
                r.active = false;
                it.remove();
            }
        }
    }

    private class Registration {
        final List<String> path;
        final ValueEventListener listener;
        volatile boolean active = true;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }

        /** Posts the new data to the listener on the main looper, unless it is removed before that runs. */
        void changed(Object after) {
            DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(FirebaseDatabase.this, path), after);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (active) listener.onDataChange(snapshot);
            });
        }
    }
}
