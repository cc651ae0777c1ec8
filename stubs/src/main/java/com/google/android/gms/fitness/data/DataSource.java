// Stand-in for a Google Fit data source (Play services fitness, not served as a jar here).
package com.google.android.gms.fitness.data;

import android.content.Context;

public final class DataSource {
    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private final DataType dataType;
    private final String appPackageName;
    private final String streamName;
    private final int type;

    private DataSource(Builder builder) {
        dataType = builder.dataType;
        appPackageName = builder.appPackageName;
        streamName = builder.streamName;
        type = builder.type;
    }

    public DataType getDataType() {
        return dataType;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getStreamName() {
        return streamName;
    }

    public int getType() {
        return type;
    }

    public static final class Builder {
        private DataType dataType;
        private String appPackageName;
        private String streamName = "";
        /**
         * Starts at 0 (TYPE_RAW), so build() accepts a builder whose type was never set, whereas
         * Google Fit's builder throws IllegalStateException for a missing type.
         */
        private int type;

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setAppPackageName(String packageName) {
            this.appPackageName = packageName;
            return this;
        }

        public Builder setAppPackageName(Context context) {
            return setAppPackageName(context.getPackageName());
        }

        public Builder setStreamName(String streamName) {
            this.streamName = streamName;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public DataSource build() {
            if (dataType == null) {
                throw new IllegalStateException("Must set data type");
            }
            return new DataSource(this);
        }
    }
}
