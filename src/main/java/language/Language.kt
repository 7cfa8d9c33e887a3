package language

/** The current language, as the injected views get it. */
typealias Language = datastore.LanguageDataStore
