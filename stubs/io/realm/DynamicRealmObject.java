/*
 * Stand-in for Realm's DynamicRealmObject (see io.realm.Realm): a stored object read and written
 * by field name, as a migration sees it. Objects created through a DynamicRealm are read back
 * through one.
 */
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject extends RealmObject {
    private final Realm.RealmFile file;
    final String className;
    final Map<String, Object> values = new HashMap<>();

    DynamicRealmObject(Realm.RealmFile file, String className) {
        this.file = file;
        this.className = className;
    }

    public String getString(String fieldName) {
        return (String) values.get(fieldName);
    }

    public void setString(String fieldName, String value) {
        values.put(fieldName, value);
    }

    public void deleteFromRealm() {
        Realm.remove(file, this);
    }
}
