package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the union feed's stream (data/stream/v3): its items and whether more follow.
 */
public class VideoListData {
    public int ret;
    public String msg;
    public boolean has_more;
    public List<VideoInfo> data;

    /** One item of the stream: an article, or a video when video_id is set. */
    public static class VideoInfo implements Serializable {
        public String id;
        public String title;
        public String source;
        public String article_url;
        public String cover_image;
        public String video_id;
        public int video_duration;
    }
}
