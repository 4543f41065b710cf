/*
 * Stand-in for Realm's FieldAttribute (see io.realm.Realm).
 */
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY,
    REQUIRED
}
