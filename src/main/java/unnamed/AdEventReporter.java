/*
 * Ad loader subclass that adds logging around the inherited request flow. reportEvent picks a
 * source label, formats one error line naming this class, the position name, the ad position and
 * that source, and logs it under the loader's tag. startRequest runs the parent's request first
 * and then logs the source id. Both methods time themselves and print the elapsed time only when
 * it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class AdEventReporter extends PlatformAdLoader {

    /**
     * Passes all arguments unchanged to the PlatformAdLoader constructor and keeps no state of its
     * own.
     */
    public AdEventReporter(Context context, BaseLoader adItem, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback listener, AdViewState adCallback, String sourceId) {
        super(context, adItem, positionConfigItem, listener, adCallback, sourceId);
    }

    @Override
    public void reportEvent(String event) {
        long currentTimeMillis = System.currentTimeMillis();
        String source;
        // The source falls back to adPlatform when sourceId is empty or equals a decoded marker
        // string; otherwise sourceId itself is reported.
        if (TextUtils.isEmpty(sourceId) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceId)) {
            source = adPlatform;
        } else {
            source = sourceId;
        }

        // Locale.CHINA fixes how the arguments are formatted, whatever the device locale is.
        String reportError = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), AdEventReporter.class.getSimpleName(), positionName, adPosition, source);
        AdLogger.error(logTag, reportError);

        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        if (executionTime > 1705300618616L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent's request runs before the log line, so the logged source id is the value
        // after super.startRequest has returned.
        super.startRequest();
        AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(sourceId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adPlatform).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        if (executionTime > 1705300618616L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
