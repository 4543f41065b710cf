/*
 * Implementers each supply one String through getSearchCriteria, read without arguments.
 */
package com.veldara.nomasxt.presentation.views.contactsreport;

public interface Searchable {
    String getSearchCriteria();
}
