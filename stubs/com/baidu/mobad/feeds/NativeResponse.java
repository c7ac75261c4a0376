// Stand-in for the Baidu Mobile Ads SDK (com.baidu.mobads), which no registry serves: one native ad. The
// obfuscated accessors: a() the group images, b() the package name, c() the material type's code,
// d() the advertiser.
package com.baidu.mobad.feeds;

import android.view.View;

import java.util.List;

public interface NativeResponse {
    enum MaterialType {
        NORMAL, VIDEO, HTML
    }

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    String getVideoUrl();

    String getBaiduLogoUrl();

    String getAdLogoUrl();

    boolean isDownloadApp();

    MaterialType getMaterialType();

    void handleClick(View view);

    void recordImpression(View view);

    List<String> a();

    String b();

    int c();

    String d();
}
