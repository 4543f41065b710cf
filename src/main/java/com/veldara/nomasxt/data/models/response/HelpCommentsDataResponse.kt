/*
 * Reply model for help comments that holds only the shared result status.
 */
package com.veldara.nomasxt.data.models.response

import com.google.gson.annotations.SerializedName

class HelpCommentsDataResponse(
    @field:SerializedName("result")
   var result: GenericDataResponse? = null
)
