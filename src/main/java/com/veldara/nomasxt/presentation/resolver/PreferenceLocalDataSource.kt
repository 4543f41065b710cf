/*
 * Persists a few app settings in a private SharedPreferences file: the database version, whether
 * to show the registry view, and the user id. Reads return the stored value or a fixed default at
 * once. Each setter returns a Completable whose write runs only when it is subscribed.
 */
package com.veldara.nomasxt.presentation.resolver

import android.content.Context
import android.content.SharedPreferences
import com.veldara.nomasxt.data.local.PreferenceDataSource
import com.veldara.nomasxt.presentation.general.Constants
import io.reactivex.Completable

class PreferenceLocalDataSource(context: Context) : PreferenceDataSource {
    private val PREF_NAME = "nomasxt_pref"
    private var PRIVATE_MODE = Context.MODE_PRIVATE
    private val DB_VERSION = "DB_VERSION"
    private val SHOW_REGISTRY_VIEW = "SHOW_REGISTRY_VIEW"
    private val USER_ID = "USER_ID"

    /**
     * Only this app can read the file.
     */
    private var sharedPref: SharedPreferences? = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)

    /**
     * apply() updates the in-memory preferences immediately and writes to disk in the background,
     * so a read right after completion already sees the new value.
     */
    override fun saveDBVersion(dbVersion: Int): Completable {
        return Completable.create {
            sharedPref?.let { sharedPref ->
                val editor = sharedPref.edit()
                editor.putInt(DB_VERSION, dbVersion)
                editor.apply()

                it.onComplete()
            }
        }
    }

    override fun getLocalDBVersion(): Int {
        // Yields 0 when no version has been saved yet.
        return sharedPref?.getInt(DB_VERSION, 0) ?: 0
    }

    override fun showRegistryView(): Boolean {
        // Defaults to true, so the registry view shows until a false status is stored.
        return sharedPref?.getBoolean(SHOW_REGISTRY_VIEW, true)?: true
    }

    override fun setRegistryViewStatus(status: Boolean): Completable {
        return Completable.create {
            sharedPref?.let { sharedPref ->
                val editor = sharedPref.edit()
                editor.putBoolean(SHOW_REGISTRY_VIEW, status)
                editor.apply()

                it.onComplete()
            }
        }
    }

    override fun getUserId(): String {
        // Falls back to Constants.USER_ID_DEFAULT when no id has been stored.
        return sharedPref?.let { it.getString(USER_ID, Constants.USER_ID_DEFAULT)!! } ?: Constants.USER_ID_DEFAULT
    }

    override fun setUserId(userId: String): Completable {
        return Completable.create {
            sharedPref?.let { sharedPref ->
                val editor = sharedPref.edit()
                editor.putString(USER_ID, userId)
                editor.apply()

                it.onComplete()
            }
        }
    }
}
