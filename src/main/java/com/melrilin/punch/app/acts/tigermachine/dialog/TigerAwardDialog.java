/*
 * Shows the result of a draw in a non-cancelable dialog: no award, a cash award or an item award,
 * each with its own title, picture, hint and button text. Construction inflates the layout and
 * binds the view fields, but content is filled only in show(), which also requests a bottom feed
 * ad and a dismiss ad for the slot ids set beforehand through the chained setters. The button and
 * close icon both reach onViewClicked, which notifies the confirm listener for the button and then
 * dismisses; dismiss sets the dismiss ad callback to null after the window closes.
 */
package com.melrilin.punch.app.acts.tigermachine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;

import java.text.DecimalFormat;
import java.util.Random;

import unnamed.AdLayoutFactory;
import unnamed.AdManager;
import unnamed.DebugLog;
import unnamed.DrawResult;
import com.bumptech.glide.Glide;

public class TigerAwardDialog extends Dialog {

    public ImageView ivTitle;
    public ImageView ivAwardBg;
    public ImageView ivAwardForeground;
    public TextView tvHint;
    public Button bt;
    public RelativeLayout adLayout;

    public final Activity activity;
    public final DrawResult award;
    /**
     * Slot for the feed ad under the content; it must be set before show(), and an empty or null
     * value skips the ad.
     */
    public String adSlotId;


    /**
     * Paired by index with hintImageIds; both hold nine entries, so one random index picks a
     * matching text and picture.
     */
    public final String[] hintTexts = new String[]{
            "听说换左手刮，中奖率会高一些…",
            "哎呀，你离奖品仅差0.1厘米",
            "不要半途而废，再刮一次吧",
            "大喊一声“百度知道”-会提升中奖率～",
            "刮奖之前要不要再洗一次手",
            "每小时的前5分钟，中奖率会高一些～",
            "梦里寻它千百度，刮不出来我不服",
            "说不准下一张就中了呢，试试看！",
            "一定是你姿势不对，倒立刮一个看看",
    };
    public final int[] hintImageIds = new int[]{
            R.drawable.tiger_no_award_hint_1,
            R.drawable.tiger_no_award_hint_2,
            R.drawable.tiger_no_award_hint_3,
            R.drawable.tiger_no_award_hint_4,
            R.drawable.tiger_no_award_hint_5,
            R.drawable.tiger_no_award_hint_6,
            R.drawable.tiger_no_award_hint_7,
            R.drawable.tiger_no_award_hint_8,
            R.drawable.tiger_no_award_hint_9,
    };

    /**
     * Called when the main button is pressed, just before the dialog closes itself.
     */
    public interface TigerAwardConfirmListener {
        void onConfirm();
    }

    public TigerAwardConfirmListener confirmListener;

    /**
     * Slot of an ad loaded on show whose dismiss callback is set to null on dismiss; set it before
     * show().
     */
    public String dismissAdSlotId;

    public TigerAwardDialog(@NonNull Activity activity, @Nullable DrawResult award) {
        this(activity, R.style.dialogNoBg_dark_0_9, award);
    }

    public TigerAwardDialog(@NonNull Activity activity, int themeResId, @Nullable DrawResult award) {
        super(activity, themeResId);
        this.award = award;
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.tigeraward_dialog_layout, null);
        // Fields such as ivTitle are filled here, so bindAward can use them later.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        configureDialog();
    }

    public TigerAwardDialog setConfirmListener(TigerAwardConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public TigerAwardDialog setAdSlotId(String adSlotId) {
        this.adSlotId = adSlotId;
        return this;
    }

    public TigerAwardDialog setDismissAdSlotId(String dismissAdSlotId) {
        this.dismissAdSlotId = dismissAdSlotId;
        return this;
    }

    public final void loadDismissAd() {
        if (!TextUtils.isEmpty(dismissAdSlotId) && activity != null) {
            AdManager.getInstance().loadAd(activity, dismissAdSlotId, null);
        }
    }

    public final void releaseDismissAd() {
        if (!TextUtils.isEmpty(dismissAdSlotId) && activity != null) {
            AdManager.getInstance().setDismissCallback(activity, dismissAdSlotId, null);
        }
    }

    public final void loadBottomAd() {
        if (TextUtils.isEmpty(adSlotId) || activity == null) {
            DebugLog.log("弹窗底部信息流广告位为空, 故不加载");
            return;
        }
        AdManager manager = AdManager.getInstance();
        AdManager.AdLoader adLoader = manager.createLoader(getContext(), adSlotId, adLayout, AdLayoutFactory.createCoinAlertDarkAd(activity, adSlotId));
        // Only a successful load puts the ad into adLayout; a failed load leaves it empty.
        adLoader.setLoadListener((isSuccess) -> {
            if (isSuccess) {
                adLoader.show(adLayout);
            }
        });
    }

    public final void configureDialog() {
        // Neither a back press nor an outside touch closes the dialog, leaving the button and
        // close icon as the ways out the dialog itself offers.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public final void bindAward(@Nullable DrawResult award) {
        ivTitle.setImageDrawable(getContext().getResources().getDrawable(award == null ? R.drawable.tiger_dialog_title_no_award : R.drawable.tiger_dialog_title));
        if (award == null) {
            // One index, 0 to 8, selects both the hint picture and the text; for example 2 shows
            // the third picture with the third hint.
            int index = new Random().nextInt(hintTexts.length);
            ivAwardBg.setImageDrawable(getContext().getResources().getDrawable(hintImageIds[index]));
            ivAwardForeground.setVisibility(View.INVISIBLE);
            tvHint.setText(hintTexts[index]);
            tvHint.setTextSize(13);

            bt.setText("再接再厉");
        } else if (award.type == 1) {
            ivAwardForeground.setVisibility(View.INVISIBLE);
            ivAwardBg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.tiger_dialog_repacket));
            // The cash fetched when the award was taken, for example 5 shows as "5.00元现金".
            tvHint.setText(formatAmount(award.value) + "元现金");
            tvHint.setTextSize(18);
            bt.setText("立即提现");
        } else {
            ivAwardForeground.setVisibility(View.INVISIBLE);
            Glide.with(getContext()).load(award.imageUrl).into(ivAwardBg);
            tvHint.setText(award.text);
            tvHint.setTextSize(18);
            bt.setText("开心收下");
        }
    }


    public final String formatAmount(float amount) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        return decimalFormat.format(amount);
    }

    @Override
    public void show() {
        super.show();
        // Content is bound on every show from the award given to the constructor.
        bindAward(award);

        loadBottomAd();
        loadDismissAd();
    }

    @Override
    public void dismiss() {
        // Guarded because unbinding sets the view fields to null.
        if (ivAwardBg != null) {
            ivAwardBg.clearAnimation();
        }
        super.dismiss();
        // Runs after the window is gone, setting the dismiss ad's callback to null.
        releaseDismissAd();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt:
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                // 确认后同样关闭弹窗
            case R.id.iv_close:
                // Reached by the close icon directly and by the button through fall-through.
                dismiss();
                break;
        }
    }
}
