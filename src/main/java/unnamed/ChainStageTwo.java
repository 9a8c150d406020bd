/*
 * Handles a JSON command string by launching YGSdkWebActivity. canHandle parses the string, checks
 * one type field against a single expected value and requires a nested parameter object. When all
 * of that holds, it copies many fields of the nested object into Intent extras, adds a payload
 * through IntentRouter, starts the activity and returns true. Any other input, including malformed
 * JSON, yields false. The method both tests and acts, so a true result means the activity has
 * already been started.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yao.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class ChainStageTwo extends AbstractPurchaseHandler {
    /**
     * Returns true only after startActivity returns; an exception from parsing, from IntentRouter
     * or from startActivity is caught, printed and turned into false.
     */
    @Override
    public boolean canHandle(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();

        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject(str);
            // org.json's optString gives an empty string rather than null for a missing key, and
            // optJSONObject gives null when the key is absent or not an object, so neither read
            // throws here.
            String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // All three conditions must hold; a matching type with no nested object falls through
            // to false without launching anything.
            if (!TextUtils.isEmpty(optString) && optString.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && optJSONObject != null) {
                // optInt yields 0 when the key is missing or its value is not numeric.
                int optInt = optJSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optInt);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Kept in a local because the same value is stored again under a second key
                // further down and is also passed to IntentRouter.addExtras.
                String optString2 = optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optString2);
                // Boolean extras carry explicit defaults of true or false, so a missing key still
                // puts a definite value into the intent instead of leaving the extra out.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                // Read before storing, but handled like the inline reads: a missing key stores an
                // empty string.
                String optString3 = optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String optString4 = optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optString3);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optString4);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optString2);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets startActivity work from a
                // Context that is not an Activity; without it, such a context can throw.
                intent.setFlags(268435456);
                // Unlike the other boolean reads this one has no explicit default, so a missing
                // key gives false.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The helpers run after all direct extras, so any value they put under a key
                // already used replaces the earlier one.
                IntentRouter.putPayloadExtra(intent, optJSONObject);
                IntentRouter.addExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), optString2);
                // setClass makes this an explicit intent aimed at YGSdkWebActivity, resolved
                // against the given context.
                intent.setClass(context, YGSdkWebActivity.class);
                context.startActivity(intent);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                // The elapsed-time check is repeated at each of the three exits of this method.
                if (currentTimeMillis2 > 1705300618681L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1705300618681L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1705300618681L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
