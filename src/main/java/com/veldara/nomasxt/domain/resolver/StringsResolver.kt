package com.veldara.nomasxt.domain.resolver

interface StringsResolver {
    fun getTimeOutExceededString(): String
    fun getUnknownExceptionString(): String
    /**
     * Returns a mutable ArrayList, not a read-only List.
     */
    fun getMenuOptions():ArrayList<String>
    fun getReportNumberErrorMessageString(): String
    fun getDuplicateNumberErrorMessageString(): String
    fun getGenericErrorTitleString(): String
    fun getInvalidNumberErrorTitleString(): String
    fun getDuplicateNumberErrorTitleString(): String
    /**
     * The returned text depends on cad, as with getInvoiceLabel and getDateLabel.
     */
    fun getHelpSuccessResponse(cad: String): String
    fun getVersionOs(): String
    /**
     * This is the only member that returns an Int. All the others return text.
     */
    fun getVersionCode(): Int
    fun getVersionName(): String
    fun getSkuApp(): String
    fun getOs(): String
    fun getSkillsHeader():String
    fun getInvoiceLabel(cad: String): String
    fun getDateLabel(cad: String): String
}
