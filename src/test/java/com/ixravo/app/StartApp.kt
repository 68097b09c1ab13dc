package com.ixravo.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Not a test: starts the app from its launcher as a first-time user would (the Application from
 * the manifest, the MAIN/LAUNCHER activity, the main looper run for a few seconds) with the
 * stand-in server running, and saves a PNG of each window shown under target/start/.
 * Run it with `mvn -B test -Dtest=StartApp` (the test command excludes it); it asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        standin.StandInServer.ensureStarted()
        val launcher = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val dir = File("target/start").apply { mkdirs() }
        val windows = listOf(launcher.javaClass.simpleName to launcher.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.javaClass.simpleName to it.window!!.decorView }
        windows.forEachIndexed { i, (name, view) -> save(view, File(dir, "$i-$name.png")) }
    }

    private fun save(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.path}")
    }
}
