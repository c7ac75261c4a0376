package unnamed;

/**
 * TurntableHelper 各步骤的结果回调: err 非空表示失败, 结果放在 obj[0]
 */
public interface TurntableCallback {
    void onResult(String err, Object... obj);
}
