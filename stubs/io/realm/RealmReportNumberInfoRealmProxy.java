/*
 * Stand-in for the class that Realm's annotation processor generates for RealmReportNumberInfo
 * (see io.realm.Realm): the stored copies of that model are of this class, with its readers.
 */
package io.realm;

import com.veldara.nomasxt.data.models.realm.RealmReportNumberInfo;

public class RealmReportNumberInfoRealmProxy extends RealmReportNumberInfo {

    public String realmGet$userId() {
        return getUserId();
    }

    public String realmGet$reportedMsisdn() {
        return getReportedMsisdn();
    }

    public String realmGet$label() {
        return getLabel();
    }

    public String realmGet$date() {
        return getDate();
    }

    public String realmGet$invoice() {
        return getInvoice();
    }
}
