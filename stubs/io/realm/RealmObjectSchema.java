/*
 * Stand-in for Realm's RealmObjectSchema (see io.realm.Realm): the fields of one stored class.
 */
package io.realm;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    private final Realm.RealmFile file;
    private final String className;
    private final Map<String, Class<?>> fields = new LinkedHashMap<>();
    String primaryKey;

    RealmObjectSchema(Realm.RealmFile file, String className) {
        this.file = file;
        this.className = className;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    /**
     * Any field name and fieldType are accepted in this stub, unlike Realm, which throws
     * IllegalArgumentException for an empty name or a type it cannot store.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in " + className + ": " + fieldName);
        }
        fields.put(fieldName, fieldType);
        if (Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY)) {
            addPrimaryKey(fieldName);
        }
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("No field in " + className + ": " + fieldName);
        }
        if (primaryKey != null) {
            throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
        }
        // The stored objects are keyed anew by the field, which must hold a distinct value in each.
        Map<Object, RealmObject> keyed = new LinkedHashMap<>();
        synchronized (file) {
            for (RealmObject object : file.table(className).values()) {
                if (keyed.put(Realm.value(object, fieldName), object) != null) {
                    throw new IllegalArgumentException("Field " + fieldName + " in " + className + " holds duplicate values");
                }
            }
            file.tables.put(className, keyed);
        }
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(className + " has no primary key");
        }
        primaryKey = null;
        return this;
    }
}
