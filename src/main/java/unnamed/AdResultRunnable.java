/*
 * Main-thread step that hands the handler's manager, the checked ConfigData and the verdict to
 * AccountManager.applyLoginInfo.
 */
package unnamed;

public class AdResultRunnable implements Runnable
{

	public final AdResultCallback callback;

	public final boolean success;

	public AdResultRunnable(AdResultCallback callback, boolean success)
	{
		this.callback = callback;
		this.success = success;
	}

	@Override
	public void run()
	{
		AccountManager.applyLoginInfo(callback.handler.manager, callback.info, success);
	}

}
