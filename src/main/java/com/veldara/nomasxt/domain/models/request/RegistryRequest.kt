package com.veldara.nomasxt.domain.models.request

import com.veldara.nomasxt.domain.resolver.StringsResolver

/**
 * Built under the use case's names (msisdn, genderId, operative, deviceId) and read under the
 * request's (email, gender, token, userId). Every field may be null, and app info is captured
 * when the request is built.
 */
class RegistryRequest(
        msisdn: String?,
        var stateId: Int?,
        var ageId: Int?,
        genderId: Int?,
        operative: String?,
        deviceId: String?,
        stringsResolver: StringsResolver
){
    var email: String? = msisdn
    var gender: Int? = genderId
    var token: String? = operative
    var userId: String? = deviceId
    var appInfoData: AppInfo? = AppInfo(stringsResolver)
}
