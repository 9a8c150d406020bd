/*
 * Receives the outcome of an Alipay authorization: a success bean, an error message, or a
 * cancellation.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

public interface AlipayAuthCallback {

    void onAuthSuccess(AlipayAuthBean authBean);

    void onError(String error);

    void onCancel();
}
