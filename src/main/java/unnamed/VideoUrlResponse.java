package unnamed;

/**
 * The union feed's answer to data/video/url/v1: the playable address of a video.
 */
public class VideoUrlResponse {
    public int ret;
    public String msg;
    public Data data;

    public static class Data {
        public String video_id;
        public String url;
    }
}
