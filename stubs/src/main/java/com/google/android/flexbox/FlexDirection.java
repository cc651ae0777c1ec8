// Stand-in for Flexbox's FlexDirection (not served as a jar here): the direction constants callers pass.
package com.google.android.flexbox;

public @interface FlexDirection {
    int ROW = 0;
}
