/*
 * Holds OS and app version details for Gson, each property bound to the JSON key its annotation
 * names.
 */
package com.veldara.nomasxt.data.models

import com.google.gson.annotations.SerializedName

class AppInfoData (
    @SerializedName("os") var os:String = "",
    @SerializedName("versionOs") var versionOs:String = "",
    @SerializedName("versionApp") var versionApp:String = "",
    @SerializedName("skuApp")  var skuApp:String = ""
)
