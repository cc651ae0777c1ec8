// Stand-in for AppUpdater's display modes (AppUpdater, not served as a jar here).
package com.github.javiersantos.appupdater.enums;

public enum Display {
    DIALOG
}
