// Stand-in for the Google Fit history entry points (Play services fitness, not served as a jar here).
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.result.DailyTotalResult;

public interface HistoryApi {
    PendingResult<DailyTotalResult> readDailyTotal(GoogleApiClient client, DataType dataType);

    PendingResult<Status> insertData(GoogleApiClient client, DataSet dataSet);
}
