package com.elmerio.models.appArchitecture.enums

/** The screen that a bottom tab opens. */
enum class ScreenType {
    Home, Categories, Cart, Orders, Account
}
