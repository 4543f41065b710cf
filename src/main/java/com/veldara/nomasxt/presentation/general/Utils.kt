/*
 * Phone-number formatting and call control. formatPhone keeps the last ten digits and groups them
 * as "(AA) BBBB CCCC"; formatCleanNumber only strips separators. endCall and acceptCall try to
 * hang up or answer the current call and swallow their failures.
 */
package com.veldara.nomasxt.presentation.general

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telecom.TelecomManager
import androidx.core.content.ContextCompat
import com.android.internal.telephony.ITelephony
import java.io.DataOutputStream
import java.io.IOException
import java.text.DecimalFormat

class Utils {

    fun formatPhoneWithPrefix(phone: String): String {
        // formatPhone starts its result with a space, so "5512345678" gives "+52 (55) 1234 5678".
        return Constants.PREFIX_NUMBER + formatPhone(phone)
    }

    fun formatPhone(phone: String): String {

        var localPhone = phone
        // Empty input is returned unchanged.
        if (localPhone.length == 0) return localPhone
        localPhone = localPhone.replace("[^0-9]".toRegex(), "")
        // Keeps the last ten digits: "+52 55 1234 5678" becomes 525512345678, then 5512345678.
        if (localPhone.length > 10) {
            localPhone = localPhone.substring(localPhone.length - 10, localPhone.length)
        }

        // Input with no digits, such as "abc", leaves an empty string, which is returned.
        if (localPhone.length > 0) {
            // Grouping by four from the right gives "55,1234,5678" for 5512345678. Both comma and
            // dot become spaces, whichever separator the locale uses. parseLong drops leading
            // zeros, so "0123" ends up as " (12) 3".
            val formatter = DecimalFormat("######,####")
            var phoneFormatted = "("
            phoneFormatted += formatter.format(java.lang.Long.parseLong(localPhone)).replace(",", " ").replace(".", " ")
            // "(55 1234 5678" gets ") " after "(55", and the doubled space is then collapsed,
            // giving " (55) 1234 5678". A single digit such as "7" takes the else branch and gives
            // " (7) ".
            if (phoneFormatted.length > 2) {
                phoneFormatted = StringBuilder(phoneFormatted).insert(3, ") ").toString()
            } else {
                phoneFormatted = StringBuilder(phoneFormatted).insert(2, ") ").toString()
            }
            phoneFormatted = " $phoneFormatted"
            phoneFormatted = phoneFormatted.replace("  ", " ")
            localPhone = phoneFormatted
        }

        return localPhone
    }

    /**
     * Only spaces, parentheses and hyphens are removed before keeping the last ten characters.
     * "+52 (55) 1234-5678" becomes "+525512345678", then "5512345678".
     */
    fun formatCleanNumber(number: String): String {
        var cleanedNumber = number.replace(" ", "").replace("(", "").replace(")", "").replace("-", "")
        if (cleanedNumber.length > 10) {
            cleanedNumber = cleanedNumber.substring(cleanedNumber.length - 10)
        }
        return cleanedNumber
    }

    /**
     * Returns silently without CALL_PHONE. Any exception in either path is printed and swallowed,
     * so callers get no result.
     */
    @SuppressLint("MissingPermission")
    fun endCall(context: Context) {
        try {
            if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                return
            }
            // From Android P the public TelecomManager call is used. Earlier versions reach the
            // internal ITelephony through its hidden getITelephony method by reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                telecomManager.endCall()
            } else {
                //TODO analice si funciona para Android 5, 6 y 7
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE)
                val getITelephony = telephonyManager!!.javaClass.getDeclaredMethod("getITelephony")
                getITelephony.isAccessible = true

                val telephonyService = getITelephony.invoke(telephonyManager) as ITelephony
                telephonyService.endCall()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Writes a service command and exit to an su shell, then blocks until the shell ends. This
     * only works where su exists, and the context is unused.
     */
    fun acceptCall(context: Context){
        try {
            val process = Runtime.getRuntime().exec("su")
            val os = DataOutputStream(process.outputStream)
            os.writeBytes("service call phone 5\n")
            os.flush()
            os.writeBytes("exit\n")
            os.flush()
            process.waitFor()
        } catch (e: IOException) {
            //Some problem occurred (maybe phone is not rooted)
        } catch (e: InterruptedException) {
            //Some problem occurred (command interrupted)
            //Instruction if the command is aborted
            Thread.currentThread().interrupt()
        }
    }

}
