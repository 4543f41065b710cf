/*
 * Nested data classes each wrap one value, giving value equality and a distinct type per kind.
 */
package com.veldara.nomasxt.presentation.rxEvents

class RxEvents {

    data class GetAgeCatalogFinish(val any : Any?)

    data class UpdateReports(val any : Any?)

    data class PropertiesServicesFinish(val any : Any?)

    data class EndIncomingCall(val incomingNumber : String)
}
