package unnamed;

import java.util.List;

/**
 * The Douyin-follow task's cloud config ("task_attention_cloud_key"): the accounts to follow, in
 * order, each with its page, a fallback page, its award key and the coins per balance tier.
 */
public class DouyinAttentionConfig {
    public List<Item> items;

    public static class Item {
        public String accountId;
        public String url;
        public String fallbackUrl;
        public String awardKey;
        public int coinLow;
        public int coinMid;
        public int coinHigh;
    }
}
