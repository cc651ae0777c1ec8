// Stand-in for FlycoTabLayout's CustomTabEntity (not served as a jar here): one tab's title and icons.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
