// Stand-in for Flexbox's JustifyContent (not served as a jar here): the justification constants callers pass.
package com.google.android.flexbox;

public @interface JustifyContent {
    int FLEX_START = 0;
}
