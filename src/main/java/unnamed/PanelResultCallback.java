/*
 * PanelHandler calls onResult once, after marking the panel as no longer spinning.
 */
package unnamed;

/**
 * 转盘停下后的回调
 */
public interface PanelResultCallback {
    void onResult();
}
