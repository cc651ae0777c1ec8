// Stand-in for Konfetti's Shape (not served as a jar here): square, circle or a drawable confetti piece.
package nl.dionsegijn.konfetti.models;

import android.graphics.drawable.Drawable;

public abstract class Shape {

    private Shape() {
    }

    public static final class Square extends Shape {
        public static final Square INSTANCE = new Square();

        private Square() {
        }
    }

    public static final class Circle extends Shape {
        public static final Circle INSTANCE = new Circle();

        private Circle() {
        }
    }

    public static final class DrawableShape extends Shape {
        private final Drawable drawable;
        private final boolean tint;

        public DrawableShape(Drawable drawable, boolean tint) {
            this.drawable = drawable;
            this.tint = tint;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public boolean getTint() {
            return tint;
        }
    }
}
