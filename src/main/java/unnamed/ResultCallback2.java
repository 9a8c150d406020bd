/*
 * Only onSuccess must be implemented; by default onError does nothing.
 */
package unnamed;

/**
 * 服务端请求的结果，失败带服务端错误信息
 */
public interface ResultCallback2<T> {
    void onSuccess(T data);

    default void onError(ServerErrorInfo error) {
    }
}
