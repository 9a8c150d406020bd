/*
 * Times two back-to-back clock reads and prints the gap, with a StringDecoder.decode result
 * appended, when it exceeds a fixed constant.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class ResponseLogger {
	public static void logResponseTime(LoginListener loginListener, BaseResp baseResp) {
		long now4 = System.currentTimeMillis();
		long time = (System.currentTimeMillis() - now4);

		long threshold = 1705300618935L;
		if (time > threshold) {
			System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}
}
