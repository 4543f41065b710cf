/*
 * Shared constants: the keys of notification payload fields and their media type values, email
 * pattern, menu positions, phone prefix, result codes, default ids, contact label and the database
 * schema version.
 */
package com.veldara.nomasxt.presentation.general

object Constants {

    //NOTIFICATIONS PARAMS
    const val NOTIFICATION_PARAM_TITLE = "title"
    const val NOTIFICATION_PARAM_BODY = "body"
    const val NOTIFICATION_PARAM_MEDIA_URL = "image"
    const val NOTIFICATION_PARAM_READ_MORE_URL = "readMoreUrl"
    const val NOTIFICATION_PARAM_NOTIF_TYPE = "notificationType"
    const val NOTIFICATION_PARAM_MEDIA_TYPE = "mediaType"

    const val MEDIA_TYPE_IMAGE = "image"
    const val MEDIA_TYPE_VIDEO = "video"
    const val MEDIA_TYPE_AUDIO = "audio"

    const val EMAIL_PATTERN = "[a-zA-Z0-9._-]+@[a-z0-9-]+(\\.[a-z0-9-]+)+"
    const val LABEL_REPORT_OFFLINE = "PENDIENTE"

    /**
     * Menu option positions run from 0 to 5 with no gaps.
     */
    const val MENU_OPTION_MY_PROFILE = 0
    const val MENU_OPTION_CONTACT_US = 1
    const val MENU_OPTION_FAQ = 2
    const val MENU_OPTION_TERMS_AND_CONDITIONS = 3
    const val MENU_OPTION_REPORT_INCIDENTS = 4
    const val MENU_OPTION_SUGGESTIONS = 5

    /**
     * Prepended by Utils.formatPhoneWithPrefix.
     */
    const val PREFIX_NUMBER = "+52"
    const val RESULT_CODE_SUCCESS = 200
    const val RESULT_CODE_GENERIC_ERROR = -1

    const val LABEL_REPORT_DEFAULT = "EXTORSION"

    const val RESULT_MESSAGE_GENERIC_ERROR = "Error"

    const val FIREBASE_DEFAULT = "1"
    const val USER_ID_DEFAULT = "1"

    const val URI_CALL = "tel:55 0100 0100"
    const val CONTACT_NAME = "POSIBLE EXTORSIÓN"

    const val LOG_MIGRATION_DB = "MigrationDB"
    const val DB_SCHEMA_VERSION = 8L
}
