/*
 * Stand-in for Realm's RealmResults (see io.realm.Realm): the objects that a query found.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm.RealmFile file;
    private final List<E> objects;

    RealmResults(Realm.RealmFile file, List<E> objects) {
        this.file = file;
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /**
     * Works outside a write transaction, unlike Realm, which then throws IllegalStateException.
     */
    public boolean deleteAllFromRealm() {
        objects.forEach(object -> Realm.remove(file, object));
        boolean deleted = !objects.isEmpty();
        objects.clear();
        return deleted;
    }
}
