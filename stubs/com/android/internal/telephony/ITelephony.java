/*
 * Stand-in for Android's hidden interface com.android.internal.telephony.ITelephony, declared with
 * the one member that Utils.endCall calls on Android before 9 (android-all 15's copy lacks it).
 */
package com.android.internal.telephony;

public interface ITelephony {
    boolean endCall();
}
