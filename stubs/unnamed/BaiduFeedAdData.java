// Stand-in for a class of the Baidu Mobile Ads SDK whose name was lost in the decompiled app: a feed ad's data, as
// FeedNativeView takes it.
package unnamed;

import com.baidu.mobad.feeds.NativeResponse;

public interface BaiduFeedAdData extends NativeResponse {
}
