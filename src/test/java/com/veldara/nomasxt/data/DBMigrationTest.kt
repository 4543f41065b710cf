/*
 * Builds a Realm file with an older schema through the dynamic API, then migrates it with a
 * schema-version-8 configuration and DBMigration. The test checks that the file now reports
 * version 8, that every model class exists, that the profile has gained an age field, and that
 * reports with the same number collapse to one. A second migrateRealm call on the migrated file
 * must leave a hand-changed schema untouched.
 */
package com.veldara.nomasxt.data

import com.veldara.nomasxt.presentation.factory.DBMigration
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DBMigrationTest {

    @Test
    fun migratesAnOlderFileToVersion8Once() {
        // As SplashPresenter.checkDBVersion opens the file: first without a version, then at 8.
        val older = DynamicRealm.getInstance(RealmConfiguration.Builder().build())
        older.schema.create("RealmUserProfileInfo").addField("id", String::class.java).addField("email", String::class.java)
        // Under the old id key, the same number could be reported twice.
        val reports = older.schema.create("RealmReportNumberInfo").addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
        listOf("reportedMsisdn", "userId", "label", "date", "invoice").forEach { reports.addField(it, String::class.java) }
        // Two rows with different ids share one number. After migration only the row with id "1"
        // must remain.
        older.createObject("RealmReportNumberInfo", "1").setString("reportedMsisdn", "5512345678")
        older.createObject("RealmReportNumberInfo", "2").setString("reportedMsisdn", "5512345678")
        older.close()
        // The target version 8 is compared with the file's own version. That comparison is why the
        // second migrateRealm call below changes nothing.
        val configuration = RealmConfiguration.Builder().schemaVersion(8L).migration(DBMigration()).build()

        Realm.migrateRealm(configuration)

        val migrated = DynamicRealm.getInstance(configuration)
        assertEquals(8L, migrated.version)
        listOf("RealmAgeCatalogInfo", "RealmBlackListInfo", "RealmBlackListNumberInfo", "RealmFaqCatalogInfo",
            "RealmIncidenceCatalogInfo", "RealmReportNumberInfo", "RealmStateCatalogInfo", "RealmStatusAlert",
            "RealmUserProfileInfo").forEach { assertNotNull(it, migrated.schema.get(it)) }
        assertTrue(migrated.schema.get("RealmUserProfileInfo")!!.hasField("age"))
        assertEquals(listOf("1"), migrated.where("RealmReportNumberInfo").findAll().map { it.getString("id") })

        // At version 8 nothing is migrated again: a class that lacks a field stays as it is.
        migrated.schema.remove("RealmFaqCatalogInfo")
        migrated.schema.create("RealmFaqCatalogInfo").addField("id", String::class.java)
        Realm.migrateRealm(configuration)
        // The question field is still missing, which shows the migration did not run a second
        // time.
        assertFalse(migrated.schema.get("RealmFaqCatalogInfo")!!.hasField("question"))
    }
}
