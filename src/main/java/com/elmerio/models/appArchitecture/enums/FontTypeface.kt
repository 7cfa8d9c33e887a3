package com.elmerio.models.appArchitecture.enums

/** The weights of the app's font that text views switch between. */
enum class FontTypeface {
    NORMAL, MEDIUM, BOLD
}
