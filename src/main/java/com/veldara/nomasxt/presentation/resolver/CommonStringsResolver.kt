/*
 * Supplies the domain layer's StringsResolver with Android string resources and app and device
 * details read through the given Context. Most methods look up a resource by id, and those taking
 * cad pass it as the format argument. The version methods read the PackageManager entry for this
 * app's own package, and the OS version comes from Build.
 */
package com.veldara.nomasxt.presentation.resolver

import android.content.Context
import android.os.Build
import com.veldara.nomasxt.R
import com.veldara.nomasxt.domain.resolver.StringsResolver

class CommonStringsResolver(private val context: Context) : StringsResolver {
    override fun getHelpSuccessResponse(cad: String): String {
        return context.resources.getString(R.string.help_response_success, cad)
    }

    override fun getInvalidNumberErrorTitleString(): String {
        return context.resources.getString(R.string.invalid_number_error_message)
    }

    override fun getDuplicateNumberErrorMessageString(): String {
        return context.resources.getString(R.string.duplicate_number_error_message)
    }

    override fun getDuplicateNumberErrorTitleString(): String {
        return context.resources.getString(R.string.duplicate_number_error_title)
    }

    override fun getGenericErrorTitleString(): String {
        return context.resources.getString(R.string.generic_error_title)
    }

    override fun getReportNumberErrorMessageString(): String {
        return context.resources.getString(R.string.report_number_error_message)
    }

    override fun getTimeOutExceededString(): String {
        return context.resources.getString(R.string.exception_timeout)
    }

    override fun getUnknownExceptionString(): String {
        return context.resources.getString(R.string.exception_unknown)
    }

    override fun getOs(): String {
        return context.resources.getString(R.string.app_info_param_os)
    }

    /**
     * Returns the platform API level as decimal text, for example "28" on a device running API 28.
     */
    override fun getVersionOs(): String {
        return Build.VERSION.SDK_INT.toString()
    }

    override fun getVersionName(): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }

    /**
     * From API 28 (P), PackageInfo exposes a Long version code, which is truncated to Int here;
     * below that, the Int versionCode field is read directly. The catch rethrows the same
     * Throwable, so any lookup failure still reaches the caller.
     */
    override fun getVersionCode(): Int {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()
            } else {
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            }
        } catch (e: Throwable) {
            throw e
        }
    }

    override fun getSkuApp(): String {
        return context.resources.getString(R.string.app_info_param_skuApp)
    }

    override fun getInvoiceLabel(cad: String): String {
        return context.resources.getString(R.string.label_reports_invoice, cad)
    }

    override fun getDateLabel(cad: String): String {
        return context.resources.getString(R.string.label_reports_date, cad)
    }

    override fun getSkillsHeader(): String {
        return EMPTY_STRING
    }

    /**
     * Copies the string-array resource into a new ArrayList, so the caller gets a mutable list in
     * resource order.
     */
    override fun getMenuOptions(): ArrayList<String> {
        return context.resources.getStringArray(R.array.menu_options).toCollection(ArrayList())
    }

    companion object {
        const val EMPTY_STRING = ""
    }
}
