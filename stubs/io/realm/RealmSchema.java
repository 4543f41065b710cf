/*
 * Stand-in for Realm's RealmSchema (see io.realm.Realm): the classes stored in a file.
 */
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {
    private final Realm.RealmFile file;
    final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(Realm.RealmFile file) {
        this.file = file;
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(file, className);
        classes.put(className, schema);
        return schema;
    }

    /** Removes the class and every object stored in it. */
    public void remove(String className) {
        if (classes.remove(className) == null) {
            throw new IllegalArgumentException("Class does not exist: " + className);
        }
        file.tables.remove(className);
    }
}
