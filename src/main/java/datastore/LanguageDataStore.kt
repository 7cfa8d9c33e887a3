package datastore

import com.elmerio.models.appArchitecture.SchemaModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import utils.isRtlLanguage
import javax.inject.Inject

/** The current language's schema; right-to-left follows the app's locale. */
class LanguageDataStore @Inject constructor() {
    fun schemaFlow(): Flow<SchemaModel.Supported> = flowOf(SchemaModel.Supported(rtl = isRtlLanguage()))
}
