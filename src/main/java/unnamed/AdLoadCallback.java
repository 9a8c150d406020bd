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

	public static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

	/** For a login or auth answer (WeChat, Alipay): no account refresh behind it. */
	public AdLoadCallback()
	{
		this(null, null);
	}

	/**
	 * 加载广告成功时会调用此方法
	 */
	public void onSuccess(AdResult ad)
	{
	}

	/**
	 * 加载广告失败时会调用此方法
	 *
	 * @param msg 失败消息
	 */
	public void onError(String msg)
	{
	}

	public void onCancel()
	{
	}

	@Override
	public void onResult(boolean success)
	{
		response.success = success;
		HandlerUtils.postToMain(new AdLoadRunnable(this ,success));
		
	}

}
