package com.veldara.nomasxt.domain.models.request

import com.veldara.nomasxt.domain.resolver.StringsResolver

/**
 * Every field may be null, and app info is captured when the request is built.
 */
class RegistryRequest(
        var email: String?,
        var stateId: Int?,
        var ageId: Int?,
        genderId: Int?,
        var token: String?,
        var userId: String?,
        stringsResolver: StringsResolver
){
    var gender: Int? = genderId
    var appInfoData: AppInfo? = AppInfo(stringsResolver)
}
