// Stand-in for AppUpdater's errors (AppUpdater, not served as a jar here).
package com.github.javiersantos.appupdater.enums;

public enum AppUpdaterError {
    NETWORK_NOT_AVAILABLE
}
