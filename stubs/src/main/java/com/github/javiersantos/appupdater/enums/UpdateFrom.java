// Stand-in for AppUpdater's update sources (AppUpdater, not served as a jar here).
package com.github.javiersantos.appupdater.enums;

public enum UpdateFrom {
    GOOGLE_PLAY
}
