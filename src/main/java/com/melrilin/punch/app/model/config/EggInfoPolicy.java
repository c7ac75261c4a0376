package com.melrilin.punch.app.model.config;

import java.util.List;

/**
 * The day's golden eggs, stored as JSON under "eggInfo" (seeded from R.string.eggInfo).
 */
public class EggInfoPolicy {
    public List<EggInfoBean> eggInfo;

    public List<EggInfoBean> getEggInfoList() {
        return eggInfo;
    }

    public static class EggInfoBean {
        public boolean isScratch;
        public boolean isCash;
        public double count;
        /**
         * 1-based position of the egg in the full list.
         */
        public int imageIndex;
    }
}
