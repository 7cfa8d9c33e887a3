package managers

/** The app's preferences; the menu screen only has it injected. */
class SharedPrefsManager
