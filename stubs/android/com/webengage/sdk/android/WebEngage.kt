// Stand-in for the WebEngage engagement SDK (not served by the registry): keeps the push registration id.
package com.webengage.sdk.android

class WebEngage private constructor() {
    var registrationId: String? = null
        private set

    fun setRegistrationID(id: String) {
        registrationId = id
    }

    companion object {
        private val instance = WebEngage()

        @JvmStatic fun get(): WebEngage = instance
    }
}
