package common

import com.elmerio.di.AppGraph
import com.elmerio.models.appArchitecture.AppData

typealias AppComponent = core.ViewComponentImpl

/** Gives the app data from the graph that AppComponent.appDataSource names. */
object AppDataProvider {
    fun provide(source: AppGraph): AppData = source.get(AppData::class.java)
}
