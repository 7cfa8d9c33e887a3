package app.startup

import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyPoints
import com.elmerio.models.SettingsModel

/** The start-up load's states, as MainViewModel emits them. */
data class LoadingState(val isLoading: Boolean)

/** [updateRequired]: this build is below the store's minimum version. */
data class VersionCheckResult(val updateRequired: Boolean)

data class BannersLoaded(val banners: List<*>)

data class LanguageLoaded(val words: LanguageWords)

data class LoyaltyPointsLoaded(val points: LoyaltyPoints)

data class SettingsLoaded(val settings: SettingsModel?)
