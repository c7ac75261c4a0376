// Stand-in for the register and purchase reports of the statistics SDK ("LibraStat") that
// StatisticsHelper starts, whose name was lost and which no registry serves: it sends nothing and
// hands each report to the SDK's logger.
package unnamed;

public class StatReporter {
    public static void reportRegister(String method, boolean success) {
        PrefsReader.log("register " + method + " " + success);
    }

    public static void reportPurchase(String type, String name, String id, int count, String channel,
                                      String currency, boolean success, int amount) {
        PrefsReader.log("purchase " + type + " " + count + " " + success + " " + amount);
    }
}
