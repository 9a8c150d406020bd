package unnamed;

public class TimingAdListener implements AdEventListener3 {

	@Override
	public void onAdStart() {
		long s = System.currentTimeMillis();
		long e = System.currentTimeMillis() - s;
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
	public void onAdImpression() {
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
	public void onAdRequested(AdError2 adError) {
		long s = System.currentTimeMillis();
		long e = System.currentTimeMillis() - s;
		if (e > 1705300618576L)
			System.out.println(
					e + StringDecoder.decode(new byte[]{},new byte[]{}));
	}

	@Override
	public void onAdError(PairHolder error) {
		long s = System.currentTimeMillis();
		long e = System.currentTimeMillis() - s;
		if (e > 1705300618576L)
			System.out.println(
					e + StringDecoder.decode(new byte[]{},new byte[]{}));
	}

	@Override
	public void onAdItemLoaded(PairHolder result) {
		long s = System.currentTimeMillis();
		long e = System.currentTimeMillis() - s;
		if (e > 1705300618576L)
			System.out.println(e + StringDecoder.decode(new byte[]{},new byte[]{}));

	}

	@Override
	public void onVideoEnd() {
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
		long s = System.currentTimeMillis();
		long e = System.currentTimeMillis() - s;
		if (e > 1705300618576L)
			System.out.println(e + StringDecoder.decode(new byte[]{},new byte[]{}));

	}

}
