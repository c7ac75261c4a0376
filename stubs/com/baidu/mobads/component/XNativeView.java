// Stand-in for the Baidu Mobile Ads SDK (com.baidu.mobads), which no registry serves: the media view of a native ad: a plain placeholder.
package com.baidu.mobads.component;

import android.content.Context;
import android.widget.FrameLayout;

import com.baidu.mobad.feeds.NativeResponse;

public class XNativeView extends FrameLayout {
    private NativeResponse nativeItem;
    private boolean playing;

    public XNativeView(Context context) {
        super(context);
        setBackgroundColor(0xFF4A90D9);
        setMinimumHeight(180);
    }

    public void setNativeItem(NativeResponse nativeItem) {
        this.nativeItem = nativeItem;
    }

    public void render() {
        setContentDescription(nativeItem == null ? null : nativeItem.getTitle());
    }

    public void resume() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }
}
