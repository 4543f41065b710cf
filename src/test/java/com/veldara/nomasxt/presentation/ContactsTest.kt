/*
 * Drives the contacts tab and the contact detail screen against PhoneContacts, a provider that
 * @Before registers under the contacts authority before any screen opens, so every contacts query
 * the app makes lands in its fixed list of two people. The first test lists and filters them
 * through the search box. reportChosen walks one report from start to end: the list row opens the
 * detail, a number row is chosen, the report is confirmed and acknowledged, and the test waits for
 * the extend-report dialog. The second test then taps each of that dialog's three buttons, and
 * ends with a contact that has no numbers.
 */
package com.veldara.nomasxt.presentation

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.AUTHORITY
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.veldara.nomasxt.BackendRule
import com.veldara.nomasxt.R
import com.veldara.nomasxt.presentation.models.ContactResponseUI
import com.veldara.nomasxt.presentation.views.contactdetailreport.ContactDetailReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The phone's contacts provider, answering the two queries the app makes. */
class PhoneContacts : ContentProvider() {
    /**
     * Each person is id, display name and numbers. The id is what the phone-number query matches.
     * Ana has four numbers, so reportChosen can report a different one for each row from 0 to 3.
     */
    private val people = listOf(
        Triple("1", "Ana López", listOf("55 1111 2222", "55 3333 4444", "55 5555 6666", "55 7777 8888")),
        Triple("2", "Bruno Díaz", listOf("(33) 1234-5678")))

    /**
     * A query on Contacts.CONTENT_URI returns every person, each with HAS_PHONE_NUMBER "1". Any
     * other URI is answered as a phone query: the first selection argument must equal the id of
     * exactly one person, because single throws otherwise, and that person's numbers come back in
     * list order.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        if (uri == Contacts.CONTENT_URI) MatrixCursor(arrayOf(Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER))
            .apply { people.forEach { addRow(arrayOf(it.first, it.second, "1")) } }
        else MatrixCursor(arrayOf(Phone.NUMBER)).apply { people.single { it.first == args!![0] }.third.forEach { addRow(arrayOf(it)) } }

    /**
     * Only queries matter here: creation reports success, and the write methods below store
     * nothing, returning null or 0 rows.
     */
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class ContactsTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun phoneWithContacts() {
        // Building the provider with ContactsContract.AUTHORITY makes the app's contacts queries
        // resolve to PhoneContacts instead of an empty result.
        Robolectric.buildContentProvider(PhoneContacts::class.java).create(ProviderInfo().apply { authority = AUTHORITY })
        // With READ_CONTACTS already granted, the tab reads contacts without asking the user
        // first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    private fun contactsTab() = openTab(R.id.navigation_contacts)

    @Test
    fun contactsFromThePhoneAreListedAndFilteredBySearch() {
        val main = contactsTab()
        val list = main.findViewById<RecyclerView>(R.id.contacts_list_rv)
        // The list fills only after the provider has been queried, so the test waits until both
        // people are shown.
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Ana López", "Bruno Díaz"), list.texts(R.id.contact_name_tv))

        // "brU" keeps only "Bruno Díaz", which shows that the search ignores case.
        main.findViewById<SearchView>(R.id.sv_contacts).setQuery("brU", false)
        assertEquals(listOf("Bruno Díaz"), list.texts(R.id.contact_name_tv))
        // Clearing the query brings both people back.
        main.findViewById<SearchView>(R.id.sv_contacts).setQuery("", false)
        assertEquals(2, list.adapter!!.itemCount)
    }

    /** Opens the contact's detail from the contacts tab, reports its number at row and answers the report's message. */
    private fun reportChosen(row: Int): Pair<ContactDetailReportActivity, AlertDialog> {
        val main = contactsTab()
        val list = main.findViewById<RecyclerView>(R.id.contacts_list_rv)
        waitUntil { list.adapter!!.itemCount == 2 }
        // Row 0 is Ana López, the person with four numbers.
        list.row(0).performClick()
        val detail = nextActivity(main) as ContactDetailReportActivity
        assertEquals("Ana López", detail.findViewById<TextView>(R.id.tv_contact_name).text.toString())
        detail.findViewById<RecyclerView>(R.id.rv_phone_list).row(row).performClick()
        detail.findViewById<TextView>(R.id.tv_report_number).performClick()
        // The number at the same index as the tapped row, in the order that the provider returns
        // them.
        val chosen = listOf("55 1111 2222", "55 3333 4444", "55 5555 6666", "55 7777 8888")[row]
        // The confirm dialog quotes the chosen number through confirm_report_number_text.
        answerDialog(app.getString(R.string.confirm_report_number_text, chosen))
        answerDialog(text(R.string.alert_report_ok))
        // The extend-report dialog appears only after the report is done, so the test waits for
        // its message.
        waitUntil { dialogMessage == text(R.string.extend_report_dialog_message) }
        // The report is stored in international form. For row 1, "55 3333 4444" gives substring(0,
        // 2) = "55" and substring(3) = "3333 4444", so the stored number is "+52 (55) 3333 4444".
        assertTrue(localData.getLocalReports().blockingGet().any { it.reportedMsisdn == "+52 (${chosen.substring(0, 2)}) ${chosen.substring(3)}" })
        // Returns the detail screen together with the dialog now showing the extend-report
        // message, whose buttons the caller taps.
        return detail to dialog!!
    }

    @Test
    fun aContactsChosenNumberIsReportedThenCallWhatsAppOrClose() {
        // A registered user is set up before any report is made.
        registerUser()
        // Each block reports a different row, so every report is of a number not yet stored.
        reportChosen(1).let { (detail, options) ->
            options.tap(AlertDialog.BUTTON_NEGATIVE)
            answerDialog(text(R.string.install_whatsapp_message))
            assertTrue(detail.isFinishing)
        }
        // Without the permission, the call waits for the user to allow it.
        reportChosen(2).let { (detail, options) ->
            options.tap(AlertDialog.BUTTON_POSITIVE)
            // The call has not started yet, so the screen stays open until the permission is
            // given.
            assertFalse(detail.isFinishing)
            allowRequestedPermissions(detail)
            assertEquals(Intent.ACTION_CALL, shadowOf(detail).nextStartedActivity.action)
            assertTrue(detail.isFinishing)
        }
        // The call permission was allowed in the block above, so this call starts at once and the
        // screen finishes.
        reportChosen(3).let { (detail, options) ->
            options.tap(AlertDialog.BUTTON_POSITIVE)
            assertEquals(Intent.ACTION_CALL, shadowOf(detail).nextStartedActivity.action)
            assertTrue(detail.isFinishing)
        }
        // The neutral button only closes the detail screen.
        reportChosen(0).let { (detail, options) ->
            options.tap(AlertDialog.BUTTON_NEUTRAL)
            assertTrue(detail.isFinishing)
        }
        // A contact whose numbers are gone has nothing to report.
        val noNumbers = open(Intent(app, ContactDetailReportActivity::class.java)
            .putExtra(ContactDetailReportActivity.EXTRA_CONTACT_DATA, ContactResponseUI("3", "Carla Ruiz")))
        // Carla's id "3" has no numbers in PhoneContacts, so tapping report leaves the screen
        // open.
        noNumbers.findViewById<TextView>(R.id.tv_report_number).performClick()
        assertFalse(noNumbers.isFinishing)
    }
}
