/*
 * Shows one ad page of the video stream by putting the given ad view into an inflated full-page
 * layout. The ad is held only in a field, not in the arguments. So a page built through the
 * no-argument constructor, as the fragment manager does on recreation, shows the bare layout. The
 * ad view is first removed from any earlier parent, because a View can have only one parent and
 * addView would otherwise throw.
 */
package com.melrilin.punch.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melrilin.punch.app.R;

import unnamed.AdManager.AdView;

/**
 * An ad page of the video stream: the feed ad's view, full page.
 */
public class VideoPlayAdFragment extends Fragment {
    private final AdView adView;

    public VideoPlayAdFragment() {
        this(null);
    }

    public VideoPlayAdFragment(AdView adView) {
        this.adView = adView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.frag_video_play_ad_layout, container, false);
        if (adView == null) {
            return view;
        }
        // The same ad view may still sit in a layout from an earlier page, so it is detached there
        // first.
        if (adView.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.view.getParent()).removeView(adView.view);
        }
        view.addView(adView.view);
        return view;
    }
}
