package androidx.compose.foundation.layout

/** Stand-in for Compose's WindowInsets type. */
interface WindowInsets
