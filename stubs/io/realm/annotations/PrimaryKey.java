/*
 * Stand-in for Realm's @PrimaryKey (see io.realm.Realm): marks the field that identifies a stored
 * object, so that copyToRealmOrUpdate replaces the object with the same key.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
