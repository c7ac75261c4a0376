/*
 * Builds the native-ad layout descriptions for each placement style and returns them in an
 * AdLayoutHolder. Most factory methods inflate an XML layout with no parent and map the ad asset
 * roles (title, body, call-to-action, icon and others) to view ids through NativeAdLayout.Builder.
 * Several also build a smaller tms layout and store it on the same holder. The touch area comes
 * from buildInteractiveArea, evaluated once per call and shared by a holder's main and tms
 * layouts. Some styles queue runnables on the inflated view that copy ad content or start
 * animations later on the main thread. The limit-download styles pass a layout resource id and
 * need no Context.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrilin.punch.app.R;
import com.tornerel.ads.core.api.ad.nativead.layout.InteractiveArea;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;

public class AdLayoutFactory {

    /**
     * Pairs the main layout, fixed at construction, with an optional tms layout. tmsLayout stays
     * null unless a factory method calls setTmsLayout, so callers of getTmsLayout get null for the
     * news list, video play, videos list, full redpack and all three limit-download styles.
     */
    public static class AdLayoutHolder {
        public final NativeAdLayout mainLayout;
        public NativeAdLayout tmsLayout;

        public AdLayoutHolder(NativeAdLayout mainLayout) {
            this.mainLayout = mainLayout;
        }

        public NativeAdLayout getMainLayout() {
            return mainLayout;
        }

        public NativeAdLayout getTmsLayout() {
            return tmsLayout;
        }

        public void setTmsLayout(NativeAdLayout tmsLayout) {
            this.tmsLayout = tmsLayout;
        }

    }

    /**
     * 创建全屏广告样式
     */
    public static AdLayoutHolder createFullAd(Context context, String placementId) {
        // Computed once and passed to both the main and the tms builder, so both layouts follow
        // the same touch policy for this placement.
        InteractiveArea mainArea = buildInteractiveArea(placementId);
        AdLayoutHolder holder;
        // Inflated with a null parent, so the view is detached and the caller decides where it
        // goes; the ViewGroup cast in the builder chain requires the layout's root element to be a
        // ViewGroup, otherwise a ClassCastException is thrown here.
        View mainView = LayoutInflater.from(context).inflate(R.layout.ad_fl_layout_for_full_normal, null);
        // The main layout binds the full asset set, from title through store. The same id list is
        // repeated for every inflated main layout in this class, so a new style whose XML uses
        // these ids can reuse this chain unchanged.
        holder = new AdLayoutHolder(NativeAdLayout.Builder()
                .setLayout((ViewGroup) mainView)
                .setTitleId(R.id.textview_title)
                .setSubTitleId(R.id.textview_subtitle)
                .setBodyId(R.id.textview_body)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setMediaViewLayoutId(R.id.layout_mediaview)
                .setAdChoicesLayoutId(R.id.layout_adchoices)
                .setRatingBarId(R.id.ratingbar)
                .setRatingTextViewId(R.id.textview_rating)
                .setPriceId(R.id.textview_price)
                .setStoreId(R.id.textview_store)
                .setInteractiveArea(mainArea)
                .build());

        // A second, independent inflation; it uses some of the same ids as the main view, such as
        // textview_title, but the lookups below search only inside tmsView.
        View tmsView = LayoutInflater.from(context).inflate(R.layout.ad_fl_layout_for_full_tms, null);
        // Deferred by 10 ms on the view's handler, so the copies read the tms views after this
        // method has returned rather than during construction; any exception inside is caught and
        // only printed, so it does not escape onto the main thread's loop.
        tmsView.postDelayed(() -> {
            try {
                TextView textviewTitle = tmsView.findViewById(R.id.textview_title);
                TextView textviewTitleCpy = tmsView.findViewById(R.id.textview_title_cpy);
                // Both sides of each copy are null-checked, so a tms layout without the matching
                // copy view skips that copy. The text is copied once, when the runnable runs;
                // later changes to the title or body are not mirrored.
                if (textviewTitle != null && textviewTitleCpy != null) {
                    textviewTitleCpy.setText(textviewTitle.getText());
                }
                TextView textviewBody = tmsView.findViewById(R.id.textview_body);
                TextView textviewBodyCpy = tmsView.findViewById(R.id.textview_body_cpy);
                if (textviewBody != null && textviewBodyCpy != null) {
                    textviewBodyCpy.setText(textviewBody.getText());
                }
                View layoutIcon = tmsView.findViewById(R.id.layout_icon);
                ImageView layoutIconCpy = tmsView.findViewById(R.id.layout_icon_cpy);
                if (layoutIcon != null && layoutIconCpy != null) {
                    // The icon snapshot waits for a layout pass instead of drawing right away. The
                    // listener is never removed, so each later layout of the icon repaints the
                    // copy with a fresh bitmap.
                    layoutIcon.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                        Log.d("WeSdkManager", "iconView -> onLayoutChange");
                        // Skips passes where either dimension is still zero, for example a first
                        // layout of 0 by 120 pixels, so no bitmap is made from an empty view.
                        if (layoutIcon.getMeasuredWidth() > 0 && layoutIcon.getMeasuredHeight() > 0) {
                            // 把layoutIcon的图像绘制到layoutIconCpy上
                            Bitmap bitmap = ViewUtils.viewToBitmap(layoutIcon);
                            layoutIconCpy.setImageBitmap(bitmap);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 10);
        // Only title, body, call-to-action and icon are bound here; the copy views are not
        // registered with the builder and get their content solely from the deferred runnable
        // above.
        NativeAdLayout tmsLayout = NativeAdLayout.Builder()
                .setLayout((ViewGroup) tmsView)
                .setTitleId(R.id.textview_title)
                .setBodyId(R.id.textview_body)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setInteractiveArea(mainArea)
                .build();
        // 设置TMS模板布局
        holder.setTmsLayout(tmsLayout);
        return holder;
    }

    /**
     * 创建红包开启弹窗广告样式
     */
    public static AdLayoutHolder createRedpacketAlertAd(Context context, String placementId) {
        InteractiveArea mainArea = buildInteractiveArea(placementId);
        AdLayoutHolder holder;
        // Same main asset set as the full-screen style, inflated from the open-redpacket alert
        // layout.
        View mainView = LayoutInflater.from(context).inflate(R.layout.ad_fl_layout_for_open_redpacket_alert, null);
        holder = new AdLayoutHolder(NativeAdLayout.Builder()
                .setLayout((ViewGroup) mainView)
                .setTitleId(R.id.textview_title)
                .setSubTitleId(R.id.textview_subtitle)
                .setBodyId(R.id.textview_body)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setMediaViewLayoutId(R.id.layout_mediaview)
                .setAdChoicesLayoutId(R.id.layout_adchoices)
                .setRatingBarId(R.id.ratingbar)
                .setRatingTextViewId(R.id.textview_rating)
                .setPriceId(R.id.textview_price)
                .setStoreId(R.id.textview_store)
                .setInteractiveArea(mainArea)
                .build());
        // Uses the shared alert-bottom tms layout, which unlike the full-screen tms also binds the
        // subtitle and has no deferred copy step.
        View tmsView = LayoutInflater.from(context).inflate(R.layout.ad_fl_layout_for_alert_bottom_tms, null);
        NativeAdLayout tmsLayout = NativeAdLayout.Builder()
                .setLayout((ViewGroup) tmsView)
                .setTitleId(R.id.textview_title)
                .setBodyId(R.id.textview_body)
                .setSubTitleId(R.id.textview_subtitle)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setInteractiveArea(mainArea)
                .build();
        // 设置TMS模板布局
        holder.setTmsLayout(tmsLayout);
        return holder;
    }

    /**
     * Returns InteractiveArea.All() unless the cloud policy reports full touch enabled for this
     * placement id; then an area listing each asset plus the root layout is built instead. The
     * policy is read when the layout is built, so a later policy change only affects layouts
     * created after it.
     */
    public static InteractiveArea buildInteractiveArea(String placementId) {
        InteractiveArea area = InteractiveArea.All();
        if (CloudPolicyManager.getInstance().isFullTouchEnabled(placementId)) {
            area = InteractiveArea.Builder()
                    .addTitle()
                    .addSubTitle()
                    .addBody()
                    .addAdvertiser()
                    .addCallToAction()
                    .addIconLayout()
                    .addMediaViewLayout()
                    .addAdChoicesLayout()
                    .addRatingBar()
                    .addRatingTextView()
                    .addPrice()
                    .addStore()
                    .addRootLayout()
                    .build();
        }
        return area;
    }

    /**
     * 创建全屏红包广告样式
     */
    public static AdLayoutHolder createFullRedpackAd(Context context, String placementId) {
        InteractiveArea mainArea = buildInteractiveArea(placementId);
        AdLayoutHolder holder;
        // All animation setup is queued with post so it runs on the main thread after this method
        // returns; the holder below is built whether or not the runnable later finds its views.
        View mainView = LayoutInflater.from(context).inflate(R.layout.ad_fl_layout_for_full_redpack, null);
        // 开启红包的全屏广告要出现倒计时
        mainView.post(() -> {
            try {
                ImageView iAdsLightBg = mainView.findViewById(R.id.ads_light_bg);
                Button btnCTA = mainView.findViewById(R.id.button_call_to_action);
                ImageView adsLimitTimeImageView = mainView.findViewById(R.id.ads_limit_time_imageView);
                TextView adsLimitTimeTextView = mainView.findViewById(R.id.ads_limit_time_textView);

                // All four views must exist; if any is missing, none of the light, countdown or
                // button animations start, rather than a partial set.
                if (iAdsLightBg == null || btnCTA == null || adsLimitTimeImageView == null || adsLimitTimeTextView == null) {
                    return;
                }

                // 光效背景转圈
                RotateAnimation ra = new RotateAnimation(0, 360,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                        0.5f);
                LinearInterpolator li = new LinearInterpolator();
                ra.setInterpolator(li);
                ra.setDuration(1500);
                ra.setRepeatCount(Animation.INFINITE);
                // setAnimation attaches the animation without calling start; since no start time
                // was set, it begins when the view is next drawn.
                iAdsLightBg.setAnimation(ra);

                new CountDownHelper(3000L, 1000L, adsLimitTimeImageView, adsLimitTimeTextView).start();

                AnimatorSet animatorSet = new AnimatorSet();
                // Each cycle goes from 0.95 to 1.12 and back on X, and from 0.98 to 1.15 and back
                // on Y, so the button pulses around its normal size; the first and last keyframes
                // match, so REVERSE repeats join without a jump.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(btnCTA, "scaleX", 0.95f, 1.12f, 0.95f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(btnCTA, "scaleY", 0.98f, 1.15f, 0.98f);
                scaleX.setRepeatMode(ValueAnimator.REVERSE);
                scaleY.setRepeatMode(ValueAnimator.REVERSE);
                scaleX.setRepeatCount(ValueAnimator.INFINITE);
                scaleY.setRepeatCount(ValueAnimator.INFINITE);
                // The interpolator and the 950 ms duration set on the AnimatorSet are applied to
                // both children, so one pulse takes 950 ms on both axes; because the children
                // repeat infinitely, the set never ends on its own.
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.setDuration(950);
                animatorSet.play(scaleX).with(scaleY);
                animatorSet.start();
                // Since the pulse never ends, it is cancelled when the view leaves a window and
                // restarted when it returns; isStarted is false after cancel, so reattaching
                // starts it again. The rotation and the countdown are not tied to this listener.
                mainView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        if (!animatorSet.isStarted()) {
                            animatorSet.start();
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        animatorSet.cancel();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Built after the runnable is queued; the order does not matter because the runnable only
        // captures mainView and runs later.
        holder = new AdLayoutHolder(NativeAdLayout.Builder()
                .setLayout((ViewGroup) mainView)
                .setTitleId(R.id.textview_title)
                .setSubTitleId(R.id.textview_subtitle)
                .setBodyId(R.id.textview_body)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setMediaViewLayoutId(R.id.layout_mediaview)
                .setAdChoicesLayoutId(R.id.layout_adchoices)
                .setRatingBarId(R.id.ratingbar)
                .setRatingTextViewId(R.id.textview_rating)
                .setPriceId(R.id.textview_price)
                .setStoreId(R.id.textview_store)
                .setInteractiveArea(mainArea)
                .build());

        return holder;
    }

    /**
     * 创建幸运卡片列表模板广告样式
     */
    public static AdLayoutHolder createLuckCardAd(Context context, String placementId) {
        InteractiveArea mainArea = buildInteractiveArea(placementId);
        AdLayoutHolder holder;
        View mainView = LayoutInflater.from(context).inflate(R.layout.ad_fl_layout_for_luck_card_list, null);
        // LuckCardAdRunnable receives the view and the Context and runs 10 ms later on the view's
        // handler; the holder built below does not depend on it.
        mainView.postDelayed(new LuckCardAdRunnable(mainView, context), 10);
        holder = new AdLayoutHolder(NativeAdLayout.Builder()
                .setLayout((ViewGroup) mainView)
                .setTitleId(R.id.textview_title)
                .setSubTitleId(R.id.textview_subtitle)
                .setBodyId(R.id.textview_body)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setMediaViewLayoutId(R.id.layout_mediaview)
                .setAdChoicesLayoutId(R.id.layout_adchoices)
                .setRatingBarId(R.id.ratingbar)
                .setRatingTextViewId(R.id.textview_rating)
                .setPriceId(R.id.textview_price)
                .setStoreId(R.id.textview_store)
                .setInteractiveArea(mainArea)
                .build());
        // This tms layout is given as a resource id rather than an inflated view, so unlike the
        // other styles sharing the alert-bottom tms layout, no second view is inflated here.
        NativeAdLayout tmsLayout = NativeAdLayout.Builder()
                .setLayoutId(R.layout.ad_fl_layout_for_alert_bottom_tms)
                .setTitleId(R.id.textview_title)
                .setBodyId(R.id.textview_body)
                .setSubTitleId(R.id.textview_subtitle)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setInteractiveArea(mainArea)
                .build();
        holder.setTmsLayout(tmsLayout);
        return holder;
    }

    /**
     * 创建新闻列表模板广告样式
     */
    public static AdLayoutHolder createNewsListAd(Context context, String placementId) {
        InteractiveArea mainArea = buildInteractiveArea(placementId);
        View mainView = LayoutInflater.from(context).inflate(R.layout.ad_fl_layout_for_news_list, null);
        // The news list, video play and videos list styles bind the full asset set with no tms
        // layout, so getTmsLayout returns null for them.
        AdLayoutHolder holder = new AdLayoutHolder(NativeAdLayout.Builder()
                .setLayout((ViewGroup) mainView)
                .setTitleId(R.id.textview_title)
                .setSubTitleId(R.id.textview_subtitle)
                .setBodyId(R.id.textview_body)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setMediaViewLayoutId(R.id.layout_mediaview)
                .setAdChoicesLayoutId(R.id.layout_adchoices)
                .setRatingBarId(R.id.ratingbar)
                .setRatingTextViewId(R.id.textview_rating)
                .setPriceId(R.id.textview_price)
                .setStoreId(R.id.textview_store)
                .setInteractiveArea(mainArea)
                .build());

        return holder;
    }

    /**
     * 创建视频播放广告样式
     */
    public static AdLayoutHolder createVideoPlayAd(Context context, String placementId) {
        InteractiveArea mainArea = buildInteractiveArea(placementId);
        View mainView = LayoutInflater.from(context).inflate(R.layout.ad_fl_layout_for_video_play, null);
        AdLayoutHolder holder = new AdLayoutHolder(NativeAdLayout.Builder()
                .setLayout((ViewGroup) mainView)
                .setTitleId(R.id.textview_title)
                .setSubTitleId(R.id.textview_subtitle)
                .setBodyId(R.id.textview_body)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setMediaViewLayoutId(R.id.layout_mediaview)
                .setAdChoicesLayoutId(R.id.layout_adchoices)
                .setRatingBarId(R.id.ratingbar)
                .setRatingTextViewId(R.id.textview_rating)
                .setPriceId(R.id.textview_price)
                .setStoreId(R.id.textview_store)
                .setInteractiveArea(mainArea)
                .build());
        return holder;
    }

    /**
     * 创建视频列表模板广告样式
     */
    public static AdLayoutHolder createVideosListAd(Context context, String placementId) {
        InteractiveArea mainArea = buildInteractiveArea(placementId);
        View mainView = LayoutInflater.from(context).inflate(R.layout.ad_fl_layout_for_videos_list, null);
        AdLayoutHolder holder = new AdLayoutHolder(NativeAdLayout.Builder()
                .setLayout((ViewGroup) mainView)
                .setTitleId(R.id.textview_title)
                .setSubTitleId(R.id.textview_subtitle)
                .setBodyId(R.id.textview_body)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setMediaViewLayoutId(R.id.layout_mediaview)
                .setAdChoicesLayoutId(R.id.layout_adchoices)
                .setRatingBarId(R.id.ratingbar)
                .setRatingTextViewId(R.id.textview_rating)
                .setPriceId(R.id.textview_price)
                .setStoreId(R.id.textview_store)
                .setInteractiveArea(mainArea)
                .build());
        // Queued after the holder is built; as in the luck-card style, the runnable works on
        // mainView 10 ms later.
        mainView.postDelayed(new VideoListAdRunnable(mainView, context), 10);

        return holder;
    }

    /**
     * 创建底部弹窗模板广告样式
     */
    public static AdLayoutHolder createAlertBottomAd(Context context, String placementId) {
        InteractiveArea mainArea = buildInteractiveArea(placementId);
        AdLayoutHolder holder;
        View mainView = LayoutInflater.from(context).inflate(R.layout.ad_fl_layout_for_alert_bottom, null);
        holder = new AdLayoutHolder(NativeAdLayout.Builder()
                .setLayout((ViewGroup) mainView)
                .setTitleId(R.id.textview_title)
                .setSubTitleId(R.id.textview_subtitle)
                .setBodyId(R.id.textview_body)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setMediaViewLayoutId(R.id.layout_mediaview)
                .setAdChoicesLayoutId(R.id.layout_adchoices)
                .setRatingBarId(R.id.ratingbar)
                .setRatingTextViewId(R.id.textview_rating)
                .setPriceId(R.id.textview_price)
                .setStoreId(R.id.textview_store)
                .setInteractiveArea(mainArea)
                .build());

        // Secondary layout from the shared alert-bottom tms XML, bound to title, body, subtitle,
        // call-to-action and icon with the same touch area as the main layout.
        View tmsView = LayoutInflater.from(context).inflate(R.layout.ad_fl_layout_for_alert_bottom_tms, null);
        NativeAdLayout tmsLayout = NativeAdLayout.Builder()
                .setLayout((ViewGroup) tmsView)
                .setTitleId(R.id.textview_title)
                .setBodyId(R.id.textview_body)
                .setSubTitleId(R.id.textview_subtitle)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setInteractiveArea(mainArea)
                .build();
        // 设置TMS模板布局
        holder.setTmsLayout(tmsLayout);
        return holder;
    }

    /**
     * 创建深色金币弹窗模板广告样式
     */
    public static AdLayoutHolder createCoinAlertDarkAd(Context context, String placementId) {
        InteractiveArea mainArea = buildInteractiveArea(placementId);
        AdLayoutHolder holder;
        // Apart from the layout resource, this method builds the same main and tms layouts as
        // createAlertBottomAd.
        View mainView = LayoutInflater.from(context).inflate(R.layout.ad_fl_layout_for_coin_alert_bottom_dark_style, null);
        holder = new AdLayoutHolder(NativeAdLayout.Builder()
                .setLayout((ViewGroup) mainView)
                .setTitleId(R.id.textview_title)
                .setSubTitleId(R.id.textview_subtitle)
                .setBodyId(R.id.textview_body)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setMediaViewLayoutId(R.id.layout_mediaview)
                .setAdChoicesLayoutId(R.id.layout_adchoices)
                .setRatingBarId(R.id.ratingbar)
                .setRatingTextViewId(R.id.textview_rating)
                .setPriceId(R.id.textview_price)
                .setStoreId(R.id.textview_store)
                .setInteractiveArea(mainArea)
                .build());

        View tmsView = LayoutInflater.from(context).inflate(R.layout.ad_fl_layout_for_alert_bottom_tms, null);
        NativeAdLayout tmsLayout = NativeAdLayout.Builder()
                .setLayout((ViewGroup) tmsView)
                .setTitleId(R.id.textview_title)
                .setBodyId(R.id.textview_body)
                .setSubTitleId(R.id.textview_subtitle)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setInteractiveArea(mainArea)
                .build();
        // 设置TMS模板布局
        holder.setTmsLayout(tmsLayout);
        return holder;
    }

    /**
     * 创建限时下载任务-顶部广告样式
     */
    public static AdLayoutHolder createLimitDownloadTopAd(String placementId) {
        // Takes no Context because the layout is passed by resource id; only title, body,
        // call-to-action and icon are bound, and no tms layout is set.
        InteractiveArea mainArea = buildInteractiveArea(placementId);
        return new AdLayoutHolder(NativeAdLayout.Builder()
                .setLayoutId(R.layout.ad_native_for_limit_download_task_top_layout)
                .setTitleId(R.id.textview_title)
                .setBodyId(R.id.textview_body)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setInteractiveArea(mainArea)
                .build());
    }

    /**
     * 创建成语页面底部广告样式
     */
    public static AdLayoutHolder createIdiomPageBottomAd(Context context, String placementId, String[] fakeTitles) {
        InteractiveArea mainArea = buildInteractiveArea(placementId);
        AdLayoutHolder holder;
        View mainView = LayoutInflater.from(context).inflate(R.layout.ad_fl_layout_for_idiom_page_bottom, null);
        holder = new AdLayoutHolder(NativeAdLayout.Builder()
                .setLayout((ViewGroup) mainView)
                .setTitleId(R.id.textview_title)
                .setSubTitleId(R.id.textview_subtitle)
                .setBodyId(R.id.textview_body)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setMediaViewLayoutId(R.id.layout_mediaview)
                .setAdChoicesLayoutId(R.id.layout_adchoices)
                .setRatingBarId(R.id.ratingbar)
                .setRatingTextViewId(R.id.textview_rating)
                .setPriceId(R.id.textview_price)
                .setStoreId(R.id.textview_store)
                .setInteractiveArea(mainArea)
                .build());
        // Fills the four fake-title views in two stages: first from fakeTitles, then by single
        // characters of the ad title. Entries of fakeTitles past the fourth are ignored, and a
        // null or shorter array leaves the remaining views with their XML text.
        mainView.post(() -> {
            TextView tv1 = mainView.findViewById(R.id.idiom_page_bottom_ad_fake_title_01);
            TextView tv2 = mainView.findViewById(R.id.idiom_page_bottom_ad_fake_title_02);
            TextView tv3 = mainView.findViewById(R.id.idiom_page_bottom_ad_fake_title_03);
            TextView tv4 = mainView.findViewById(R.id.idiom_page_bottom_ad_fake_title_04);
            if (fakeTitles != null && fakeTitles.length >= 1) {
                tv1.setText(fakeTitles[0]);
            }
            if (fakeTitles != null && fakeTitles.length >= 2) {
                tv2.setText(fakeTitles[1]);
            }
            if (fakeTitles != null && fakeTitles.length >= 3) {
                tv3.setText(fakeTitles[2]);
            }
            if (fakeTitles != null && fakeTitles.length >= 4) {
                tv4.setText(fakeTitles[3]);
            }
            // Spaces are removed, then character i of the title goes to view i+1, for up to four
            // characters. Example: "Go Big Now" becomes "GoBigNow", giving G, o, B, i; a title
            // "AB" sets only the first two views, so views three and four keep fakeTitles[2] and
            // [3]. Any exception here is swallowed, leaving the first stage in place.
            try {
                TextView textviewTitle = mainView.findViewById(R.id.textview_title);
                String title = textviewTitle.getText().toString();
                title = title.replace(" ", "");
                if (title.length() >= 1) {
                    tv1.setText(title.substring(0, 1));
                }
                if (title.length() >= 2) {
                    tv2.setText(title.substring(1, 2));
                }
                if (title.length() >= 3) {
                    tv3.setText(title.substring(2, 3));
                }
                if (title.length() >= 4) {
                    tv4.setText(title.substring(3, 4));
                }
            } catch (Exception ignored) {
            }
        });
        // Uses the shared alert-bottom tms layout; the deferred fill above only searches mainView.
        View tmsView = LayoutInflater.from(context).inflate(R.layout.ad_fl_layout_for_alert_bottom_tms, null);
        NativeAdLayout tmsLayout = NativeAdLayout.Builder()
                .setLayout((ViewGroup) tmsView)
                .setTitleId(R.id.textview_title)
                .setBodyId(R.id.textview_body)
                .setSubTitleId(R.id.textview_subtitle)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setInteractiveArea(mainArea)
                .build();
        // 设置TMS模板布局
        holder.setTmsLayout(tmsLayout);
        return holder;
    }

    /**
     * 创建限时下载任务-中部广告样式
     */
    public static AdLayoutHolder createLimitDownloadCenterAd(String placementId) {
        // Centre variant of the limit-download style: the same four bound assets as the top
        // variant, with a different layout resource.
        InteractiveArea mainArea = buildInteractiveArea(placementId);
        return new AdLayoutHolder(NativeAdLayout.Builder()
                .setLayoutId(R.layout.ad_native_for_limit_download_task_center_layout)
                .setTitleId(R.id.textview_title)
                .setBodyId(R.id.textview_body)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setInteractiveArea(mainArea)
                .build());
    }

    /**
     * 创建限时下载任务-底部广告样式
     */
    public static AdLayoutHolder createLimitDownloadBottomAd(String placementId) {
        // The bottom variant also binds the subtitle view.
        InteractiveArea mainArea = buildInteractiveArea(placementId);
        return new AdLayoutHolder(NativeAdLayout.Builder()
                .setLayoutId(R.layout.ad_native_for_limit_download_task_bottom_layout)
                .setTitleId(R.id.textview_title)
                .setBodyId(R.id.textview_body)
                .setSubTitleId(R.id.textview_subtitle)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setInteractiveArea(mainArea)
                .build());
    }
}
