// Stand-in for a Google Fit field value (Play services fitness, not served as a jar here).
package com.google.android.gms.fitness.data;

public final class Value {
    private float value;

    public void setFloat(float value) {
        this.value = value;
    }

    public void setInt(int value) {
        this.value = value;
    }

    public float asFloat() {
        return value;
    }

    public int asInt() {
        return Math.round(value);
    }
}
