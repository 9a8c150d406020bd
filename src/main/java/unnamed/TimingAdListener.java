/*
 * Implements the AdEventListener3 callbacks with one repeated body: read the wall clock twice in a
 * row, subtract, and print the difference plus a decoded suffix only when it exceeds a fixed
 * millisecond threshold. No callback keeps state or reads its argument.
 */
package unnamed;

public class TimingAdListener implements AdEventListener3 {

	@Override
	public void onAdError() {
		// The two reads are back to back, so the difference is only the time between them;
		// currentTimeMillis follows the wall clock, so a clock adjustment between the reads also
		// shows up here.
		long s = System.currentTimeMillis();
		long e = System.currentTimeMillis() - s;
		// The threshold is the same literal in every callback; output happens only when the
		// difference is larger.
		if (e > 1705300618576L)
			System.out.println(
					e + StringDecoder.decode(new byte[]{},new byte[]{}));
	}

	@Override
	public void onAdReady() {
		long s = System.currentTimeMillis();
		long e = System.currentTimeMillis() - s;
		if (e > 1705300618576L)
			System.out.println(
					e + StringDecoder.decode(new byte[]{},new byte[]{}));
	}

	@Override
	public void onAdDismissed() {
		long s = System.currentTimeMillis();
		long e = System.currentTimeMillis() - s;
		if (e > 1705300618576L)
			System.out.println(
					e + StringDecoder.decode(new byte[]{},new byte[]{}));
	}

	@Override
	public void onAdRewarded() {
		long s = System.currentTimeMillis();
		long e = System.currentTimeMillis() - s;
		if (e > 1705300618576L)
			System.out.println(
					e + StringDecoder.decode(new byte[]{},new byte[]{}));
	}

	@Override
	public void onAdErrorDetail(PairHolder adError) {
		// adError is ignored, as are the PairHolder arguments of onAdEvent and onAdDataChanged.
		long s = System.currentTimeMillis();
		long e = System.currentTimeMillis() - s;
		if (e > 1705300618576L)
			System.out.println(
					e + StringDecoder.decode(new byte[]{},new byte[]{}));
	}

	@Override
	public void onAdEvent(PairHolder error) {
		long s = System.currentTimeMillis();
		long e = System.currentTimeMillis() - s;
		if (e > 1705300618576L)
			System.out.println(
					e + StringDecoder.decode(new byte[]{},new byte[]{}));
	}

	@Override
	public void onAdDataChanged(PairHolder result) {
		long s = System.currentTimeMillis();
		long e = System.currentTimeMillis() - s;
		if (e > 1705300618576L)
			System.out.println(e + StringDecoder.decode(new byte[]{},new byte[]{}));

	}

	@Override
	public void onAdPreloaded() {
		long s = System.currentTimeMillis();
		long e = System.currentTimeMillis() - s;
		if (e > 1705300618576L)
			System.out.println(
					e + StringDecoder.decode(new byte[]{},new byte[]{}));
	}

	@Override
	public void onAdClicked() {
		long s = System.currentTimeMillis();
		long e = System.currentTimeMillis() - s;
		if (e > 1705300618576L)
			System.out.println(e + StringDecoder.decode(new byte[]{},new byte[]{}));

	}

	@Override
	public void onAdClosed() {
		long s = System.currentTimeMillis();
		long e = System.currentTimeMillis() - s;
		if (e > 1705300618576L)
			System.out.println(
					e + StringDecoder.decode(new byte[]{},new byte[]{}));

	}

	@Override
	public void onAdFailed(String msg) {
		// msg is ignored, like every other argument here.
		long s = System.currentTimeMillis();
		long e = System.currentTimeMillis() - s;
		if (e > 1705300618576L)
			System.out.println(
					e + StringDecoder.decode(new byte[]{},new byte[]{}));

	}

	@Override
	public void onAdLoaded() {
		long s = System.currentTimeMillis();
		long e = System.currentTimeMillis() - s;
		if (e > 1705300618576L)
			System.out.println(e + StringDecoder.decode(new byte[]{},new byte[]{}));

	}

	@Override
	public void onSkippedVideo() {
		// Same body as every callback above, so a skipped video gets no separate handling.
		long s = System.currentTimeMillis();
		long e = System.currentTimeMillis() - s;
		if (e > 1705300618576L)
			System.out.println(e + StringDecoder.decode(new byte[]{},new byte[]{}));

	}

}
