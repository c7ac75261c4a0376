/*
 * Gson model of the reward configuration, with one nested static class per task type and each
 * field bound to its JSON key through @SerializedName. The model only holds data; nothing here
 * computes or validates values. Keys absent from the JSON leave object and list fields null and
 * int fields 0, so readers must check before indexing. A JSON value whose shape differs from the
 * declared type, such as a list where an int is declared, makes Gson fail the whole parse.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskConfig {

  /**
   * This is null when the JSON has no punch section, and every section field below behaves the
   * same way.
   */
  @SerializedName("punch")
  public PunchConfig punch;

  public static class PunchConfig {

    @SerializedName("coin")
    public List<Integer> coin;

    @SerializedName("coin_for_patch")
    public List<Integer> coinForPatch;

    @SerializedName("coin_for_reach")
    public int coinForReach;

    /**
     * The key double is a Java keyword, which is why the field has another name. The value stays a
     * raw string and is not converted to a number here.
     */
    @SerializedName("double")
    public String doubleValue;

  }

  @SerializedName("float_coin_small")
  public FloatCoinSmallConfig floatCoinSmall;

  public static class FloatCoinSmallConfig {

    @SerializedName("coin")
    public List<Integer> coin;

    @SerializedName("coin_for_large")
    public List<Integer> coinForLarge;

    /**
     * This is a plain count kept apart from the coinForLarge list, and nothing ties the two
     * together.
     */
    @SerializedName("coin_for_large_count")
    public int coinForLargeCount;

    @SerializedName("daily_count")
    public int dailyCount;

    /**
     * This is declared as an int here but as a list of strings in the idiom and wheel sections, so
     * each section's JSON must match its own type.
     */
    @SerializedName("refresh_time")
    public int refreshTime;

  }

  @SerializedName("sign_in")
  public SignInConfig signIn;

  public static class SignInConfig {

    /**
     * Nothing checks that the list really holds seven entries.
     */
    @SerializedName("coin_for_7_day")
    public List<Integer> coinFor7Day;

    @SerializedName("double")
    public String doubleValue;

  }

  @SerializedName("new_comer")
  public NewComerConfig newComer;

  public static class NewComerConfig {

    @SerializedName("coin")
    public int coin;

  }

  @SerializedName("bind_wechat")
  public BindWechatConfig bindWechat;

  public static class BindWechatConfig {

    @SerializedName("coin")
    public int coin;

  }

  @SerializedName("open_notify")
  public OpenNotifyConfig openNotify;

  public static class OpenNotifyConfig {

    @SerializedName("coin")
    public int coin;

  }

  @SerializedName("guide_lucky_card")
  public LuckyCardGuideConfig guideLuckyCard;

  public static class LuckyCardGuideConfig {

    @SerializedName("coin")
    public int coin;

  }

  @SerializedName("guide_idiom")
  public IdiomGuideConfig guideIdiom;

  public static class IdiomGuideConfig {

    @SerializedName("coin")
    public int coin;

  }

  @SerializedName("guide_lucky_wheel")
  public LuckyWheelGuideConfig guideLuckyWheel;

  public static class LuckyWheelGuideConfig {

    @SerializedName("coin")
    public int coin;

  }

  @SerializedName("guide_lottery")
  public LotteryConfig guideLottery;

  public static class LotteryConfig {

    @SerializedName("coin")
    public int coin;

  }

  @SerializedName("watch_video")
  public WatchVideoConfig watchVideo;

  public static class WatchVideoConfig {

    @SerializedName("coin")
    public int coin;

    @SerializedName("coin_for_large")
    public int coinForLarge;

    @SerializedName("coin_for_large_count")
    public int coinForLargeCount;

    @SerializedName("refresh_time")
    public int refreshTime;

  }

  @SerializedName("share")
  public ShareConfig share;

  public static class ShareConfig {

    @SerializedName("coin")
    public int coin;

    @SerializedName("daily_count")
    public int dailyCount;

  }

  @SerializedName("invite")
  public InviteConfig invite;

  public static class InviteConfig {

    /**
     * The inviting and invited sides get separate reward lists, and their lengths are independent.
     */
    @SerializedName("coin_for_parent")
    public List<Integer> coinForParent;

    @SerializedName("coin_for_child")
    public List<Integer> coinForChild;

  }

  @SerializedName("timed_box")
  public TimedBoxConfig timedBox;

  public static class TimedBoxConfig {

    /**
     * Times are kept as strings, so any parsing happens in the code that reads them.
     */
    @SerializedName("times")
    public List<String> times;
    @SerializedName("videoCoin")
    public List<Integer> videoCoin;

  }

  @SerializedName("jiayou")
  public JiayouConfig jiayou;

  public static class JiayouConfig {

    /**
     * Each key maps to its own independent list of ints.
     */
    @SerializedName("zaocao")
    public List<Integer> zaocao;
    @SerializedName("taiji")
    public List<Integer> taiji;
    @SerializedName("shendun")
    public List<Integer> shendun;
    @SerializedName("paobu")
    public List<Integer> paobu;
    @SerializedName("jianshen")
    public List<Integer> jianshen;
    @SerializedName("rendai")
    public List<Integer> rendai;

  }

  @SerializedName("idiom")
  public IdiomConfig idiom;

  public static class IdiomConfig {

    @SerializedName("coin")
    public List<Integer> coin;

    @SerializedName("coin_for_large")
    public List<Integer> coinForLarge;

    @SerializedName("coin_for_redpack")
    public List<Integer> coinForRedpack;

    @SerializedName("coin_for_large_count")
    public int coinForLargeCount;

    @SerializedName("refresh_time")
    public List<String> refreshTime;

    @SerializedName("count")
    public int count;

    @SerializedName("double")
    public String doubleValue;

    /**
     * A second raw string next to doubleValue, bound to double_for_redpack.
     */
    @SerializedName("double_for_redpack")
    public String doubleForRedpack;

  }

  @SerializedName("wheel")
  public WheelConfig wheel;

  public static class WheelConfig {

    @SerializedName("coin")
    public List<Integer> coin;
    @SerializedName("coin_for_redpack")
    public List<Integer> coinForRedpack;
    /**
     * A single int, unlike the coin lists beside it.
     */
    @SerializedName("coin_rate")
    public int coinRate;
    @SerializedName("refresh_time")
    public List<String> refreshTime;
    @SerializedName("count")
    public int count;
    @SerializedName("double")
    public String doubleValue;
    @SerializedName("double_for_redpack")
    public String doubleForRedpack;

  }

  /**
   * card and card_2 share CardConfig, so both sections must have the same JSON shape.
   */
  @SerializedName("card")
  public CardConfig card;


  @SerializedName("card_2")
  public CardConfig card2;


  public static class CardConfig {
    @SerializedName("coin")
    public List<Integer> coin;
    /**
     * The int is read as given; this class applies no unit or range to it.
     */
    @SerializedName("large_period")
    public int largePeriod;
    @SerializedName("coin_for_large")
    public List<Integer> coinForLarge;
    @SerializedName("double")
    public String doubleValue;

  }

  @SerializedName("egg")
  public EggConfig egg;

  public static class EggConfig {
    @SerializedName("coin")
    public List<Integer> coin;
  }


  @SerializedName("zx_v2")
  public ZxV2Config zxV2;

  public static class ZxV2Config {
    @SerializedName("coin")
    public List<Integer> coin;
    @SerializedName("coin_30")
    public List<Integer> coin30;
    /**
     * coinForExt and coinForExtCount are separate fields, and nothing ties the list length to the
     * count.
     */
    @SerializedName("coin_for_ext")
    public List<Integer> coinForExt;
    @SerializedName("coin_for_ext_count")
    public int coinForExtCount;
  }


  @SerializedName("pop")
  public PopConfig pop;

  public static class PopConfig {
    /**
     * The 1_24 and 25_48 suffixes exist only in the key names; nothing here picks a list by a
     * value range.
     */
    @SerializedName("coin_for_1_24")
    public List<Integer> coinFor1To24;

    @SerializedName("coin_for_25_48")
    public List<Integer> coinFor25To48;
  }

}
