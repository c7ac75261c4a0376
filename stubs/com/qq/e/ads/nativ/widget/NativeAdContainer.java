// Stand-in for Tencent's GDT ad SDK (com.qq.e), which no registry serves: the frame a native ad is
// shown in.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }
}
