/*
 * Stand-in for Realm's RealmQuery (see io.realm.Realm): conditions joined by "and", with or()
 * starting another group of them.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Realm.RealmFile file;
    private final String className;
    private final List<List<Predicate<E>>> groups = new ArrayList<>();

    RealmQuery(Realm.RealmFile file, String className) {
        this.file = file;
        this.className = className;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, fieldValue -> Objects.equals(fieldValue, value));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, fieldValue -> fieldValue != null && fieldValue.toString().contains(value));
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> stored;
        synchronized (file) {
            stored = new ArrayList<>((java.util.Collection<E>) file.table(className).values());
        }
        List<E> found = new ArrayList<>();
        for (E object : stored) {
            if (groups.stream().anyMatch(group -> group.stream().allMatch(condition -> condition.test(object)))) {
                found.add(object);
            }
        }
        return new RealmResults<>(file, found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Field names are checked only when findAll meets a stored object, and never for dynamic
     * objects, unlike Realm, which rejects an unknown field when the condition is added.
     */
    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        groups.get(groups.size() - 1).add(object -> test.test(Realm.value(object, fieldName)));
        return this;
    }
}
