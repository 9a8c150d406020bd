/*
 * Carries a load result to the main thread, then passes the callback's manager and response, with
 * the flag, to AccountManager.finishRefresh.
 */
package unnamed;

public class AdLoadRunnable implements Runnable
{

	public final AdLoadCallback callback;

	public final boolean success;

	public AdLoadRunnable(AdLoadCallback callback, boolean success)
	{
		this.callback = callback;
		this.success = success;
	}

	@Override
	public void run()
	{
		AccountManager.finishRefresh(callback.manager, callback.response, success);
	}

}
