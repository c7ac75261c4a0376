/*
 * Builds string keys by joining ids and prefixes with underscores; the summer*Key methods instead
 * take their whole key from AdUnits.instance.
 */
package unnamed;

public class PrefKeys {
   /**
    * actId comes first although it is the second argument: prizeKey("p1", "a9") gives
    * "a9_p1_prize".
    */
   public static String prizeKey(String prizeId, String actId) {
      return actId + "_" + prizeId + "_prize";
   }

   public static String chipsCountKey(String chipsId, String w) {
      return "summer_activity_chips_count_" + chipsId + "_" + w;
   }

   /**
    * The prefix argument does not reach the key; AdUnits supplies the whole key.
    */
   public static String summerRuleKey(String prefix) {
      return AdUnits.instance.getSummerRuleKey();
   }

   public static String summerShareKey(String prefix) {
      return AdUnits.instance.getSummerShareKey();
   }

   public static String summerTaskKey(String prefix) {
      return AdUnits.instance.getSummerTaskKey();
   }

   public static String summerInviteKey(String prefix) {
      return AdUnits.instance.getSummerInviteKey();
   }

   /**
    * dayTimesKey(3, "u1") gives "u1_summer_activity_day_3_times".
    */
   public static String dayTimesKey(int day, String prefix) {
      return prefix + "_summer_activity_day_" + day + "_times";
   }

   public static String schoolLotteryKey(String prefix) {
      return prefix + "_increase_school_lottery";
   }

   /**
    * reportKey("r2", "u1") gives "u1_r2_report", prefix first.
    */
   public static String reportKey(String id, String prefix) {
      return prefix + "_" + id + "_report";
   }

   /**
    * Reads bundle.id, so a null bundle throws NullPointerException.
    */
   public static String exchangeKey(AwardBundle bundle, String prefix) {
      return prefix + "_" + bundle.id + "_exchange";
   }

   public static String exchangeCacheKey(String prefix) {
      return prefix + "_summer_exchange_cache";
   }
}
