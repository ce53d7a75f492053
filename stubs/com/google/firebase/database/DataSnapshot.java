// Stand-in for Firebase Realtime Database's DataSnapshot: an unchanging copy of the data at one location of the
// FirebaseDatabase stand-in's tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    public boolean exists() {
        return node != null;
    }

    /** String, Long, Double, Boolean, Map<String, Object> or List<Object>; null when there is no data. */
    public Object getValue() {
        return FirebaseDatabase.export(node);
    }

    public String getKey() {
        return ref.getKey();
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
            }
        }
        return children;
    }
}
