/*
 * Records the policy checker's verdict on the ConfigData, then posts an AdResultRunnable so the
 * info is applied on the main thread.
 */
package unnamed;

public class AdResultCallback implements Callbacks.ResultCallback
{

	public final AdResponseHandler handler;

	public final ConfigData info;

	public AdResultCallback(AdResponseHandler handler, ConfigData info)
	{
		this.handler = handler;
		this.info = info;
	}

	@Override
	public void onResult(boolean success)
	{
		info.success = success;
		HandlerUtils.postToMain(new AdResultRunnable(this ,success));
	}

}
