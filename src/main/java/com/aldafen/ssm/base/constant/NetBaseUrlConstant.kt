package com.aldafen.ssm.base.constant

object NetBaseUrlConstant {

    //test mainUrl
     const val MAIN_URL_DEBUG = "https://test-api.app.example/"
     /**
      * BACKUPS_URL_RELEASE holds the same value, so switching to it reaches the same host.
      */
     const val MAIN_URL_RELEASE =  "https://api.app.example/"
     const val BACKUPS_URL_RELEASE =  "https://api.app.example/"

    //神策埋点相关

    const val SENSOR_SA_URL = "ssm-analytics/api/analytics/statistics/appClick"

    /**
     * Both hosts end with a slash and SENSOR_SA_URL does not start with one, so host + path has
     * exactly one slash.
     */
    const val SENSOR_HOST_DEBUG = "https://test-api.app.example/"
    const val SENSOR_HOST_RELEASE = "https://api-extra.app.example/"

    /**
     * Setting: the system property ssm.api.host, when set, replaces the host of the API and analytics
     * calls (a local stand-in of the API); unset, the given host stays.
     */
    const val HOST_SETTING = "ssm.api.host"

    @JvmStatic
    fun host(default: String): String = System.getProperty(HOST_SETTING) ?: default

}
