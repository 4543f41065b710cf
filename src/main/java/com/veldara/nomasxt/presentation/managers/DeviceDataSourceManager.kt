/*
 * Reads the device's contacts through the ContentResolver for the DeviceDataManager interface.
 * getContacts queries all contacts sorted by display name. For each contact flagged as having a
 * phone number, it runs a second query to collect that contact's numbers. getPhotoUri first checks
 * that the contact has a photo data row, and only then builds the contact's photo directory URI.
 * Each method opens and closes its own cursors, and no state is kept between calls.
 */
package com.veldara.nomasxt.presentation.managers

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import com.veldara.nomasxt.data.local.DeviceDataManager
import com.veldara.nomasxt.domain.models.response.ContactResponse
import com.veldara.nomasxt.presentation.general.Constants
import io.reactivex.Single

class DeviceDataSourceManager(private val contentResolver: ContentResolver) : DeviceDataManager {

    /**
     * Single.fromCallable defers both queries until subscription and runs them on the subscriber's
     * scheduler. Any exception thrown while querying or parsing reaches the error callback rather
     * than the caller.
     */
    override fun getContacts(): Single<List<ContactResponse>> = Single.fromCallable {
        val contacts = mutableListOf<ContactResponse>()

        val cursor = contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                null,
                null,
                null,
                ContactsContract.Contacts.DISPLAY_NAME)

        // A null cursor or an empty result skips the loop, so the Single emits an empty list.
        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()) {

                val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                // A null display name becomes "_", so every ContactResponse gets a non-null name.
                val name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)) ?: "_"

                // Contacts whose HAS_PHONE_NUMBER value is 0 are skipped, so only contacts flagged
                // as having a number are returned.
                if (cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)).toInt() > 0) {

                    // Runs a second query per contact, filtered by CONTACT_ID; a contact with
                    // three phone rows yields a list of three strings. A null cursor leaves msisdn
                    // null, and that contact is dropped.
                    val msisdn = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(id),
                            null)?.let { phone ->

                        val msisdn = arrayListOf<String>()
                        while (phone.moveToNext()) {
                            msisdn.add(phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))
                        }
                        phone.close()
                        msisdn
                    }

                    if (msisdn != null) {
                        contacts.add(ContactResponse(id, name, msisdn))
                    }

                }
            }
        }
        // Closed after the loop, whether or not any rows were read.
        cursor?.close()

        contacts
    }

    override fun getPhotoUri(id: String): Uri? {
        contentResolver.query(ContactsContract.Data.CONTENT_URI,
                null,
                ContactsContract.Data.CONTACT_ID + "=? AND "
                        + ContactsContract.Data.MIMETYPE + "=?",
                arrayOf(id, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE),
                null)?.let {
            // A contact with no photo row has no photo.
            if (!it.moveToFirst()) {
                it.close()
                return null
            }
            // Builds the URI from the contact id, not from the Data row, so id must parse as a
            // Long. For example, id "42" gives the contact URI ending in /42 with the photo
            // directory appended.
            val contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id.toLong())
            it.close()
            return Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)
        }
        // Reached only when the query returns a null cursor.
        return null
    }

    // Deletes the device contacts stored under the extortion warning name
    private fun cleanLocalRegistry() {
        contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                null,
                ContactsContract.Contacts.DISPLAY_NAME + " = ?", arrayOf(Constants.CONTACT_NAME),
                null
        )?.apply {
            while (moveToNext()) {
                try {
                    // Deletes each match through its lookup URI. A failure on one row is printed
                    // and the loop continues with the next row.
                    val lookupKey = getString(getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY))
                    val uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupKey)
                    contentResolver.delete(uri, null, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            close()
        }
    }
}
