package app.productdetails

import android.os.Looper
import androidx.fragment.app.DialogFragment
import com.elmerio.di.AppGraph
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.LanguageWords
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared setup of the product details tests: the app's screen, its words, sheets shown in it. */
object DetailsKit {
    fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun words(): LanguageWords = AppGraph.of(RuntimeEnvironment.getApplication()).get(LanguageWords::class.java)

    fun <T : DialogFragment> show(activity: MainActivity, sheet: T) = sheet.also {
        it.show(activity.supportFragmentManager, "sheet")
        waitUntil { it.view != null }
    }

    /** Runs the main looper until [done] holds, for at most 10 s. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Condition not met in 10 s" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
