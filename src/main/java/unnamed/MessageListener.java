/*
 * Generic single-method listener; T is the type of message delivered.
 */
package unnamed;

/**
 * 收到一条消息 (如高价广告池加载完成的 AdInfo2)
 */
public interface MessageListener<T> {
    void onEvent(T message);
}
