// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core): result listener.
package cn.shuzilm.core;

public interface Listener {
    void handler(String result);
}
