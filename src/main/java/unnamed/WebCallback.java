package unnamed;

/** The callback that a WebViewHolder keeps, weakly, beside its web view. */
public interface WebCallback {
}
