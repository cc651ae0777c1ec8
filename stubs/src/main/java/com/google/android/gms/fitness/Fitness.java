// Stand-in for the Google Fit entry points (Play services fitness, not served as a jar here): the daily total of a
// data type is the base value of signin.properties (fit.steps, fit.distance) plus what this process inserted;
// inserting and disabling Fit succeed. Nothing leaves the device.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.result.DailyTotalResult;

import java.util.ArrayList;
import java.util.List;

import standin.LocalSettings;

public final class Fitness {
    public static final Api<Api.ApiOptions.NoOptions> HISTORY_API = new Api<>("Fitness.HISTORY_API");
    public static final Api<Api.ApiOptions.NoOptions> RECORDING_API = new Api<>("Fitness.RECORDING_API");
    public static final Api<Api.ApiOptions.NoOptions> SENSORS_API = new Api<>("Fitness.SENSORS_API");
    public static final Api<Api.ApiOptions.NoOptions> CONFIG_API = new Api<>("Fitness.CONFIG_API");

    private static final List<DataSet> inserted = new ArrayList<>();

    public static final HistoryApi HistoryApi = new HistoryApi() {
        @Override
        public PendingResult<DailyTotalResult> readDailyTotal(GoogleApiClient client, DataType dataType) {
            // Any type other than step count starts from the distance base in this stub; the real
            // API reads each type's own history.
            float total = dataType == DataType.TYPE_STEP_COUNT_DELTA
                    ? LocalSettings.getInt("fit.steps", 0)
                    : (float) LocalSettings.getDouble("fit.distance", 0);
            synchronized (inserted) {
                for (DataSet set : inserted) {
                    if (set.getDataType() == dataType) {
                        for (DataPoint point : set.getDataPoints()) {
                            total += point.getValue(dataType.getField()).asFloat();
                        }
                    }
                }
            }
            DataSet totalSet = DataSet.create(new DataSource.Builder()
                    .setDataType(dataType).setAppPackageName("com.google.android.gms").setStreamName("daily_total").build());
            DataPoint point = totalSet.createDataPoint();
            point.getValue(dataType.getField()).setFloat(total);
            totalSet.add(point);
            return PendingResults.immediatePendingResult(new DailyTotalResult(Status.RESULT_SUCCESS, totalSet));
        }

        @Override
        public PendingResult<Status> insertData(GoogleApiClient client, DataSet dataSet) {
            synchronized (inserted) {
                // Kept only in this process's memory, unlike the real call, which writes to the
                // Fit history.
                inserted.add(dataSet);
            }
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    };

    public static final ConfigApi ConfigApi = new ConfigApi() {
        @Override
        public PendingResult<Status> disableFit(GoogleApiClient client) {
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    };

    private Fitness() {
    }
}
