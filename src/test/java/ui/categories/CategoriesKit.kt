package ui.categories

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.elmerio.di.AppGraph
import network.StoreApi
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storeapi.StoreApiServer
import java.io.File
import java.time.Duration

/** Shared setup of the categories tests: the app graph, a host activity, the store API stand-in. */
object CategoriesKit {
    val graph: AppGraph get() = AppGraph.of(RuntimeEnvironment.getApplication())

    fun activity(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    fun <T : Fragment> show(activity: AppCompatActivity, fragment: T): T {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Serves [files] (name to JSON) from [dir] and points the app at it; [hits] counts requests per path. */
    fun server(dir: File, hits: MutableList<String>, vararg files: Pair<String, String>): StoreApiServer {
        File(dir, "languages.json").writeText("[\"en\"]")
        val server = StoreApiServer(dir)
        files.forEach { (name, json) ->
            File(dir, "$name.json").writeText(json)
            server.endpoint(name) { request -> hits += request.path + request.query; server.data(name, request) }
        }
        graph.get(StoreApi::class.java).baseUrl = server.start().url()
        return server
    }

    /** Runs the main looper until [done] holds, for at most 10 s. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
        throw AssertionError("Condition not met in 10 s")
    }
}
