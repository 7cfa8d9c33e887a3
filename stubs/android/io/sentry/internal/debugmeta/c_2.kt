package io.sentry.internal.debugmeta

/**
 * Stand-in for an obfuscated class of the Sentry SDK's debug-meta package (a debug-meta loader);
 * the menu screen only has it injected and never uses it.
 */
class c_2
