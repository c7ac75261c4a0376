// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): the line items of the ad
// units. Each unit id maps, in the settings file stubs/tornerel-lineitems.json (or the file that the
// system property tornerel.lineitems names), to its line items in order: each names a network, the
// adapter class that serves it and the adapter's server extras. An ad unit takes the first line item
// whose adapter is of its kind (splash, native, full-screen) and builds the adapter by class name with
// its (Context, ILineItem) constructor; a native unit also takes a feed-list line item (FeedListNative).
// A unit with no such line item fails with a no-fill error on the main looper.
package com.tornerel.ads.core.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomFeedList;
import com.tornerel.ads.core.custom.CustomNative;
import com.tornerel.ads.core.custom.base.BaseFeedList;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LineItem implements ILineItem {
    private static final String TAG = "LineItem";
    private final Network network;
    private final String adapter;
    private final Map<String, String> serverExtras = new HashMap<>();

    private LineItem(JSONObject item) {
        network = Network.valueOf(item.optString("network"));
        adapter = item.optString("adapter");
        JSONObject extras = item.optJSONObject("extras");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                serverExtras.put(key, extras.optString(key));
            }
        }
    }

    public static List<LineItem> find(String adUnitId) {
        List<LineItem> items = new ArrayList<>();
        File file = new File(System.getProperty("tornerel.lineitems", "stubs/tornerel-lineitems.json"));
        try {
            JSONObject units = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            JSONArray array = adUnitId == null ? null : units.optJSONArray(adUnitId);
            for (int i = 0; array != null && i < array.length(); i++) {
                items.add(new LineItem(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "No line items: " + e);
        }
        return items;
    }

    /** The adapter of the unit's first line item of this kind, or null after posting a no-fill. */
    public static <T> T newAdapter(Context context, String adUnitId, Class<T> kind, final AdListener listener) {
        for (LineItem item : find(adUnitId)) {
            try {
                Class<?> type = Class.forName(item.adapter);
                if (kind.isAssignableFrom(type)) {
                    return kind.cast(type.getConstructor(Context.class, ILineItem.class).newInstance(context, item));
                }
                if (kind == CustomNative.class && (CustomFeedList.class.isAssignableFrom(type)
                        || BaseFeedList.class.isAssignableFrom(type))) {
                    return kind.cast(new FeedListNative(context, item, type));
                }
            } catch (ReflectiveOperationException e) {
                LogUtil.e(TAG, adUnitId + ": " + e);
            }
        }
        final AdError error = AdError.NO_FILL().appendError("no line item of this kind for " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(error);
            }
        });
        return null;
    }

    public Network getNetwork() {
        return network;
    }

    @Override
    public Map<String, String> getServerExtras() {
        return serverExtras;
    }
}
