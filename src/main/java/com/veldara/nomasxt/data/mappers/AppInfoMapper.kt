package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.AppInfoData
import com.veldara.nomasxt.domain.models.request.AppInfo

/**
 * Mapper class for App info items from domain to API representation
 */
class AppInfoMapper : Mapper<AppInfo, AppInfoData>() {
    /**
     * Fields are passed by position, so their order must match the AppInfoData constructor.
     */
    override fun transform(value: AppInfo) =
            AppInfoData(
                    value.os,
                    value.versionOs,
                    value.versionApp,
                    value.skuApp
            )
}
