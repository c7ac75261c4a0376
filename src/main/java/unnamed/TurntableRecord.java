package unnamed;

/**
 * 一条任务完成记录; TurntableResponse.records 只按条数使用
 */
public class TurntableRecord {
}
