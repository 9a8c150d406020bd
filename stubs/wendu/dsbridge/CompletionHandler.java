// Stand-in for DSBridge's CompletionHandler (wendu.dsbridge): hands a native method's result or progress back to the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
