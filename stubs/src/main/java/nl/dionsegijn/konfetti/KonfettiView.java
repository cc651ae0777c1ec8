// Stand-in for Konfetti's KonfettiView (not served as a jar here): draws the pieces of its running particle systems falling from their start area until they expire.
package nl.dionsegijn.konfetti;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class KonfettiView extends View {

    private static final int MAX_PIECES = 600;
    private final List<ParticleSystem> systems = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public KonfettiView(Context context) {
        this(context, null);
    }

    public KonfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParticleSystem build() {
        return new ParticleSystem(this);
    }

    long now() {
        return SystemClock.uptimeMillis();
    }

    void start(ParticleSystem system) {
        system.startTime = now();
        systems.add(system);
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        long time = now();
        for (ParticleSystem s : new ArrayList<>(systems)) {
            long elapsed = time - s.startTime;
            if (elapsed > s.emittingTime + s.timeToLive) {
                systems.remove(s);
                continue;
            }
            int emitted = (int) Math.min(MAX_PIECES, Math.min(elapsed, s.emittingTime) * s.particlesPerSecond / 1000L);
            for (int k = 0; k < emitted; k++) {
                long age = elapsed - k * 1000L / Math.max(1, s.particlesPerSecond);
                if (age < 0 || age > s.timeToLive) {
                    continue;
                }
                // Each piece is reseeded by start time and index, so its position is recomputed
                // from its age on every frame. Unlike the library, pieces never rotate, and the
                // Size mass and DrawableShape tint are ignored.
                Random r = new Random(s.startTime * 31 + k);
                double angle = Math.toRadians(s.minDegrees + r.nextDouble() * (s.maxDegrees - s.minDegrees));
                float speed = (s.minSpeed + r.nextFloat() * (s.maxSpeed - s.minSpeed)) * density * 60f / 1000f;
                float px = s.x + r.nextFloat() * (s.maxX - s.x) + (float) Math.cos(angle) * speed * age;
                float py = s.y + r.nextFloat() * (s.maxY - s.y) + (float) Math.sin(angle) * speed * age
                        + 0.0004f * density * age * age;
                Size size = s.sizes.get(r.nextInt(s.sizes.size()));
                float half = size.getSizeInDp() * density / 2f;
                int alpha = s.fadeOut ? (int) (255 * (1f - (float) age / Math.max(1L, s.timeToLive))) : 255;
                paint.setColor(s.colors.get(r.nextInt(s.colors.size())));
                paint.setAlpha(alpha);
                Shape shape = s.shapes.get(r.nextInt(s.shapes.size()));
                if (shape instanceof Shape.Circle) {
                    canvas.drawCircle(px, py, half, paint);
                } else if (shape instanceof Shape.DrawableShape && ((Shape.DrawableShape) shape).getDrawable() != null) {
                    Drawable d = ((Shape.DrawableShape) shape).getDrawable();
                    d.setBounds((int) (px - half), (int) (py - half), (int) (px + half), (int) (py + half));
                    d.setAlpha(alpha);
                    d.draw(canvas);
                } else {
                    canvas.drawRect(px - half, py - half, px + half, py + half, paint);
                }
            }
        }
        if (!systems.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
