/*
 * Pairs a user id with device and app details that AppInfo reads from the given StringsResolver.
 */
package com.veldara.nomasxt.domain.models.request

import com.veldara.nomasxt.domain.resolver.StringsResolver

class GenericRequest(
        var userId: String,
        resourceManager: StringsResolver
){

    var appInfoData: AppInfo? = AppInfo(resourceManager)

}
