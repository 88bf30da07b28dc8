package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.teldelio.apmlvendor.sathi.R
import nl.dionsegijn.konfetti.KonfettiView

/**
 * Shows the congratulation layout without a title bar and starts a confetti emitter as soon as the
 * dialog is constructed.
 */
class CongratulationDialog(cday: Activity) : Dialog(cday) {
    lateinit var cancelButton: Button
    lateinit var line2Text: TextView
    lateinit var konfettiView: KonfettiView

    /**
     * Must stay above the next init block. Init blocks run in declaration order, and that block
     * reads parentContext, which would throw as an uninitialized lateinit otherwise.
     */
    init {
        parentContext = cday
    }

    lateinit var parentContext: Context

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.congratulation_dialog)
        val applyButton = findViewById<Button>(R.id.btn_Apply)
        cancelButton = findViewById<Button>(R.id.btn_cancel)
        val decString1Text = findViewById<TextView>(R.id.txt_quer1)
        val decString2Text = findViewById<TextView>(R.id.txt_quer2)
        val line1Text = findViewById<TextView>(R.id.txt_line1)
        line2Text = findViewById<TextView>(R.id.txt_line2)
        val recptabletext2 = findViewById<TextView>(R.id.txt_line1)
        konfettiView = findViewById<KonfettiView>(R.id.viewKonfetti)
        val emmiter1 = f.a.a.b_2(konfettiView).apply {
            val colors: IntArray = intArrayOf(
                parentContext.getResources().getColor(R.color.colorPrimary),
                parentContext.getResources().getColor(R.color.yellow),
                parentContext.getResources().getColor(R.color.white)
            )
            d = IntArray(colors.size, fun(i: Int): Int = colors[i])
            // Emission angles in radians
            c.a = Math.toRadians(0.0)
            c.b = Math.toRadians(359.0)
            val velocity = c
            val minSpeed = 0f
            // Each speed falls back to 0 when it is below minSpeed. With minSpeed 0, both 2.0 and
            // 5.0 pass through unchanged.
            velocity.c = if (2.0f < minSpeed) 0.0f else 2.0f
            val maxSpeed = 5.0f
            velocity.d = if (maxSpeed < minSpeed) 0.0f else maxSpeed
            g.a = true
            g.b_4 = 1000L
            f_4 = arrayOf<f.a.a.e.c_2>(f.a.a.e.c_2.c_3.a, f.a.a.e.c_2.a_2.b)
                .filterIsInstance<f.a.a.e.c_2>().toTypedArray()
            e_4 = arrayOf(f.a.a.e.d_2(12, 5.0f))
                .filterIsInstance<f.a.a.e.d_2>().toTypedArray()
            // Emit from a line just above the top edge of the view
            val maxX: Float = konfettiView.width + 50.0f
            val maxY: Float = -50.0f
            val location = b
            location.a = -50.0f
            location.b = maxX
            location.c = -50.0f
            location.d = maxY
            val emitter = f.a.a.c.d_2()
            emitter.b = -1
            emitter.d = 3000L
            emitter.f = 1.0f / 300
            i = f.a.a.c.c_2(location, c, h, e_4, f_4, d, g, emitter, 0L, 256)
        }
        // Attach the particle system to its view and start drawing
        val view = emmiter1.j
        view.b_4.add(emmiter1)
        val listener = view.d
        // The listener is optional. When it is set, it receives the view, the new system and the
        // updated system count.
        if (listener != null) {
            listener.b(view, emmiter1, view.b_4.size)
        }
        view.invalidate()
    }

}
