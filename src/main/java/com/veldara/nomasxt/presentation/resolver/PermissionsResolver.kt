/*
 * Checks and requests the phone and contacts runtime permissions the app depends on. The
 * no-argument check scans the fixed list, asks the system for only the ones not yet granted, and
 * reports whether all of them were already granted. The one-argument check queries a single
 * permission and never prompts.
 */
package com.veldara.nomasxt.presentation.resolver

import android.Manifest.permission.ANSWER_PHONE_CALLS
import android.Manifest.permission.CALL_PHONE
import android.Manifest.permission.READ_CALL_LOG
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_CONTACTS
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

class PermissionsResolver(private val context: Context) {

    private var permissions: Array<String> = arrayOf(
        READ_CONTACTS,
        READ_PHONE_STATE,
        CALL_PHONE,
        READ_CALL_LOG,
        WRITE_CONTACTS,
        ANSWER_PHONE_CALLS
    )

    /**
     * Returns true only when all six are granted; otherwise it starts the request for the missing
     * ones and returns false before the user answers. For example, with READ_CONTACTS and
     * CALL_PHONE denied, a two-element array is requested. The context must be an Activity
     * whenever any permission is missing, or the cast throws ClassCastException.
     */
    fun checkSelfPermission(): Boolean {
        val permissionsToRequest = ArrayList<String>()

        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsToRequest.add(permission)
            }
        }

        if (permissionsToRequest.isNotEmpty()) {
            val permissions = Array(permissionsToRequest.size) {
                permissionsToRequest[it]
            }

            ActivityCompat.requestPermissions(
                context as Activity, permissions, REQUEST_CODE
            )

            return false
        }

        return true
    }

    fun checkSelfPermission(permission: String): Boolean {
        return ActivityCompat.checkSelfPermission(
            context, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        // Request code for the permission dialog
        private const val REQUEST_CODE = 1
    }
}
