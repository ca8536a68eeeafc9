package com.quareren.rummy

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start command: starts the server stand-in, launches SplashActivity under Robolectric, follows
 * the app to the screen it settles on, prints that screen's visible texts and saves it as a PNG.
 *   mvn -o -B test -Dtest=StartScreen -Drummy.start=target/start-screen.png
 * With -Drummy.mobile=<10 digits> it first signs that number in (OTP from the stand-in) and starts again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {

    @Test
    fun start() {
        val png = System.getProperty("rummy.start")
        assumeTrue("run with -Drummy.start=<png file>", png != null)
        Chain.freshDevice()
        System.getProperty("rummy.mobile")?.let { Chain.signIn(it) }
        Chain.launch()
        var screen: android.app.Activity = Chain.nextScreen() ?: error("the app did not leave SplashActivity")
        while (true) screen = Chain.nextScreen(5) ?: break
        Chain.waitFor(3) { false }
        println("Screen: ${screen.javaClass.name}")
        Chain.visibleTexts(screen).forEach { println("  $it") }
        val view = screen.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(png!!).apply { parentFile?.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved $png")
    }
}
