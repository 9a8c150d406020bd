/*
 * Computes a visibility flag for this device from a stored sign-in streak. updateCheckinStreak
 * reads a tag, a count, a stored day and a JSON list of DayRecord configs from the secondary
 * SharedPrefStore. It picks the config whose symbol equals the last character of the device id,
 * and it can advance or reset the streak against today's date. It then passes the chosen stage,
 * weight, tag and count to checkStageCondition. A missing value, no match, a parse failure or a
 * date error gives false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SignInTracker {
    public static final String decodedLabel = StringDecoder.decode(new byte[]{}, new byte[]{
        
    });
    
    /**
     * When append is true, a sign-in is recorded by updating and committing the streak; when
     * false, the stored values are only evaluated.
     */
    public static boolean updateCheckinStreak(boolean append) {
        SharedPrefStore sharedPref = SharedPrefStore.openSecondaryStore(AppUtils3.getApplication());
        // 获取当前签到记录
        int tag = sharedPref.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int count = sharedPref.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String day = sharedPref.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String stageJson = sharedPref.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String decodedStageDate = StringDecoder.decode(new byte[]{}, new byte[]{});
        String push = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + day;

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + stageJson;
        // -1 and the empty string are the defaults given to the getters above, so this catches any
        // value never written to the store.
        if(TextUtils.isEmpty(day) || tag == -1 || count == -1 || TextUtils.isEmpty(stageJson)){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        try {
            List<DayRecord> stageConfigs = JSON.parseArray(stageJson, DayRecord.class);

            if(stageConfigs == null){
                StringDecoder.decode(new byte[]{}, new byte[]{});
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            String deviceId = DeviceInfo.getDeviceId(AppUtils3.getApplication());
            if(TextUtils.isEmpty(deviceId)){
                StringDecoder.decode(new byte[]{}, new byte[]{});
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            // deviceId was checked non-empty above, so length() - 1 is at least 0 and this yields
            // exactly one character.
            String randomChar = deviceId.substring(deviceId.length() - 1);
            Integer targetStage = null, targetWeight = null;

            Iterator<DayRecord> interator = stageConfigs.iterator();
            // Only the first record with a matching symbol is used, so later duplicates are
            // ignored, and a symbol longer than one character can never match.
            while (interator.hasNext()) {
                DayRecord cgStage = interator.next();
                if (!randomChar.equals(cgStage.symbol)) {
                    continue;
                }

                targetStage = cgStage.stage;
                targetWeight = cgStage.count;
                StringDecoder.decode(new byte[]{}, new byte[]{});
                msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + cgStage.symbol + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetStage + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetWeight;
                break;
            }

            // 没有匹配时也是null，要判断一下
            if(targetStage == null || targetWeight == null){
                return false;
            }
            String curDay = DateUtils2.toDateString(new Date());
            // The day count is later compared against tag, and -1 is treated as a failure just
            // below.
            int daysbetween = DateUtils2.daysBetween(curDay, day);
            if (true) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + curDay + StringDecoder.decode(new byte[]{}, new byte[]{}) + day + StringDecoder.decode(new byte[]{}, new byte[]{}) + daysbetween;
            }
            
    
            if (daysbetween == -1) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
    
            if (append) {
                // The streak continues only when the stored tag equals daysbetween + 1. For
                // example, tag 3 with daysbetween 2 increments count, while daysbetween 5 stores 6
                // as the new tag and restarts count at 1.
                if (tag == (daysbetween + 1)) {
                    count++;
                } else {
                    // 连续性被打破
                    sharedPref.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), daysbetween + 1);
                    tag = daysbetween + 1;
                    count = 1;
                }
                sharedPref.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
                // The local tag and count already hold the values just written, so
                // checkStageCondition sees the updated streak.
                sharedPref.commit2();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
            }

            // targetStage and targetWeight are unboxed here, and the null check above keeps this
            // from throwing.
            boolean isEnable = checkStageCondition(targetStage, targetWeight, tag, count);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + isEnable;
            return isEnable;
        } catch (Exception ex) {
            if (true) {
                ex.printStackTrace();
            }
        }
        return false;
    }
    
    /**
     * Stage sets a rule on tag (0: above 1, 1: exactly 1, 2: any), and weight sets a rule on count
     * in the same way; both rules must hold. For stage 1, weight 0, tag 1 and count 3 the result
     * is true.
     */
    public static boolean checkStageCondition(int targetStage, int targetWeight, int tag, int count){
        // targetStage和targetWeight的数值正确性这里不进行判断
        if(targetStage == 0 && targetWeight == 0){
            // tag > 1 && count > 1 -> 可见
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return tag > 1 && count > 1;
        } else if(targetStage == 0 && targetWeight == 1){
            // tag > 1 && count = 1 -> 可见
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return tag > 1 && count == 1;
        } else if(targetStage == 0 && targetWeight == 2){
            // tag > 1 -> 可见
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return tag > 1;
        } else if(targetStage == 1 && targetWeight == 0){
            // tag = 1 && count > 1 -> 可见
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return tag == 1 && count > 1;
        } else if(targetStage == 1 && targetWeight == 1){
            // tag = 1 && count = 1 -> 可见
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return tag == 1 && count == 1;
        } else if(targetStage == 1 && targetWeight == 2){
            // tag = 1 -> 可见
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return tag == 1;
        } else if(targetStage == 2 && targetWeight == 0){
            // count > 1 -> 可见
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return count > 1;
        } else if(targetStage == 2 && targetWeight == 1){
            // count = 1 -> 可见
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return count == 1;
        } else if(targetStage == 2 && targetWeight == 2){
            // 永远可见
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        
        // Reached for any stage or weight outside 0..2, such as stage 3, so an unknown config
        // gives false.
        return false;
    }
}
