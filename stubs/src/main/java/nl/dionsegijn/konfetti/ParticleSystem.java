// Stand-in for Konfetti's ParticleSystem (not served as a jar here): collects the confetti settings and, on streamFor, lets its KonfettiView draw the falling pieces.
package nl.dionsegijn.konfetti;

import android.graphics.Color;

import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ParticleSystem {

    final KonfettiView view;
    final List<Integer> colors = new ArrayList<>();
    final List<Shape> shapes = new ArrayList<>();
    final List<Size> sizes = new ArrayList<>();
    double minDegrees = 0;
    double maxDegrees = 359;
    float minSpeed = 1f;
    float maxSpeed = 5f;
    boolean fadeOut = true;
    long timeToLive = 2000L;
    float x;
    float maxX;
    float y;
    float maxY;
    int particlesPerSecond;
    long emittingTime;
    long startTime = -1;

    ParticleSystem(KonfettiView view) {
        this.view = view;
    }

    public ParticleSystem addColors(int... colors) {
        for (int c : colors) {
            this.colors.add(c);
        }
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

    public ParticleSystem setDirection(double minDegrees, double maxDegrees) {
        this.minDegrees = minDegrees;
        this.maxDegrees = maxDegrees;
        return this;
    }

    public ParticleSystem setSpeed(float minSpeed, float maxSpeed) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        return this;
    }

    public ParticleSystem setFadeOutEnabled(boolean fade) {
        fadeOut = fade;
        return this;
    }

    public ParticleSystem setTimeToLive(long timeInMs) {
        timeToLive = timeInMs;
        return this;
    }

    public ParticleSystem setPosition(float x, Float maxX, float y, Float maxY) {
        this.x = x;
        this.maxX = maxX != null ? maxX : x;
        this.y = y;
        this.maxY = maxY != null ? maxY : y;
        return this;
    }

    public void streamFor(int particlesPerSecond, long emittingTimeMs) {
        this.particlesPerSecond = particlesPerSecond;
        this.emittingTime = emittingTimeMs;
        if (colors.isEmpty()) {
            colors.add(Color.RED);
        }
        if (shapes.isEmpty()) {
            shapes.add(Shape.Square.INSTANCE);
        }
        if (sizes.isEmpty()) {
            sizes.add(new Size(16, 5f));
        }
        view.start(this);
    }
}
