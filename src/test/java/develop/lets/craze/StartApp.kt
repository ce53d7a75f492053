package develop.lets.craze

import android.graphics.Bitmap
import android.graphics.Canvas
import develop.lets.craze.modules.home.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: the host's part only. Starts the backend replacement and the launcher
 * activity, lets it settle, prints the screen reached and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        AppRun.start()
        val home = AppRun.follow(HomeActivity::class.java)
        AppRun.idle(3000)
        val root = home.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen reached: ${home.javaClass.simpleName}; screenshot: ${file.absolutePath}")
    }
}
