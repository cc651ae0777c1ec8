// Stand-in for a Google Fit data type (Play services fitness, not served as a jar here).
package com.google.android.gms.fitness.data;

public final class DataType {
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", Field.FIELD_STEPS);
    public static final DataType TYPE_DISTANCE_DELTA = new DataType("com.google.distance.delta", Field.FIELD_DISTANCE);

    private final String name;
    private final Field field;

    private DataType(String name, Field field) {
        this.name = name;
        this.field = field;
    }

    public String getName() {
        return name;
    }

    /** The one field of the stand-in's data types. */
    public Field getField() {
        return field;
    }

    @Override
    public String toString() {
        return name;
    }
}
