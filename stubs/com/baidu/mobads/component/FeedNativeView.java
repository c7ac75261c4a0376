// Stand-in for the Baidu Mobile Ads SDK (com.baidu.mobads), which no registry serves: a feed ad's ready-made view: the title over a plain placeholder image.
package com.baidu.mobads.component;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;


import unnamed.BaiduFeedAdData;

public class FeedNativeView extends LinearLayout {
    public FeedNativeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setAdData(BaiduFeedAdData data) {
        removeAllViews();
        TextView title = new TextView(getContext());
        title.setText(data.getTitle());
        addView(title);
        XNativeView image = new XNativeView(getContext());
        image.setNativeItem(data);
        addView(image);
    }
}
