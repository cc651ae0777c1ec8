// Stand-in for a Google Fit data point (Play services fitness, not served as a jar here).
package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataType dataType;
    private final Map<String, Value> values = new HashMap<>();
    private long startNanos;
    private long endNanos;

    DataPoint(DataType dataType) {
        this.dataType = dataType;
    }

    public DataType getDataType() {
        return dataType;
    }

    public DataPoint setTimeInterval(long startTime, long endTime, TimeUnit unit) {
        startNanos = unit.toNanos(startTime);
        endNanos = unit.toNanos(endTime);
        return this;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endNanos, TimeUnit.NANOSECONDS);
    }

    /**
     * Any field gets a Value, made at 0 on first ask and kept by name; Google Fit throws
     * IllegalArgumentException for a field outside the point's data type.
     */
    public Value getValue(Field field) {
        Value value = values.get(field.getName());
        if (value == null) {
            value = new Value();
            values.put(field.getName(), value);
        }
        return value;
    }
}
