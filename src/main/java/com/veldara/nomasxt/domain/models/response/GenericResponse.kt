/*
 * Holds a nullable resultCode that defaults to 0 and a resultMessage that defaults to empty.
 */
package com.veldara.nomasxt.domain.models.response

class GenericResponse(var resultCode: Int? = 0, var resultMessage: String = "") {
}
