// Stand-in for the Tencent TMS coin-task ad SDK (com.tencent.ep.shanhuad), which no registry serves: a splash image ad. A load fills each requested position after a short delay on the main looper;
// the registered view reports the show when it reaches the screen and a click when tapped.
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

import java.util.ArrayList;
import java.util.List;

public class ADSplashImage {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInfoListener listener;

    public void load(final AdInfoListener listener, final List<AdID> ids) {
        this.listener = listener;
        handler.postDelayed(() -> {
            List<AdMetaInfo> list = new ArrayList<>();
            for (AdID id : ids) {
                list.add(new AdMetaInfo(id.positionId));
            }
            listener.onAdLoaded(list);
        }, 200);
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(v -> listener.onAdClick(new NativeUnifiedADData()));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
