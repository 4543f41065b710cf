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

    @Override
    public void close() {
    }
}
