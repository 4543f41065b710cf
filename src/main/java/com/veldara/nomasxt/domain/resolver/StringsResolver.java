/*
 * Supplies the app's user-facing texts (error titles and messages, menu options, labels) and its
 * version, SKU and OS data; RegistryRequest hands it to AppInfo when built, and three getters take
 * a string argument.
 */
package com.veldara.nomasxt.domain.resolver;

import java.util.ArrayList;

/**
 * Kotlin callers can read each getter without arguments as a property, e.g. os for getOs.
 */
public interface StringsResolver {
    String getTimeOutExceededString();
    String getUnknownExceptionString();
    ArrayList<String> getMenuOptions();
    String getReportNumberErrorMessageString();
    String getDuplicateNumberErrorMessageString();
    String getGenericErrorTitleString();
    String getInvalidNumberErrorTitleString();
    String getDuplicateNumberErrorTitleString();
    String getHelpSuccessResponse(String cad);
    String getVersionOs();
    int getVersionCode();
    String getVersionName();
    String getSkuApp();
    String getOs();
    String getSkillsHeader();
    String getInvoiceLabel(String cad);
    String getDateLabel(String cad);
}
