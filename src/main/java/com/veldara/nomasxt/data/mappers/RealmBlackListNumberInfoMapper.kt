/*
 * Wraps a phone string for blacklist storage after removing everything except digits and dots, so
 * "+52 (55) 1234-5678" is stored as "525512345678".
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.realm.RealmBlackListNumberInfo

class RealmBlackListNumberInfoMapper : Mapper<String, RealmBlackListNumberInfo>() {

  override fun transform(value: String) =
      RealmBlackListNumberInfo(
          value.replace("[^\\d.]".toRegex(), ""))

}
