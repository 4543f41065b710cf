/*
 * Copies the operating system, OS version, app version name and SKU from a StringsResolver once at
 * construction, so these strings keep the values read then.
 */
package com.veldara.nomasxt.domain.models.request

import com.veldara.nomasxt.domain.resolver.StringsResolver

class AppInfo(resourceManager: StringsResolver){


    var os: String = ""
    var versionOs: String = ""
    var versionApp: String = ""
    var skuApp: String = ""

    init {
        os = resourceManager.os
        versionOs = resourceManager.versionOs
        versionApp = resourceManager.versionName
        skuApp = resourceManager.skuApp
    }

}
