package com.github.ybq.android.spinkit;

/**
 * Stand-in for Android-SpinKit's Style (not served by Maven Central): the styles the code names.
 */
public enum Style {
    CUBE_GRID
}
