package com.elmerio.models.appArchitecture

/** The app's language schema: what the current language supports. */
class SchemaModel {
    data class Supported(val rtl: Boolean = false)
}
