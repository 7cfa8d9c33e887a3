package com.elmerio.models

/** A release rule of the app: builds below [minimum] must update. */
class AppVersion {
    var minimum: String? = null
}
