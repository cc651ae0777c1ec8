// Stand-in for the Play services result interface (Play services base, not served as a jar here).
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
