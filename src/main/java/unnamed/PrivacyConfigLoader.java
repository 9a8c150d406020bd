/*
 * Caches a privacy text for one category key in persistent key-value storage. The public call
 * returns at once when the privacy manager reports a logged-out state or the key is empty.
 * Otherwise it hands the work to a background task, which reads a JSON asset, parses it into
 * config beans and stores the formatted text of the first bean that matches. Callers get no result
 * or completion signal.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.yao.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigLoader {
    public static void cachePrivacyText(String key) {
        long startTime = System.currentTimeMillis();
        if (PrivacyPolicyManager.getInstance().isLoggedOut() || TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618779L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        TaskExecutor.executeAsync(() -> {
            long taskStartTime = System.currentTimeMillis();
            String js = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // If the asset is missing, nothing is written. A parse failure is only printed, so any
            // value already in the store stays in place.
            if (js != null) {
                try {
                    List<PrivacyConfigBean> configBeans = JSON.parseArray(js, PrivacyConfigBean.class);
                    // Only the first entry matching the category is stored
                    for (PrivacyConfigBean bean : configBeans) {
                        if (bean == null) continue;
                        if (!key.equals(bean.categoryIn)) {
                            continue;
                        }
                        // The match is made on categoryIn, but the stored text is built from
                        // categoryOut and content through a format pattern.
                        String text = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.categoryOut, bean.content);
                        MmkvFactory2.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            long l = System.currentTimeMillis() - taskStartTime;
            if (l > 1705300618779L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705300618779L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
