/*
 * Converts the server's registration reply into the domain RegistryResponse. Each reported phone
 * number is reformatted in place, and then the list is mapped through ReportNumberRegistryMapper.
 * A null result gives a response built from an empty GenericDataResponse.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.response.GenericDataResponse
import com.veldara.nomasxt.data.models.response.RegistryDataResponse
import com.veldara.nomasxt.domain.models.response.RegistryResponse
import java.text.DecimalFormat

class RegistryResponseMapper : Mapper<RegistryDataResponse, RegistryResponse>() {

  private val genericDataMapper = GenericDataMapper()

  override fun transform(value: RegistryDataResponse): RegistryResponse {
    val reportNumberRegistryMapper = ReportNumberRegistryMapper()
    return if (value.result != null) {
      if (value.reportedNumbers != null && value.reportedNumbers!!.isNotEmpty()) {
        // This changes the response objects themselves, so it must run before the list is mapped
        // below; otherwise the unformatted numbers would be copied.
        value.reportedNumbers?. forEach { it.apply { it.phoneNumber = formatPhone(it.phoneNumber) } }
      }
      RegistryResponse(
          genericDataMapper.transform(value.result!!),
          value.userId,
          value.reportedNumbers?.let {
            reportNumberRegistryMapper.transformCollection(it)
          } ?: ArrayList())
    } else {
      // Only the result is passed, so the user id and the reported numbers take the constructor
      // defaults.
      RegistryResponse(genericDataMapper.transform(GenericDataResponse()))
    }
  }

  // Keeps the last 10 digits and formats them behind the +52 prefix
  private fun formatPhone(phone: String): String {
    var nuevoTelefono = phone.replace("[^\\d]".toRegex(), "")
    if (nuevoTelefono.length > 10) {
      nuevoTelefono = nuevoTelefono.substring(nuevoTelefono.length - 10, nuevoTelefono.length)
    }

    // The last group holds four digits, so 5512345678 becomes "55,1234,5678" with comma grouping;
    // the steps below turn it into "+52 (55) 1234 5678".
    val df = DecimalFormat("######,####")
    val telefonoFormateado = StringBuilder()
    telefonoFormateado
        .append("(")
        .append(df.format(nuevoTelefono.toLong()).replace(",", " ").replace(".", " "))
    if (telefonoFormateado.length > 2)
      telefonoFormateado.insert(3, ") ")
    else
      telefonoFormateado.insert(2, ") ")
    telefonoFormateado.insert(0, " ")

    return ("+52" + telefonoFormateado.toString()).replace("  ", " ")
  }
}
