// Stand-in for a class of the Baidu Mobile Ads SDK whose name was lost in the decompiled app: the parameters of a
// native request.
package unnamed;

public class BaiduAdRequestParameters {
    public final int count;
    public final int width;
    public final int height;

    private BaiduAdRequestParameters(BaiduAdRequestParametersBuilder builder) {
        count = builder.count;
        width = builder.width;
        height = builder.height;
    }

    public static class BaiduAdRequestParametersBuilder {
        private int count = 1;
        private int width;
        private int height;

        public BaiduAdRequestParametersBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public BaiduAdRequestParametersBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public BaiduAdRequestParametersBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public BaiduAdRequestParameters build() {
            return new BaiduAdRequestParameters(this);
        }
    }
}
