/*
 * Stand-in for Realm (io.realm), which can't run here: its native library is built for Android's
 * libc only, and its model classes need Realm's own bytecode transformer. A small in-memory
 * database with the members that the app calls. A file lives under the app's files dir and keeps
 * its schema version, its schema (for migrations) and its objects, one table per model class,
 * keyed by the @PrimaryKey field. Objects read back are the store's own copies.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    /**
     * Files live only in this map for the life of the process, unlike Realm, which keeps them on
     * disk.
     */
    private static final Map<String, RealmFile> files = new HashMap<>();

    static class RealmFile {
        long version;
        final RealmSchema schema = new RealmSchema(this);
        Map<String, Map<Object, RealmObject>> tables = new HashMap<>();
        private Map<String, Map<Object, RealmObject>> beforeTransaction;
        private final ReentrantLock writeLock = new ReentrantLock();

        RealmFile(long version) {
            this.version = version;
        }

        Map<Object, RealmObject> table(Class<?> modelClass) {
            return table(modelClass.getSimpleName());
        }

        Map<Object, RealmObject> table(String className) {
            return tables.computeIfAbsent(className, name -> new LinkedHashMap<>());
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    private final RealmFile file;

    private Realm(RealmFile file) {
        this.file = file;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static File filesDir() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call Realm.init(Context) first");
        }
        return applicationContext.getFilesDir();
    }

    /** Opens the configuration's file, creating it at the configuration's schema version. */
    static synchronized RealmFile open(RealmConfiguration configuration) {
        return files.computeIfAbsent(configuration.path, path -> new RealmFile(configuration.schemaVersion));
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return getInstance(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        migrateRealm(configuration);
        return new Realm(open(configuration));
    }

    /** Runs the configuration's migration on a file older than the configuration's version. */
    public static void migrateRealm(RealmConfiguration configuration) {
        RealmFile file = open(configuration);
        synchronized (file) {
            if (file.version < configuration.schemaVersion) {
                if (configuration.migration != null) {
                    configuration.migration.migrate(new DynamicRealm(file), file.version, configuration.schemaVersion);
                }
                file.version = configuration.schemaVersion;
            }
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> modelClass) {
        return new RealmQuery<>(file, modelClass.getSimpleName());
    }

    /**
     * Realm throws IllegalStateException on a nested beginTransaction; here the reentrant lock
     * lets the same thread in again and the snapshot is replaced.
     */
    public void beginTransaction() {
        file.writeLock.lock();
        synchronized (file) {
            file.beforeTransaction = new HashMap<>();
            file.tables.forEach((name, table) -> file.beforeTransaction.put(name, new LinkedHashMap<>(table)));
        }
    }

    public void commitTransaction() {
        file.beforeTransaction = null;
        file.writeLock.unlock();
    }

    public void cancelTransaction() {
        synchronized (file) {
            file.tables = file.beforeTransaction;
        }
        commitTransaction();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    /**
     * Neither copyToRealmOrUpdate nor delete checks for an open write transaction, unlike Realm,
     * which throws IllegalStateException outside one.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        E copy = managedCopy(object);
        synchronized (file) {
            file.table(copy.getClass()).put(primaryKey(copy), copy);
        }
        return copy;
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyToRealmOrUpdate(object));
        }
        return copies;
    }

    public void delete(Class<? extends RealmObject> modelClass) {
        synchronized (file) {
            file.table(modelClass).clear();
        }
    }

    static void remove(RealmFile file, RealmObject object) {
        synchronized (file) {
            file.table(tableName(object)).values().remove(object);
        }
    }

    static String tableName(RealmObject object) {
        return object instanceof DynamicRealmObject
                ? ((DynamicRealmObject) object).className : object.getClass().getSimpleName();
    }

    /** The value of a stored object's field, read by its name. */
    static Object value(RealmObject object, String fieldName) {
        if (object instanceof DynamicRealmObject) {
            return ((DynamicRealmObject) object).values.get(fieldName);
        }
        try {
            for (Field field : fields(object.getClass())) {
                if (field.getName().equals(fieldName)) {
                    return field.get(object);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("No field in " + tableName(object) + ": " + fieldName);
    }

    /** Every write is seen at once in memory, so there is nothing to catch up with. */
    public void refresh() {
    }

    /**
     * An empty close leaves the instance usable, unlike Realm, whose closed instances throw on
     * use.
     */
    @Override
    public void close() {
    }

    static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> type = modelClass; type != RealmObject.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Object primaryKey(RealmObject object) {
        try {
            for (Field field : fields(object.getClass())) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field.get(object);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // A model without a @PrimaryKey gets a fresh key, so each copy adds a row, unlike Realm,
        // whose copyToRealmOrUpdate throws IllegalArgumentException for such a class.
        return new Object();
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E managedCopy(E object) {
        Class<?> model = object.getClass();
        try {
            E copy = (E) model.getDeclaredConstructor().newInstance();
            for (Field field : fields(model)) {
                field.set(copy, field.get(object));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't store " + model.getName(), e);
        }
    }
}
