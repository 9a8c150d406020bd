/*
 * Handles a Volley response by parsing the JSON into a ConfigData, setting its status to 200, and
 * storing the request id, validity, retry count and cached flag through
 * AccountManager.putLoginData. It then loads remote config. Once that reports back, the info goes
 * through the app's policy checker if one is set, which applies it on the main thread through
 * AdResultCallback. Otherwise it goes straight to AccountManager.applyLoginInfo with a null flag.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONObject;

public class AdResponseHandler implements Response.Listener
{

	public final AccountManager manager;

	public AdResponseHandler(AccountManager manager)
	{
		this.manager = manager;
	}

	@Override
	public void onResponse(Object data)
	{
		// The cast throws ClassCastException if Volley delivers anything but a JSONObject.
		parseResponse((JSONObject) data);
	}

	public void parseResponse(JSONObject response)
	{
		Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
		ConfigData info = ConfigParser.parseConfig(response);
		info.statusCode = 200;
		String requestId = info.requestId;
		boolean valid = info.valid;
		AccountManager.putLoginData(manager, StringDecoder.decode(new byte[]{}, new byte[]{}), requestId, valid, info.retryCount, info.cached);
		RemoteConfigLoader.getInstance()
						  .load(
								AppSdk.getApplication()
									  .getApplicationContext(),
								success ->
								{
									handleAdResult(info, success);
								}
						);
	}

	private void handleAdResult(ConfigData info, String success)
	{
		// A non-empty string from the loader forces valid to true. A null or empty one keeps the
		// parsed value.
		if (!TextUtils.isEmpty(success))
		{
			info.valid = true;
		}
		if (AppSdk.getAppConfig().getPolicyChecker() != null)
		{
			AppSdk.getAppConfig()
				  .getPolicyChecker()
				  .check(info, new AdResultCallback(this, info));
		}
		else
		{
			AccountManager.applyLoginInfo(manager, info, null);
		}
	}

}
