/*
 * Shows a RecyclerView list that mixes scratch-card cover tiles with ad tiles, using a multi-type
 * adapter with one item provider per view type. Each list element is a ScratchCardItem that wraps
 * either a card or an ad loader. getViewType reads the item's type, and the library hands the bind
 * to the provider registered for that type. The card provider only sets the cover image, while the
 * ad provider empties its container and asks the ad loader to render into it.
 */
package com.melrilin.punch.app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.melrilin.punch.app.R;

import java.util.List;

import unnamed.AdManager;
import unnamed.CardInfoResponse;

public class ScratchCardHomeAdapter extends MultipleItemRvAdapter<ScratchCardHomeAdapter.ScratchCardItem, BaseViewHolder> {

    public ScratchCardHomeAdapter(@Nullable  List<ScratchCardItem> data) {
        super(data);
        // The library needs this call after super so that registerItemProvider runs and the
        // providers exist before any row is bound. Without it, no view type can be resolved to a
        // layout.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ScratchCoverProvider());
        mProviderDelegate.registerProvider(new AdCardProvider());
    }

    @Override
    public int getViewType(ScratchCardItem li) {
        return li.getItemType();
    }


    public static class ScratchCardItem implements MultiItemEntity {
        public static final int TYPE_CARD = 1;
        public static final int TYPE_AD = 2;

        public int itemType = 0;
        /**
         * Holds either a CardInfo or an AdLoader. The typed getters below test with instanceof and
         * return null for the other kind, so the wrong payload gives an empty row rather than a
         * cast error.
         */
        final Object data;
        /**
         * Drawable resource id for the cover; 0 means no cover, which is what fromAd passes.
         */
        private final int coverResId;

        public ScratchCardItem(int itemType, Object data, int coverResId) {
            this.itemType = itemType;
            this.data = data;
            this.coverResId = coverResId;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public AdManager.AdLoader getAd() {
            return data instanceof AdManager.AdLoader ? (AdManager.AdLoader) data : null;
        }

        public CardInfoResponse.CardInfo getCard() {
            return data instanceof CardInfoResponse.CardInfo ? (CardInfoResponse.CardInfo) data : null;
        }

        public static ScratchCardItem fromCard(CardInfoResponse.CardInfo card, int coverResId) {
            return new ScratchCardItem(TYPE_CARD, card, coverResId);
        }

        public static ScratchCardItem fromAd(AdManager.AdLoader adLoader) {
            return new ScratchCardItem(TYPE_AD, adLoader, 0);
        }
    }

    private static class ScratchCoverProvider extends BaseItemProvider<ScratchCardItem, BaseViewHolder> {

        @Override
        public int viewType() {
            return ScratchCardItem.TYPE_CARD;
        }

        @Override
        public void convert(BaseViewHolder helper, ScratchCardItem item, int position) {
            CardInfoResponse.CardInfo card = item == null ? null : item.getCard();
            if (card == null) {
                return;
            }
            // Any value of 0 or below clears the image. Clearing matters because row views are
            // recycled and would otherwise keep an earlier row's cover.
            if(item.coverResId > 0) {
                helper.setImageResource(R.id.card_cover_iv, item.coverResId);
            } else {
                helper.setImageDrawable(R.id.card_cover_iv, (Drawable) null);
            }
        }

        @Override
        public int layout() {
            return R.layout.adapter_scratch_item_layout;
        }
    }

    private static class AdCardProvider extends BaseItemProvider<ScratchCardItem, BaseViewHolder> {

        @Override
        public int viewType() {
            return ScratchCardItem.TYPE_AD;
        }

        @Override
        public void convert(BaseViewHolder helper, ScratchCardItem item, int position) {
            ViewGroup adContainer = helper.getView(R.id.luckcard_list_ad_container);
            // Emptying the container first stops a recycled row from stacking a new ad on top of
            // the one it showed before.
            adContainer.removeAllViews();
            AdManager.AdLoader ad = item == null ? null : item.getAd();
            if (ad != null) {
                // The whole ad card is set to GONE when there is no loader, so a row without an ad
                // takes no space in the layout.
                helper.getView(R.id.luckcard_list_ad_card).setVisibility(View.VISIBLE);
                ad.show(adContainer);
            } else {
                helper.getView(R.id.luckcard_list_ad_card).setVisibility(View.GONE);
            }
        }

        @Override
        public int layout() {
            return R.layout.adapter_scratch_ad_layout;
        }
    }
}
