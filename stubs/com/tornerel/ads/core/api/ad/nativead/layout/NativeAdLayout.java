// Stand-in for the TorneRel ads mediation core (com.tornerel.ads.core): a native ad's layout, the ids
// of its parts, and the binding of a creative's title, body, call to action, icon and media into it.
// With setLayoutIdWithDefaultViewId the parts are found by the core's default id names
// (textview_title, textview_body, button_call_to_action, layout_icon, ...). Images are not fetched:
// an image shows as a plain placeholder.
package com.tornerel.ads.core.api.ad.nativead.layout;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLayout {
    private static final String[] DEFAULT_ID_NAMES = {"textview_title", "textview_subtitle", "textview_body",
            "button_call_to_action", "layout_icon", "layout_mediaview", "layout_adchoices", "ratingbar",
            "textview_rating", "textview_price", "textview_store"};

    private ViewGroup rootLayout;
    private final int layoutId;
    private final boolean defaultViewIds;
    private final int[] ids;
    private final InteractiveArea interactiveArea;
    private View mediaView;
    private String advertiser;

    private NativeAdLayout(Builder builder) {
        rootLayout = builder.layout;
        layoutId = builder.layoutId;
        defaultViewIds = builder.defaultViewIds;
        ids = builder.ids.clone();
        interactiveArea = builder.interactiveArea != null ? builder.interactiveArea : InteractiveArea.All();
    }

    public static Builder Builder() {
        return new Builder();
    }

    /** Shows a placeholder where the network's image would be; no image is fetched. */
    public static void loadImage(String url, ImageView target) {
        if (target != null) {
            target.setImageDrawable(new ColorDrawable(0xFF4A90D9));
        }
    }

    public void inflate(Context context) {
        if (rootLayout == null && layoutId != 0) {
            rootLayout = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);
        }
        if (defaultViewIds) {
            for (int i = 0; i < DEFAULT_ID_NAMES.length; i++) {
                ids[i] = context.getResources().getIdentifier(DEFAULT_ID_NAMES[i], "id", context.getPackageName());
            }
        }
    }

    public ViewGroup getRootLayout() {
        return rootLayout;
    }

    private View find(int part) {
        return rootLayout == null || ids[part] == 0 ? null : rootLayout.findViewById(ids[part]);
    }

    private void setText(int part, CharSequence text) {
        View view = find(part);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void setTitle(String title) {
        setText(0, title);
    }

    public void setSubTitle(String subTitle) {
        setText(1, subTitle);
    }

    public void setBody(String body) {
        setText(2, body);
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public void setCallToAction(String callToAction) {
        setText(3, callToAction);
    }

    public View getCallToAction() {
        return find(3);
    }

    public void setIcon(String url) {
        View icon = find(4);
        if (icon instanceof ImageView) {
            loadImage(url, (ImageView) icon);
        } else if (icon instanceof ViewGroup) {
            ImageView image = new ImageView(icon.getContext());
            loadImage(url, image);
            ((ViewGroup) icon).removeAllViews();
            ((ViewGroup) icon).addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean hasMediaViewLayout() {
        return find(5) instanceof ViewGroup;
    }

    public ViewGroup getMediaViewLayout() {
        return (ViewGroup) find(5);
    }

    public void setMediaView(View view) {
        mediaView = view;
        ViewGroup layout = getMediaViewLayout();
        if (layout != null && view != null && view.getParent() == null) {
            layout.removeAllViews();
            layout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public View getMediaView() {
        return mediaView;
    }

    public void setMediaGroupImageList(List<String> urls) {
        if (!hasMediaViewLayout() || urls == null) {
            return;
        }
        LinearLayout group = new LinearLayout(rootLayout.getContext());
        for (String url : urls) {
            ImageView image = new ImageView(rootLayout.getContext());
            loadImage(url, image);
            group.addView(image, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        setMediaView(group);
    }

    public boolean hasAdChoicesLayout() {
        return find(6) instanceof ViewGroup;
    }

    public void setAdChoicesView(View view) {
        if (hasAdChoicesLayout() && view != null && view.getParent() == null) {
            ((ViewGroup) find(6)).addView(view);
        }
    }

    public void setRating(float rating) {
        View bar = find(7);
        if (bar instanceof RatingBar) {
            ((RatingBar) bar).setRating(rating);
        }
        setText(8, String.valueOf(rating));
    }

    /** The views that take clicks, as the layout's InteractiveArea names them; the list may be changed. */
    public List<View> getInteractiveViewList() {
        List<View> views = new ArrayList<>();
        InteractiveArea.Part[] parts = {InteractiveArea.Part.TITLE, InteractiveArea.Part.SUB_TITLE,
                InteractiveArea.Part.BODY, InteractiveArea.Part.CALL_TO_ACTION, InteractiveArea.Part.ICON_LAYOUT,
                InteractiveArea.Part.MEDIA_VIEW_LAYOUT, InteractiveArea.Part.AD_CHOICES_LAYOUT,
                InteractiveArea.Part.RATING_BAR, InteractiveArea.Part.RATING_TEXT_VIEW,
                InteractiveArea.Part.PRICE, InteractiveArea.Part.STORE};
        for (int i = 0; i < parts.length; i++) {
            View view = find(i);
            if (view != null && interactiveArea.parts.contains(parts[i])) {
                views.add(view);
            }
        }
        if (rootLayout != null && interactiveArea.parts.contains(InteractiveArea.Part.ROOT_LAYOUT)) {
            views.add(rootLayout);
        }
        return views;
    }

    public static class Builder {
        private ViewGroup layout;
        private int layoutId;
        private boolean defaultViewIds;
        private final int[] ids = new int[DEFAULT_ID_NAMES.length];
        private InteractiveArea interactiveArea;

        private Builder id(int part, int id) {
            ids[part] = id;
            return this;
        }

        public Builder setLayout(ViewGroup layout) {
            this.layout = layout;
            return this;
        }

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setLayoutIdWithDefaultViewId(int layoutId) {
            this.layoutId = layoutId;
            defaultViewIds = true;
            return this;
        }

        public Builder setTitleId(int id) {
            return id(0, id);
        }

        public Builder setSubTitleId(int id) {
            return id(1, id);
        }

        public Builder setBodyId(int id) {
            return id(2, id);
        }

        public Builder setCallToActionId(int id) {
            return id(3, id);
        }

        public Builder setIconLayoutId(int id) {
            return id(4, id);
        }

        public Builder setMediaViewLayoutId(int id) {
            return id(5, id);
        }

        public Builder setAdChoicesLayoutId(int id) {
            return id(6, id);
        }

        public Builder setRatingBarId(int id) {
            return id(7, id);
        }

        public Builder setRatingTextViewId(int id) {
            return id(8, id);
        }

        public Builder setPriceId(int id) {
            return id(9, id);
        }

        public Builder setStoreId(int id) {
            return id(10, id);
        }

        public Builder setInteractiveArea(InteractiveArea interactiveArea) {
            this.interactiveArea = interactiveArea;
            return this;
        }

        public NativeAdLayout build() {
            return new NativeAdLayout(this);
        }
    }
}
