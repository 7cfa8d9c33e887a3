package app.home

import android.view.View
import core.ViewComponentImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** What a testimonial card's generatedComponent() is cast to: the app graph as views see it. */
typealias TestimonialViewInjector = ViewComponentImpl

/** Lays the testimonial card out in the current language's reading direction. */
internal fun testimonialCoroutine(view: TestimonialView): suspend CoroutineScope.() -> Unit = {
    val rtl = view.currentLang.schemaFlow().first().rtl
    view.layoutDirection = if (rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
}
