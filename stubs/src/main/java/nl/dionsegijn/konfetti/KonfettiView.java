// Stand-in for the Konfetti library's view (AAR only, not served as a jar): draws the particles of
// the systems started on it, frame by frame, until each has lived its time.
package nl.dionsegijn.konfetti;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class KonfettiView extends View {
    private final List<ParticleSystem> systems = new ArrayList<>();

    public KonfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParticleSystem build() {
        return new ParticleSystem(this);
    }

    public void start(ParticleSystem system) {
        systems.add(system);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = System.currentTimeMillis();
        for (int i = systems.size() - 1; i >= 0; i--) {
            if (!systems.get(i).render(canvas, now)) {
                // Finished systems are dropped silently in this stub; the library's view also
                // tells its update listener when a system ends.
                systems.remove(i);
            }
        }
        if (!systems.isEmpty()) {
            invalidate();
        }
    }
}
