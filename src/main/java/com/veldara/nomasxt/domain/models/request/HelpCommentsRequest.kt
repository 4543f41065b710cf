/*
 * Bundles a help comment with user id, type, an incidence id that may be null, email, and app
 * details from the resolver.
 */
package com.veldara.nomasxt.domain.models.request

import com.veldara.nomasxt.domain.resolver.StringsResolver

class HelpCommentsRequest (
        var userId: String,
        var type: Int,
        var idIncidence: Int?,
        var email: String,
        var comments: String,
        resourceManager: StringsResolver
){
    var appInfoData: AppInfo? = AppInfo(resourceManager)
}
