package io.sentry.internal.debugmeta

/** Stand-in for a class of the crash-report SDK's debug-meta package; the menu screen only has it injected and never uses it. */
class DebugMeta
