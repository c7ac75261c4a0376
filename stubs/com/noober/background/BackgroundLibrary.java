// Stand-in for noober's BackgroundLibrary (com.noober.background), which no registry serves. It
// lets layouts declare backgrounds as attributes; the project's layouts use none, so there is
// nothing to apply.
package com.noober.background;

import android.content.Context;

public class BackgroundLibrary {

    public static void inject(Context context) {
    }
}
