package unnamed;

/**
 * Gson model of the cloud key store_pass_policy: one item per store.
 */
public class StorePassPolicy {
    public StorePassItem vivo;
    public StorePassItem oppo;
    public StorePassItem xiaomi;
    public StorePassItem huawei;
    public StorePassItem yingyongbao;

    public static class StorePassItem {
        public int status;
        public String expireTime;
    }
}
