// Stand-in for the TongDun risk SDK (cn.tongdun.mobrisk): black-box callback.
package cn.tongdun.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
