/*
 * Holds a primary and an alternative string label for reports kept offline.
 */
package com.veldara.nomasxt.data.general

object Constants {
    const val LABEL_REPORT_OFFLINE = "PENDIENTE"
    const val ALTERNATIVE_LABEL_REPORT_OFFLINE = "-"
}
