// Stand-in for the Konfetti library's particle system (AAR only, not served as a jar): emits
// particles of the given colours, shapes and sizes from the given line, in the given directions and
// speeds, and moves, fades and drops them as they age.
package nl.dionsegijn.konfetti;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class ParticleSystem {
    private final KonfettiView view;
    private final Random random = new Random();
    private final List<float[]> particles = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = {0xFFFF0000};
    private final List<Shape> shapes = new ArrayList<>();
    private final List<Size> sizes = new ArrayList<>();
    private double minAngle, maxAngle;
    private float minSpeed, maxSpeed;
    private boolean fadeOut;
    private long timeToLive = 2000L;
    private float minX, maxX, minY, maxY;
    private int perSecond;
    private long emitUntil, lastFrame;

    public ParticleSystem(KonfettiView view) {
        this.view = view;
    }

    public ParticleSystem addColors(int... colors) {
        this.colors = colors;
        return this;
    }

    public ParticleSystem setDirection(double minDegrees, double maxDegrees) {
        minAngle = Math.toRadians(minDegrees);
        maxAngle = Math.toRadians(maxDegrees);
        return this;
    }

    public ParticleSystem setSpeed(float min, float max) {
        minSpeed = min;
        maxSpeed = max;
        return this;
    }

    public ParticleSystem setFadeOutEnabled(boolean fade) {
        fadeOut = fade;
        return this;
    }

    public ParticleSystem setTimeToLive(long millis) {
        timeToLive = millis;
        return this;
    }

    public ParticleSystem addShapes(Shape... shapes) {
        this.shapes.addAll(Arrays.asList(shapes));
        return this;
    }

    public ParticleSystem addSizes(Size... sizes) {
        this.sizes.addAll(Arrays.asList(sizes));
        return this;
    }

    public ParticleSystem setPosition(float minX, Float maxX, float minY, Float maxY) {
        this.minX = minX;
        this.maxX = maxX == null ? minX : maxX;
        this.minY = minY;
        this.maxY = maxY == null ? minY : maxY;
        return this;
    }

    /** Emits particlesPerSecond particles a second for the given time, then lets them die out. */
    public void streamFor(int particlesPerSecond, long emittingTime) {
        perSecond = particlesPerSecond;
        lastFrame = System.currentTimeMillis();
        emitUntil = lastFrame + emittingTime;
        view.start(this);
    }

    /** Draws one frame; false once nothing is left to emit or draw. */
    boolean render(Canvas canvas, long now) {
        long elapsed = Math.max(0, now - lastFrame);
        lastFrame = now;
        int toEmit = now < emitUntil ? (int) Math.max(1, perSecond * elapsed / 1000) : 0;
        for (int i = 0; i < toEmit; i++) {
            double angle = minAngle + random.nextDouble() * (maxAngle - minAngle);
            float speed = minSpeed + random.nextFloat() * (maxSpeed - minSpeed);
            Size size = sizes.isEmpty() ? new Size(8, 5f) : sizes.get(random.nextInt(sizes.size()));
            // The size is given in dp but drawn as that many pixels in this stub, while the
            // library scales it by screen density.
            particles.add(new float[] {minX + random.nextFloat() * (maxX - minX),
                    minY + random.nextFloat() * (maxY - minY), (float) (Math.cos(angle) * speed),
                    (float) (Math.sin(angle) * speed), colors[random.nextInt(colors.length)],
                    shapes.isEmpty() ? 0 : random.nextInt(shapes.size()), size.sizeInDp, now});
        }
        for (int i = particles.size() - 1; i >= 0; i--) {
            float[] p = particles.get(i);
            long age = now - (long) p[7];
            if (age > timeToLive) {
                particles.remove(i);
                continue;
            }
            // Gravity here is a fixed pull that ignores each size's mass, and particles never
            // spin, unlike the library's confetti.
            p[3] += 0.01f * elapsed; // gravity
            p[0] += p[2] * elapsed / 16f;
            p[1] += p[3] * elapsed / 16f;
            paint.setColor((int) p[4]);
            if (fadeOut) {
                paint.setAlpha((int) (255 * (1 - (double) age / timeToLive)));
            }
            if (!shapes.isEmpty() && shapes.get((int) p[5]) == Shape.Circle) {
                canvas.drawCircle(p[0], p[1], p[6] / 2, paint);
            } else {
                canvas.drawRect(p[0], p[1], p[0] + p[6], p[1] + p[6], paint);
            }
        }
        return now < emitUntil || !particles.isEmpty();
    }
}
