/*
 * Mutable record of device and app details, with platform defaulting to Android and every other
 * field starting at a placeholder.
 */
package com.welbevel.cangjingge.entity

data class DeviceInfo(
    var platform: String = "Android",
    var apiVersion: String? = "",
    var brand: String? = "",
    var deviceModel: String? = "",
    var deviceType: String? = "",
    var language: String? = "",
    var packageName: String? = "",
    var apkVersionName: String? = "",
    var apkVersionCode: Int? = -1,
    var environment: String? = "",
    var androidID: String? = ""
)
