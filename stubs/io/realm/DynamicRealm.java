/*
 * Stand-in for Realm's DynamicRealm (see io.realm.Realm): a file opened by its schema, without
 * the model classes.
 */
package io.realm;

import java.io.Closeable;

public class DynamicRealm implements Closeable {
    private final Realm.RealmFile file;

    DynamicRealm(Realm.RealmFile file) {
        this.file = file;
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(Realm.open(configuration));
    }

    public long getVersion() {
        return file.version;
    }

    public RealmSchema getSchema() {
        return file.schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(file, className);
    }

    /** Adds an object of a class that has a primary key, with that key's value. */
    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        DynamicRealmObject object = new DynamicRealmObject(file, className);
        object.values.put(file.schema.get(className).primaryKey, primaryKeyValue);
        synchronized (file) {
            if (file.table(className).putIfAbsent(primaryKeyValue, object) != null) {
                throw new IllegalArgumentException(className + " already holds the primary key " + primaryKeyValue);
            }
        }
        return object;
    }

    @Override
    public void close() {
    }
}
