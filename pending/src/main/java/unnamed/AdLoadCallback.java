package unnamed;

public class AdLoadCallback implements Callbacks.ResultCallback
{

	public final AccountManager manager;

	public final AdResponse response;

	public AdLoadCallback(AccountManager manager, AdResponse response)
	{
		this.manager = manager;
		this.response = response;
	}

	@Override
	public void onResult(boolean success)
	{
		response.success = success;
		TaskExecutor.postToMain(new AdLoadRunnable(this ,success));
		
	}

}
