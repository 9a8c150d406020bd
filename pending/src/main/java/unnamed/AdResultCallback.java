package unnamed;

public class AdResultCallback implements Callbacks.ResultCallback
{

	public final AdResponseHandler handler;

	public final AdInfo2 info;

	public AdResultCallback(AdResponseHandler handler, AdInfo2 info)
	{
		this.handler = handler;
		this.info = info;
	}

	@Override
	public void onResult(boolean success)
	{
		info.success = success;
		TaskExecutor.postToMain(new AdResultRunnable(this ,success));
	}

}
