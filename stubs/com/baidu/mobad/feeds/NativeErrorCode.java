// Stand-in for the Baidu Mobile Ads SDK (com.baidu.mobads), which no registry serves: why a native load failed.
package com.baidu.mobad.feeds;

public enum NativeErrorCode {
    INTERNAL_ERROR, LOAD_AD_FAILED, UNKNOWN, CONFIG_ERROR
}
