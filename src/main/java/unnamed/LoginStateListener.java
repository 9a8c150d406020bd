/*
 * Callback pair; onResult carries the gate's answer as blocked, while onCancel carries no value.
 */
package unnamed;

/**
 * Waits for the account-status gate (NoticeManager): onResult(blocked) once the status is known, onCancel when the wait is dropped.
 */
public interface LoginStateListener {
    void onResult(boolean blocked);

    void onCancel();
}
