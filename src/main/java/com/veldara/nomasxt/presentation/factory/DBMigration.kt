package com.veldara.nomasxt.presentation.factory

import android.util.Log

import com.crashlytics.android.Crashlytics
import com.veldara.nomasxt.presentation.general.Constants

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmObjectSchema
import io.realm.RealmSchema

/**
 * Realm migration that runs when the file on disk has an older schema version than the one the app
 * opens it with. Each table is checked by field names and rebuilt when any of them is missing.
 */
class DBMigration: RealmMigration {
    /**
     * oldVersion is the version stored in the file. newVersion is only logged, so every file below
     * 8 gets the same treatment whatever the target.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // Variable con el esquema de la base actual
        val schema : RealmSchema = realm.schema

        Log.i(Constants.LOG_MIGRATION_DB, "Migrating from oldVersion: " + oldVersion + " to newVersion: " + newVersion)
        // Crashlytics keeps one value per key, so each setString on Constants.LOG_MIGRATION_DB replaces the
        // previous one. A crash report shows only the most recent step reached.
        Crashlytics.setString(Constants.LOG_MIGRATION_DB, "Migrating from oldVersion: " + oldVersion + " to newVersion: " + newVersion)

        // Only files older than version 8 are touched; a file at 8 or later runs no step here. No
        // table is linked to another, so the order of these calls does not matter.
        if(oldVersion < Constants.DB_SCHEMA_VERSION) {
            // Valida/Migra la tabla de realmAgeCatalogInfo
            validateOrCreateRealmAgeCatalogInfo(schema)

            // Valida/Migra la tabla de realmBlackListInfo
            validateOrCreateRealmBlackListInfo(schema)

            // Valida/Migra la tabla de realmBlackListNumberInfo
            validateOrCreateRealmBlackListNumberInfo(schema)

            // Valida/Migra la tabla de realmFaqCatalogInfo
            validateOrCreateRealmFaqCatalogInfo(schema)

            // Valida/Migra la tabla de realmIncidenceCatalogInfo
            validateOrCreateRealmIncidenceCatalogInfo(schema)

            // Valida/Migra la tabla de realmReportNumberInfo
            validateOrCreateRealmReportNumberInfo(realm, schema)

            // Valida/Migra la tabla de realmStateCatalogInfo
            validateOrCreateRealmStateCatalogInfo(schema)

            // Valida/Migra la tabla de realmStatusAlert
            validateOrCreateRealmStatusAlert(schema)

            // Valida/Migra la tabla de realmUserProfileInfo
            validateOrCreateRealmUserProfileInfo(schema)
        }
    }

    // Función que permite validar realmAgeCatalogInfo
    private fun validateOrCreateRealmAgeCatalogInfo(schema: RealmSchema) {
        // Nombre de la tabla
        val realmAgeCatalog = "RealmAgeCatalogInfo"

        // Mensaje de registro
        Log.i(Constants.LOG_MIGRATION_DB, "Validando: " + realmAgeCatalog)
        Crashlytics.setString(Constants.LOG_MIGRATION_DB, "Validando: " + realmAgeCatalog)

        // Valida si existe la tabla para poder activar el "!isValid" en caso de
        // que falte alguna columna
        var isValid = false
        // schema.get returns null when the table does not exist. isValid then stays false, and the
        // table is created below.
        val realmAgeCatalogSchema : RealmObjectSchema? = schema.get(realmAgeCatalog)
        if (realmAgeCatalogSchema != null) {
            Log.i(Constants.LOG_MIGRATION_DB, realmAgeCatalog + " existe")
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, realmAgeCatalog + " existe")
            // Only field names are checked. A field with the expected name but another type or
            // nullability still passes, and extra fields are left in place.
            isValid = realmAgeCatalogSchema.hasField("id") &&
                    realmAgeCatalogSchema.hasField("idItem") &&
                    realmAgeCatalogSchema.hasField("ageRange")
        }

        // Si existe y es invalida, elimina la tabla
        if (realmAgeCatalogSchema != null && !isValid) {
            Log.i(Constants.LOG_MIGRATION_DB, realmAgeCatalog + " no es válido")
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, realmAgeCatalog + " no es válido")
            // Dropping the table discards all its rows. Nothing is copied over, so the new table
            // starts empty.
            schema.remove(realmAgeCatalog)
        }

        // Si no es válida, crea la tabla con sus campos
        if (!isValid) {
            Log.i(Constants.LOG_MIGRATION_DB, "Creando " + realmAgeCatalog)
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, "Creando " + realmAgeCatalog)
            // Runs both for a missing table and for one just removed. The removal must come first
            // because Realm will not create a class whose name still exists.
            schema.create(realmAgeCatalog)
                .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("idItem", Int::class.java, FieldAttribute.REQUIRED)
                .addField("ageRange", String::class.java, FieldAttribute.REQUIRED)
        }
    }

    // Función que permite validar RealmBlackListInfo
    private fun validateOrCreateRealmBlackListInfo(schema: RealmSchema) {
        // Nombre de la tabla
        val realmBlackList = "RealmBlackListInfo"

        // Mensaje de registro
        Log.i(Constants.LOG_MIGRATION_DB, "Validando: " + realmBlackList)
        Crashlytics.setString(Constants.LOG_MIGRATION_DB, "Validando: " + realmBlackList)

        // Valida si existe la tabla para poder activar el "!isValid" en caso de
        // que falte alguna columna
        var isValid = false
        val realmBlackListSchema : RealmObjectSchema? = schema.get(realmBlackList)
        if (realmBlackListSchema != null) {
            Log.i(Constants.LOG_MIGRATION_DB, realmBlackList + " existe")
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, realmBlackList + " existe")
            // These are the same six field names RealmReportNumberInfo checks, but this table
            // stays keyed by id.
            isValid = realmBlackListSchema.hasField("id") &&
                    realmBlackListSchema.hasField("userId") &&
                    realmBlackListSchema.hasField("reportedMsisdn") &&
                    realmBlackListSchema.hasField("label") &&
                    realmBlackListSchema.hasField("date") &&
                    realmBlackListSchema.hasField("invoice")
        }

        // Si existe y es invalida, elimina la tabla
        if (realmBlackListSchema != null && !isValid) {
            Log.i(Constants.LOG_MIGRATION_DB, realmBlackList + " no es válido")
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, realmBlackList + " no es válido")
            // Any stored black list rows are lost here.
            schema.remove(realmBlackList)
        }

        // Si no es válida, crea la tabla con sus campos
        if (!isValid) {
            Log.i(Constants.LOG_MIGRATION_DB, "Creando " + realmBlackList)
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, "Creando " + realmBlackList)
            // Every field is REQUIRED, so inserting a row with a null label, date or invoice
            // fails.
            schema.create(realmBlackList)
                .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("userId", String::class.java, FieldAttribute.REQUIRED)
                .addField("reportedMsisdn", String::class.java, FieldAttribute.REQUIRED)
                .addField("label", String::class.java, FieldAttribute.REQUIRED)
                .addField("date", String::class.java, FieldAttribute.REQUIRED)
                .addField("invoice", String::class.java, FieldAttribute.REQUIRED)
        }
    }

    // Función que permite validar RealmBlackListNumberInfo
    private fun validateOrCreateRealmBlackListNumberInfo(schema: RealmSchema) {
        // Nombre de la tabla
        val realmBlackListNumber : String = "RealmBlackListNumberInfo"

        // Mensaje de registro
        Log.i(Constants.LOG_MIGRATION_DB, "Validando: " + realmBlackListNumber)
        Crashlytics.setString(Constants.LOG_MIGRATION_DB, "Validando: " + realmBlackListNumber)

        // Valida si existe la tabla para poder activar el "!isValid" en caso de
        // que falte alguna columna
        var isValid = false
        val realmBlackListNumberSchema : RealmObjectSchema? = schema.get(realmBlackListNumber)
        if (realmBlackListNumberSchema != null) {
            Log.i(Constants.LOG_MIGRATION_DB, realmBlackListNumber + " existe")
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, realmBlackListNumber + " existe")
            // Only two fields are checked; a table holding id and reportedMsisdn passes even with
            // more fields.
            isValid = realmBlackListNumberSchema.hasField("id") &&
                    realmBlackListNumberSchema.hasField("reportedMsisdn")
        }

        // Si existe y es invalida, elimina la tabla
        if (realmBlackListNumberSchema != null && !isValid) {
            Log.i(Constants.LOG_MIGRATION_DB, realmBlackListNumber + " no es válido")
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, realmBlackListNumber + " no es válido")
            schema.remove(realmBlackListNumber)
        }

        // Si no es válida, crea la tabla con sus campos
        if (!isValid) {
            Log.i(Constants.LOG_MIGRATION_DB, "Creando " + realmBlackListNumber)
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, "Creando " + realmBlackListNumber)
            // Keyed by id, so the same reportedMsisdn may appear in more than one row.
            schema.create(realmBlackListNumber)
                .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("reportedMsisdn", String::class.java, FieldAttribute.REQUIRED)
        }
    }

    // Función que permite validar RealmFaqCatalogInfo
    private fun validateOrCreateRealmFaqCatalogInfo(schema: RealmSchema) {
        // Nombre de la tabla
        val realmFaqCatalog = "RealmFaqCatalogInfo"

        // Mensaje de registro
        Log.i(Constants.LOG_MIGRATION_DB, "Validando: " + realmFaqCatalog)
        Crashlytics.setString(Constants.LOG_MIGRATION_DB, "Validando: " + realmFaqCatalog)

        // Valida si existe la tabla para poder activar el "!isValid" en caso de
        // que falte alguna columna
        var isValid = false
        val realmFaqCatalogSchema : RealmObjectSchema? = schema.get(realmFaqCatalog)
        if (realmFaqCatalogSchema != null) {
            Log.i(Constants.LOG_MIGRATION_DB, realmFaqCatalog + " existe")
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, realmFaqCatalog + " existe")
            // A missing question or answer field alone is enough to drop the whole table.
            isValid = realmFaqCatalogSchema.hasField("id") &&
                    realmFaqCatalogSchema.hasField("idItem") &&
                    realmFaqCatalogSchema.hasField("question") &&
                    realmFaqCatalogSchema.hasField("answer")
        }

        // Si existe y es invalida, elimina la tabla
        if (realmFaqCatalogSchema != null && !isValid) {
            Log.i(Constants.LOG_MIGRATION_DB, realmFaqCatalog + " no es válido")
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, realmFaqCatalog + " no es válido")
            schema.remove(realmFaqCatalog)
        }

        // Si no es válida, crea la tabla con sus campos
        if (!isValid) {
            Log.i(Constants.LOG_MIGRATION_DB, "Creando " + realmFaqCatalog)
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, "Creando " + realmFaqCatalog)
            schema.create(realmFaqCatalog)
                .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("idItem", Int::class.java, FieldAttribute.REQUIRED)
                .addField("question", String::class.java, FieldAttribute.REQUIRED)
                .addField("answer", String::class.java, FieldAttribute.REQUIRED)
        }
    }

    // Función que permite validar RealmIncidenceCatalogInfo
    private fun validateOrCreateRealmIncidenceCatalogInfo(schema: RealmSchema) {
        // Nombre de la tabla
        val realmIncidenceCatalog : String = "RealmIncidenceCatalogInfo"

        // Mensaje de registro
        Log.i(Constants.LOG_MIGRATION_DB, "Validando: " + realmIncidenceCatalog)
        Crashlytics.setString(Constants.LOG_MIGRATION_DB, "Validando: " + realmIncidenceCatalog)

        // Valida si existe la tabla para poder activar el "!isValid" en caso de
        // que falte alguna columna
        var isValid = false
        val realmIncidenceCatalogSchema : RealmObjectSchema? = schema.get(realmIncidenceCatalog)
        if (realmIncidenceCatalogSchema != null) {
            Log.i(Constants.LOG_MIGRATION_DB, realmIncidenceCatalog + " existe")
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, realmIncidenceCatalog + " existe")
            // Same three field names as RealmStateCatalogInfo, but each table is validated on its
            // own by name.
            isValid = realmIncidenceCatalogSchema.hasField("id") &&
                    realmIncidenceCatalogSchema.hasField("idItem") &&
                    realmIncidenceCatalogSchema.hasField("name")
        }

        // Si existe y es invalida, elimina la tabla
        if (realmIncidenceCatalogSchema != null && !isValid) {
            Log.i(Constants.LOG_MIGRATION_DB, realmIncidenceCatalog + " no es válido")
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, realmIncidenceCatalog + " no es válido")
            schema.remove(realmIncidenceCatalog)
        }

        // Si no es válida, crea la tabla con sus campos
        if (!isValid) {
            Log.i(Constants.LOG_MIGRATION_DB, "Creando " + realmIncidenceCatalog)
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, "Creando " + realmIncidenceCatalog)
            schema.create(realmIncidenceCatalog)
                .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("idItem", Int::class.java, FieldAttribute.REQUIRED)
                .addField("name", String::class.java, FieldAttribute.REQUIRED)
        }
    }

    // Función que permite validar RealmReportNumberInfo
    private fun validateOrCreateRealmReportNumberInfo(realm: DynamicRealm, schema: RealmSchema) {
        // Nombre de la tabla
        val realmReportNumber : String = "RealmReportNumberInfo"

        // Mensaje de registro
        Log.i(Constants.LOG_MIGRATION_DB, "Validando: " + realmReportNumber)
        Crashlytics.setString(Constants.LOG_MIGRATION_DB, "Validando: " + realmReportNumber)

        // Valida si existe la tabla para poder activar el "!isValid" en caso de
        // que falte alguna columna
        var isValid = false
        val realmReportNumberSchema : RealmObjectSchema? = schema.get(realmReportNumber)
        if (realmReportNumberSchema != null) {
            Log.i(Constants.LOG_MIGRATION_DB, realmReportNumber + " existe")
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, realmReportNumber + " existe")
            // Unlike the other tables, a valid table here is changed: its rows are kept and its
            // primary key moves to reportedMsisdn below.
            isValid = realmReportNumberSchema.hasField("reportedMsisdn") &&
                    realmReportNumberSchema.hasField("id") &&
                    realmReportNumberSchema.hasField("userId") &&
                    realmReportNumberSchema.hasField("label") &&
                    realmReportNumberSchema.hasField("date") &&
                    realmReportNumberSchema.hasField("invoice")

            // Si ya existe y es valida, actualiza la primary key
            if(isValid) {
                Log.i(Constants.LOG_MIGRATION_DB, realmReportNumber + " cambio de primary key")
                Crashlytics.setString(Constants.LOG_MIGRATION_DB, realmReportNumber + " cambio de primary key")

                // The old key is removed before the new one is added, because a class holds only
                // one primary key. The new key needs distinct reportedMsisdn values, so a number
                // stored more than once under the old key keeps only its first row. This runs on
                // every migration from below 8, even if reportedMsisdn is already the key.
                val reportedMsisdns = HashSet<String>()
                realm.where(realmReportNumber).findAll()
                    .filter { !reportedMsisdns.add(it.getString("reportedMsisdn")) }
                    .forEach { it.deleteFromRealm() }
                realmReportNumberSchema.removePrimaryKey()
                    .addPrimaryKey("reportedMsisdn")
            }
        }

        // Si existe y es invalida, elimina la tabla
        if (realmReportNumberSchema != null && !isValid) {
            Log.i(Constants.LOG_MIGRATION_DB, realmReportNumber + " no es válido")
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, realmReportNumber + " no es válido")
            // Reached only for a table with a missing field; a valid table was re-keyed instead.
            schema.remove(realmReportNumber)
        }

        // Si no es válida, crea la tabla con sus campos
        if (!isValid) {
            Log.i(Constants.LOG_MIGRATION_DB, "Creando " + realmReportNumber)
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, "Creando " + realmReportNumber)
            // Here reportedMsisdn is the primary key and id is a plain required field, so there is
            // at most one row per reported number.
            schema.create(realmReportNumber)
                .addField("reportedMsisdn", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("id", String::class.java, FieldAttribute.REQUIRED)
                .addField("userId", String::class.java, FieldAttribute.REQUIRED)
                .addField("label", String::class.java, FieldAttribute.REQUIRED)
                .addField("date", String::class.java, FieldAttribute.REQUIRED)
                .addField("invoice", String::class.java, FieldAttribute.REQUIRED)
        }
    }

    // Función que permite validar RealmStateCatalogInfo
    private fun validateOrCreateRealmStateCatalogInfo(schema: RealmSchema) {
        // Nombre de la tabla
        val realmStateCatalog : String = "RealmStateCatalogInfo"

        // Mensaje de registro
        Log.i(Constants.LOG_MIGRATION_DB, "Validando: " + realmStateCatalog)
        Crashlytics.setString(Constants.LOG_MIGRATION_DB, "Validando: " + realmStateCatalog)

        // Valida si existe la tabla para poder activar el "!isValid" en caso de
        // que falte alguna columna
        var isValid = false
        val realmStateCatalogSchema : RealmObjectSchema? = schema.get(realmStateCatalog)
        if (realmStateCatalogSchema != null) {
            Log.i(Constants.LOG_MIGRATION_DB, realmStateCatalog + " existe")
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, realmStateCatalog + " existe")
            isValid = realmStateCatalogSchema.hasField("id") &&
                    realmStateCatalogSchema.hasField("idItem") &&
                    realmStateCatalogSchema.hasField("name")
        }

        // Si existe y es invalida, elimina la tabla
        if (realmStateCatalogSchema != null && !isValid) {
            Log.i(Constants.LOG_MIGRATION_DB, realmStateCatalog + " no es válido")
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, realmStateCatalog + " no es válido")
            schema.remove(realmStateCatalog)
        }

        // Si no es válida, crea la tabla con sus campos
        if (!isValid) {
            Log.i(Constants.LOG_MIGRATION_DB, "Creando " + realmStateCatalog)
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, "Creando " + realmStateCatalog)
            schema.create(realmStateCatalog)
                .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("idItem", Int::class.java, FieldAttribute.REQUIRED)
                .addField("name", String::class.java, FieldAttribute.REQUIRED)
        }
    }

    // Función que permite validar RealmStatusAlert
    private fun validateOrCreateRealmStatusAlert(schema: RealmSchema) {
        // Nombre de la tabla
        val realmStatusAlert : String = "RealmStatusAlert"

        // Mensaje de registro
        Log.i(Constants.LOG_MIGRATION_DB, "Validando: " + realmStatusAlert)
        Crashlytics.setString(Constants.LOG_MIGRATION_DB, "Validando: " + realmStatusAlert)

        // Valida si existe la tabla para poder activar el "!isValid" en caso de
        // que falte alguna columna
        var isValid = false
        val realmStatusAlertSchema : RealmObjectSchema? = schema.get(realmStatusAlert)
        if (realmStatusAlertSchema != null) {
            Log.i(Constants.LOG_MIGRATION_DB, realmStatusAlert + " existe")
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, realmStatusAlert + " existe")
            // visible is created as a non-null Boolean, so an existing table with a nullable
            // visible field still passes this check.
            isValid = realmStatusAlertSchema.hasField("reportedMsisdn") &&
                    realmStatusAlertSchema.hasField("visible")
        }

        // Si existe y es invalida, elimina la tabla
        if (realmStatusAlertSchema != null && !isValid) {
            Log.i(Constants.LOG_MIGRATION_DB, realmStatusAlert + " no es válido")
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, realmStatusAlert + " no es válido")
            schema.remove(realmStatusAlert)
        }

        // Si no es válida, crea la tabla con sus campos
        if (!isValid) {
            Log.i(Constants.LOG_MIGRATION_DB, "Creando " + realmStatusAlert)
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, "Creando " + realmStatusAlert)
            // Keyed by reportedMsisdn, so a number has at most one stored visibility flag.
            schema.create(realmStatusAlert)
                .addField("reportedMsisdn", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("visible", Boolean::class.java, FieldAttribute.REQUIRED)
        }
    }

    // Función que permite validar RealmUserProfileInfo
    private fun validateOrCreateRealmUserProfileInfo(schema: RealmSchema) {
        // Nombre de la tabla
        val realmUserProfile : String = "RealmUserProfileInfo"

        // Mensaje de registro
        Log.i(Constants.LOG_MIGRATION_DB, "Validando: " + realmUserProfile)
        Crashlytics.setString(Constants.LOG_MIGRATION_DB, "Validando: " + realmUserProfile)

        // Valida si existe la tabla para poder activar el "!isValid" en caso de
        // que falte alguna columna
        var isValid = false
        val realmUserProfileSchema : RealmObjectSchema? = schema.get(realmUserProfile)
        if (realmUserProfileSchema != null) {
            Log.i(Constants.LOG_MIGRATION_DB, realmUserProfile + " existe")
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, realmUserProfile + " existe")
            // state, gender and age are Int fields; email is the only String besides the key.
            isValid = realmUserProfileSchema.hasField("id") &&
                    realmUserProfileSchema.hasField("state") &&
                    realmUserProfileSchema.hasField("gender") &&
                    realmUserProfileSchema.hasField("age") &&
                    realmUserProfileSchema.hasField("email")
        }

        // Si existe y es invalida, elimina la tabla
        if (realmUserProfileSchema != null && !isValid) {
            Log.i(Constants.LOG_MIGRATION_DB, realmUserProfile + " no es válido")
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, realmUserProfile + " no es válido")
            // Dropping this table removes the stored profile rows, and the new table starts empty.
            schema.remove(realmUserProfile)
        }

        // Si no es válida, crea la tabla con sus campos
        if (!isValid) {
            Log.i(Constants.LOG_MIGRATION_DB, "Creando " + realmUserProfile)
            Crashlytics.setString(Constants.LOG_MIGRATION_DB, "Creando " + realmUserProfile)
            schema.create(realmUserProfile)
                .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("state", Int::class.java, FieldAttribute.REQUIRED)
                .addField("gender", Int::class.java, FieldAttribute.REQUIRED)
                .addField("age", Int::class.java, FieldAttribute.REQUIRED)
                .addField("email", String::class.java, FieldAttribute.REQUIRED)
        }
    }

    // Propiedades comunes
    override fun hashCode(): Int {
        // A constant hash agrees with equals, which treats every DBMigration as equal.
        return 37
    }

    /**
     * Realm compares configurations, including their migration, when one file is opened more than
     * once. Treating all instances as equal keeps configurations built with separate DBMigration
     * objects from being seen as different.
     */
    override fun equals(other: Any?): Boolean {
        return other is DBMigration
    }
}
