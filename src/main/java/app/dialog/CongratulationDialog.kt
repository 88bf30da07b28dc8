/*
 * Shows a title-less dialog from the congratulation_dialog layout and starts a confetti burst over
 * it as soon as it is constructed. The activity passed in is kept as parentContext, which supplies
 * the colour resources and the screen width for the burst. The first init block must come before
 * the second, because Kotlin runs init blocks in declaration order and the second one reads
 * parentContext. The cancel button, the second text line and the confetti view are kept as fields
 * for callers, while the other views stay local.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.teldelio.apmlvendor.sathi.R
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class CongratulationDialog(activity: Activity) : Dialog(activity) {
    lateinit var cancelButton: Button
    lateinit var line2Text: TextView
    lateinit var konfettiView: KonfettiView

    lateinit var parentContext: Context
    init {
        parentContext = activity
    }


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
        val emitter = konfettiView.build().apply {
            val colors: IntArray = intArrayOf(
                parentContext.getResources().getColor(R.color.colorPrimary),
                parentContext.getResources().getColor(R.color.yellow),
                parentContext.getResources().getColor(R.color.white)
            )
            // Passes the three colours as varargs by copying them, index by index, into a fresh
            // array.
            addColors(*IntArray(colors.size, fun(i: Int): Int = colors[i]))
            // Emission angles in degrees
            setDirection(0.0, 359.0)
            val minSpeed = 0f
            val maxSpeed = 5.0f
            // minSpeed is 0, so neither fallback applies and particles get speeds from 2 to 5.
            setSpeed(if (2.0f < minSpeed) 0.0f else 2.0f, if (maxSpeed < minSpeed) 0.0f else maxSpeed)
            setFadeOutEnabled(true)
            setTimeToLive(1000L)
            addShapes(Shape.Square, Shape.Circle)
            addSizes(Size(12, 5.0f))
            // Emit from a line just above the top edge of the view; the view is not measured yet
            // here, so the full-width dialog's width is the screen's
            val maxX: Float = parentContext.resources.displayMetrics.widthPixels + 50.0f
            val maxY: Float = -50.0f
            setPosition(-50.0f, maxX, -50.0f, maxY)
        }
        // Attach the particle system to its view and start drawing: 300 particles a second for 3 s
        emitter.streamFor(300, 3000L)
    }

}
