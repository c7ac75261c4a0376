// Stand-in for the Baidu Mobile Ads SDK (com.baidu.mobads), which no registry serves: the playback events of a portrait video.
package com.baidu.mobads.component;

public interface IFeedPortraitListener {
    void playCompletion();

    void playError();

    void playRenderingStart();
}
