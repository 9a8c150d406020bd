/*
 * Builds JSON analytics events for a fixed sequence of startup stages and hands each one to
 * SensorsUtil.trackEvent. Each report method creates a base object with newEventObject, adds
 * fields through the attach and put helpers, tracks it, and then records its stage in
 * currentStage. Static AtomicBoolean flags let each guarded event go out at most once. The
 * startPhase methods record timestamps once, and later events report intervals measured from them.
 * The page event waits until the init event has started, and the warning events check currentStage
 * before they send.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so the flags, timestamps, session id and stage are shared process-wide
 * and persist while the class stays loaded.
 */
public class EventReporter7 {
    /**
     * Null means not yet read; isConfigEnabled fills it on first use, and resetSwitchCache pins it
     * to false.
     */
    public static Boolean cachedEnabled;
    public static final String stageKeyPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stageKeySecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The empty string means no session yet; setSessionId keeps only the first non-empty value.
     */
    public static String sessionId = "";
    /**
     * Set by sendPageEvent when it runs before the init event; sendInitEvent reads it to decide
     * whether to replay the page event.
     */
    public static final AtomicBoolean initDeferred = new AtomicBoolean(false);
    /**
     * Flipped at the start of sendInitEvent; sendPageEvent refuses to send until this is true.
     */
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Each of these flags lets its event be tracked at most once via compareAndSet; some flags are
     * shared by several methods, so only the first caller among them sends.
     */
    public static final AtomicBoolean pageEventSent = new AtomicBoolean(false);
    public static final AtomicBoolean warnEventSent = new AtomicBoolean(false);
    public static final AtomicBoolean nextEventSent = new AtomicBoolean(false);
    public static final AtomicBoolean stateEventSent = new AtomicBoolean(false);
    public static final AtomicBoolean flagEventSent = new AtomicBoolean(false);
    public static final AtomicBoolean unusedGuard = new AtomicBoolean(false);
    /**
     * Zero means not started; each startPhase method writes its timestamp only while the value is
     * still zero, so the first call wins.
     */
    public static long phaseOneStartMillis;
    public static long phaseTwoStartMillis;
    public static long phaseThreeStartMillis;
    /**
     * Set when the page event is sent and read by attachPageDuration; zero means no page event
     * yet.
     */
    public static long pageStartMillis;

    // Current stage
    public static float currentStage;

    /**
     * Float stage markers stored in currentStage after each report; the warning methods compare
     * against them, and every sub-stage from 2.1 to 2.52 falls between 2.0 and 3.0.
     */
    public static final float STAGE_1_0 = 1.0f;
    public static final float STAGE_2_0 = 2.0f;
    public static final float STAGE_2_1 = 2.1f;
    public static final float STAGE_2_11 = 2.11f;
    public static final float STAGE_2_12 = 2.12f;
    public static final float STAGE_2_2 = 2.2f;
    public static final float STAGE_2_21 = 2.21f;
    public static final float STAGE_2_22 = 2.22f;
    public static final float STAGE_2_3 = 2.3f;
    public static final float STAGE_2_31 = 2.31f;
    public static final float STAGE_2_32 = 2.32f;
    public static final float STAGE_2_4 = 2.4f;
    public static final float STAGE_2_41 = 2.41f;
    public static final float STAGE_2_42 = 2.42f;
    public static final float STAGE_2_5 = 2.5f;
    public static final float STAGE_2_51 = 2.51f;
    public static final float STAGE_2_52 = 2.52f;
    public static final float STAGE_3_0 = 3.0f;
    public static final float STAGE_4_1 = 4.1f;
    public static final float STAGE_4_2 = 4.2f;
    public static final float STAGE_4_3 = 4.3f;
    public static final float STAGE_5_1 = 5.1f;
    public static final float STAGE_5_2 = 5.2f;
    public static final float STAGE_6_0 = 6.0f;
    public static final float STAGE_7_0 = 7.0f;
    public static final float STAGE_8_0 = 8.0f;
    public static final float STAGE_9_0 = 9.0f;
    public static final float STAGE_10_0 = 10.0f;

    /**
     * Creates the base object shared by every event: the given name, an integer stage code, and
     * the current isConfigEnabled value under three decoded keys. A JSONException is printed and
     * the partly filled object is still returned.
     */
    @NonNull
    public static JSONObject newEventObject(@NonNull String eventName, int stageValue) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stageValue);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isConfigEnabled());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Writes firstValue and secondValue under two separate decoded keys, skipping either one when
     * it is null or empty. A null target is ignored.
     */
    public static void putNonEmptyFields(@NonNull JSONObject target, @NonNull String firstValue, String secondValue) {
        if (target == null) return;
        try {
            // Callers that pass "" as secondValue get only the first field written.
            if (!TextUtils.isEmpty(firstValue)) {
                target.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            }
            if (!TextUtils.isEmpty(secondValue)) {
                target.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the milliseconds since phase one started and, once phase two has started, the
     * milliseconds since phase two. startPhaseOne should run first: while its timestamp is still
     * 0, the first value equals the current epoch time rather than an interval.
     */
    public static void attachElapsedTime(@NonNull JSONObject target) {
        if (target == null) return;
        try {
            long now = System.currentTimeMillis();
            target.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - phaseOneStartMillis);
            // Example: if phase two started at 10,000 and now is 11,500, the second field is
            // 1,500; at 0 the field is left out.
            if (phaseTwoStartMillis > 0) {
                target.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - phaseTwoStartMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the time elapsed since the page event was sent, only when one has been sent.
     */
    public static void attachPageDuration(@NonNull JSONObject target) {
        if (target == null) return;
        try {
            if (pageStartMillis > 0) {
                target.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - pageStartMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the session id only after setSessionId has stored a non-empty value.
     */
    public static void attachSessionId(@NonNull JSONObject target) {
        if (target == null) return;
        if (!TextUtils.isEmpty(sessionId)) {
            try {
                target.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Chooses one of three decoded network labels and stores it under one key.
     */
    public static void attachNetworkInfo(@NonNull JSONObject target) {
        if (target == null) return;
        String network;
        // When ChannelChecker.isDeviceTrusted returns true for the application, the first label is
        // used and SettingsStore is never consulted.
        if (ChannelChecker.isDeviceTrusted(AppUtils3.getApplication())) {
            network = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            SettingsStore store = SettingsStore.getInstance();
            // Otherwise the SettingsStore flag picks between the other two labels.
            network = store.isFlagOnAndNotOverridden()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            target.put(StringDecoder.decode(new byte[]{}, new byte[]{}), network);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every key of source into dest, replacing any key dest already has. The first
     * exception stops the loop silently and leaves the keys copied so far.
     */
    public static void copyAllFields(JSONObject dest, JSONObject source) {
        if (dest == null || source == null) return;
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // The value is copied by reference, so nested objects stay shared between source
                // and dest.
                dest.put(key, source.get(key));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads SettingsStore once and caches the result. Later calls return the cached Boolean,
     * unboxed, without touching the store again.
     */
    public static boolean isConfigEnabled() {
        if (cachedEnabled == null) {
            SettingsStore store = SettingsStore.getInstance();
            cachedEnabled = store.isStoredValueDefault();
        }
        return cachedEnabled;
    }

    public static void setSessionId(String id) {
        // Example: setSessionId("a") followed by setSessionId("b") leaves "a"; a null or empty id
        // never replaces anything.
        if (TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(id)) {
            sessionId = id;
        }
    }

    /**
     * Sets the cache to false rather than null, so isConfigEnabled keeps returning false without
     * reading the store again.
     */
    public static void resetSwitchCache() {
        cachedEnabled = false;
    }

    // Stage 1.0
    public static void reportFirstStage() {
        // The integer stage code sent in the event (1 here) is separate from the float marker kept
        // in currentStage.
        JSONObject json = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        SensorsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentStage = STAGE_1_0;
    }

    // Stage 2.0
    public static void initEvent() {
        JSONObject json = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        SensorsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentStage = STAGE_2_0;
    }

    // Stage 2.1
    public static void reportPhaseFour() {
        // All single sub-stages 2.1 to 2.5 send code 50, so currentStage is the only place the
        // sub-stage number is held; the "" second value means only one extra field is added.
        JSONObject json = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putNonEmptyFields(json, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentStage = STAGE_2_1;
    }

    // Stage 2.11 / 2.12
    public static void reportBoolEventA(boolean flag) {
        // Boolean sub-stages send code 51 and carry one of two fixed labels chosen by the flag in
        // the second field.
        JSONObject json = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String value = flag
                ? StringDecoder.decode(new byte[]{-44, -92, -75, -43, -75, -68}, new byte[]{})
                : StringDecoder.decode(new byte[]{-41, -65, -85, -44, -118, -82}, new byte[]{});
        putNonEmptyFields(json, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        SensorsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        // Example: true records 2.11 and false records 2.12; both lie between 1.0 and 7.0, so
        // either warning can still fire afterwards.
        currentStage = flag ? STAGE_2_11 : STAGE_2_12;
    }

    // Stage 2.2
    public static void reportStartSnapshot() {
        JSONObject json = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putNonEmptyFields(json, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentStage = STAGE_2_2;
    }

    // Stage 2.21 / 2.22
    public static void reportBoolEventC(boolean flag) {
        // Same shape as reportBoolEventA; only the stage markers 2.21 and 2.22 differ.
        JSONObject json = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String value = flag
                ? StringDecoder.decode(new byte[]{-44, -92, -75, -43, -75, -68}, new byte[]{})
                : StringDecoder.decode(new byte[]{-41, -65, -85, -44, -118, -82}, new byte[]{});
        putNonEmptyFields(json, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        SensorsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentStage = flag ? STAGE_2_21 : STAGE_2_22;
    }

    // Stage 2.31 / 2.32
    public static void reportBoolEventD(boolean flag) {
        // Same shape as reportBoolEventA; only the stage markers 2.31 and 2.32 differ.
        JSONObject json = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String value = flag
                ? StringDecoder.decode(new byte[]{-44, -92, -75, -43, -75, -68}, new byte[]{})
                : StringDecoder.decode(new byte[]{-41, -65, -85, -44, -118, -82}, new byte[]{});
        putNonEmptyFields(json, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        SensorsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentStage = flag ? STAGE_2_31 : STAGE_2_32;
    }

    // Stage 2.3
    public static void reportConfigThree() {
        // Same shape as the other code-50 sub-stages; it records 2.3.
        JSONObject json = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putNonEmptyFields(json, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentStage = STAGE_2_3;
    }

    // Stage 2.41 / 2.42
    public static void reportBoolEventB(boolean flag) {
        // Same shape as reportBoolEventA; only the stage markers 2.41 and 2.42 differ.
        JSONObject json = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String value = flag
                ? StringDecoder.decode(new byte[]{-44, -92, -75, -43, -75, -68}, new byte[]{})
                : StringDecoder.decode(new byte[]{-41, -65, -85, -44, -118, -82}, new byte[]{});
        putNonEmptyFields(json, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        SensorsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentStage = flag ? STAGE_2_41 : STAGE_2_42;
    }

    // Stage 2.4
    public static void reportPhaseSix() {
        // Same shape as the other code-50 sub-stages; it records 2.4.
        JSONObject json = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putNonEmptyFields(json, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentStage = STAGE_2_4;
    }

    // Stage 2.5
    public static void reportPhaseFive() {
        // Same shape as the other code-50 sub-stages; it records 2.5.
        JSONObject json = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putNonEmptyFields(json, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentStage = STAGE_2_5;
    }

    // Stage 2.51 / 2.52
    public static void reportBoolEventC_A(boolean flag) {
        // Same shape as reportBoolEventA; only the stage markers 2.51 and 2.52 differ.
        JSONObject json = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String value = flag
                ? StringDecoder.decode(new byte[]{-44, -92, -75, -43, -75, -68}, new byte[]{})
                : StringDecoder.decode(new byte[]{-41, -65, -85, -44, -118, -82}, new byte[]{});
        putNonEmptyFields(json, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        SensorsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentStage = flag ? STAGE_2_51 : STAGE_2_52;
    }

    // Stage 3.0, sent once
    public static void sendFlagEvent(boolean flag) {
        // Only the first call sends; later calls return before touching the stage or phase two.
        if (!flagEventSent.compareAndSet(false, true)) {
            return;
        }
        JSONObject json = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentStage = STAGE_3_0;
        // Starting phase two here means every later attachElapsedTime call also adds the interval
        // since this event.
        startPhaseTwo();
    }

    // Stage 6.0, sent once; sends a deferred page event afterwards
    public static void sendInitEvent() {
        // The flag is claimed before anything else, so a sendPageEvent call after this point is no
        // longer deferred.
        if (!initStarted.compareAndSet(false, true)) {
            return;
        }
        // Captures whether a page event was deferred; the value is both sent in the event and used
        // below to replay it.
        boolean deferred = initDeferred.get();
        JSONObject json = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
        attachNetworkInfo(json);
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deferred);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentStage = STAGE_6_0;
        // Phase three is started before the replayed page event, so that event's interval since
        // phase three is available.
        startPhaseThree();
        if (deferred) {
            // Replays the page event that sendPageEvent skipped earlier; it passes the init check
            // now because initStarted is already true.
            requestPageEvent();
        }
    }

    /**
     * Each startPhase method records its timestamp once and ignores later calls.
     */
    public static void startPhaseOne() {
        if (phaseOneStartMillis == 0) {
            phaseOneStartMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String tmp = StringDecoder.decode(new byte[]{}, new byte[]{}) + phaseOneStartMillis;
        }
    }

    public static void startPhaseTwo() {
        if (phaseTwoStartMillis == 0) {
            phaseTwoStartMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String tmp = StringDecoder.decode(new byte[]{}, new byte[]{}) + phaseTwoStartMillis;
        }
    }

    public static void startPhaseThree() {
        if (phaseThreeStartMillis == 0) {
            phaseThreeStartMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String tmp = StringDecoder.decode(new byte[]{}, new byte[]{}) + phaseThreeStartMillis;
        }
    }

    // Stage 4.1
    public static void sendMergedEventA(JSONObject ext) {
        // The three stage-4 methods share nextEventSent, so only the first of 4.1, 4.2 or 4.3 to
        // be called is sent.
        if (!nextEventSent.compareAndSet(false, true)) {
            return;
        }
        JSONObject json = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
        // The extra fields are copied after the base fields, so ext can overwrite name, code or
        // config; attachElapsedTime runs last, so its values win over ext.
        copyAllFields(json, ext);
        attachElapsedTime(json);
        SensorsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentStage = STAGE_4_1;
    }

    // Stage 4.2
    public static void sendMergedEventC(JSONObject ext) {
        if (!nextEventSent.compareAndSet(false, true)) {
            return;
        }
        JSONObject json = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
        copyAllFields(json, ext);
        attachElapsedTime(json);
        SensorsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentStage = STAGE_4_2;
    }

    // Stage 4.3
    public static void sendMergedEventB(JSONObject ext) {
        if (!nextEventSent.compareAndSet(false, true)) {
            return;
        }
        JSONObject json = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
        copyAllFields(json, ext);
        attachElapsedTime(json);
        SensorsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentStage = STAGE_4_3;
    }

    // Stage 5.1
    public static void sendStateEvent(boolean state) {
        // sendStateEvent and sendFlagStateEvent share stateEventSent, so only one of 5.1 or 5.2 is
        // ever sent.
        if (!stateEventSent.compareAndSet(false, true)) {
            return;
        }
        JSONObject json = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
        attachElapsedTime(json);
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentStage = STAGE_5_1;
    }

    // Stage 5.2
    public static void sendFlagStateEvent(boolean state) {
        if (!stateEventSent.compareAndSet(false, true)) {
            return;
        }
        // Same payload as sendStateEvent; only the stored stage marker, 5.2, differs.
        JSONObject json = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
        attachElapsedTime(json);
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentStage = STAGE_5_2;
    }

    /**
     * Every public path to the page event goes through here, so sendPageEvent's deferral and
     * once-only checks always apply.
     */
    private static void requestPageEvent() {
        sendPageEvent();
    }

    public static void requestPageEventAgain() {
        requestPageEvent();
    }

    public static void triggerPageEvent() {
        requestPageEvent();
    }

    // Stage 7.0, sent once; deferred until the init event has been sent
    public static void sendPageEvent() {
        // Before the init event starts, the request is only remembered; sendInitEvent sends it
        // later.
        if (!initStarted.get()) {
            initDeferred.set(true);
            return;
        }
        // Checked after the deferral, so a deferred request does not use up the single send.
        if (!pageEventSent.compareAndSet(false, true)) {
            return;
        }
        // Stored before the event is built, so attachPageDuration measures from this moment in
        // later warnings.
        pageStartMillis = System.currentTimeMillis();
        JSONObject json = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
        attachNetworkInfo(json);
        try {
            // Adds the time since phase three began, which sendInitEvent has already started on
            // the normal path.
            if (phaseThreeStartMillis > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        System.currentTimeMillis() - phaseThreeStartMillis);
            }
            attachSessionId(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentStage = STAGE_7_0;
    }

    // Sent once, only while the stage is at least 1.0 and below 8.0
    public static void sendWarningEvent(@NonNull String msg) {
        // currentStage starts at 0, so nothing is sent before reportFirstStage; any marker from
        // 1.0 up to 7.0 passes, including 7.0 itself.
        if (currentStage < STAGE_1_0 || currentStage >= STAGE_8_0) {
            return;
        }
        // Both warning methods share warnEventSent, so whichever passes its stage check first is
        // the only warning ever sent.
        if (!warnEventSent.compareAndSet(false, true)) {
            return;
        }
        // Unlike the stage reports, the warning methods leave currentStage unchanged.
        JSONObject json = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        attachElapsedTime(json);
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        attachSessionId(json);
        attachPageDuration(json);
        SensorsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    // Sent once, only while the stage is at least 1.0 and below 7.0
    public static void sendWarningEventB(@NonNull String msg) {
        // This variant stops at 7.0, so once the page event has been sent only sendWarningEvent
        // can still fire.
        if (currentStage < STAGE_1_0 || currentStage >= STAGE_7_0) {
            return;
        }
        if (!warnEventSent.compareAndSet(false, true)) {
            return;
        }
        // Same payload as sendWarningEvent except for the integer code 9 in place of 10.
        JSONObject json = newEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
        attachElapsedTime(json);
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        attachSessionId(json);
        attachPageDuration(json);
        SensorsUtil.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }
}
