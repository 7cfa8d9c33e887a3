package com.elmerio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.elmerio.features.mainActivity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.io.File
import com.elmerio.di.AppGraph
import network.StoreApi
import org.robolectric.RuntimeEnvironment
import storeapi.StoreApiServer

/**
 * The README's start command: runs MainActivity in Robolectric, opens the destination named by
 * -Dscreen (default: the start destination) on a 720×1280 screen, writes target/screen.png and prints
 * the screen's texts.
 * The store API stand-in (stubs/store-api) serves it on a free local port.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() = StoreApiServer().start().use { server ->
        AppGraph.of(RuntimeEnvironment.getApplication()).get(StoreApi::class.java).baseUrl = server.url()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        System.getProperty("screen")?.takeIf { it.isNotEmpty() }?.let { name ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
            host.navController.navigate(activity.resources.getIdentifier(name, "id", activity.packageName))
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // The store API answers on its own threads: give it real time while the main looper runs,
        // and draw the screen on each step as a device's frames do (MotionLayout moves as it is drawn).
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(100)
            root.draw(Canvas(bitmap))
        }
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to target/screen.png; its texts:")
        printTexts(root)
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
