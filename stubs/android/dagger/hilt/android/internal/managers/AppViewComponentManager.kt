package dagger.hilt.android.internal.managers

import android.view.View
import com.elmerio.di.AppGraph
import core.ViewComponentImpl

/** Stand-in for Hilt's view component manager: makes the view's component (the app graph as views see it) on the first call and keeps it. */
class AppViewComponentManager(private val view: View) {
    private var component: Any? = null

    fun generatedComponent(): Any = component ?: ViewComponentImpl(AppGraph.of(view.context)).also { component = it }
}
