/*
 * Holds one report made of a status int, three strings, a count, a boxed weight, a map of named
 * scores and an AdLoadListener. The report is filled either through the static two-argument
 * setters or through the nested Builder, whose build() copies its own fields into a new instance
 * by calling those same setters. After that the instance exposes only getters and a few status
 * checks. hasScores and hasNoScores both require status to equal STATUS_READY, so the status must
 * be set before either gives a meaningful answer. Status is a plain int, and nothing limits it to
 * the four constants.
 */
package unnamed;

import java.util.Map;

public class ScoreReport {
    /**
     * The four status constants are the consecutive ints 0 to 3. getStatusName compares against
     * each one by equality, while setStatus and withStatus accept any int without a check.
     */
    public static final int STATUS_IDLE = 0;
	public static final int STATUS_READY = 1;
	public static final int STATUS_LOADED = 2;
	public static final int STATUS_DONE = 3;
    
    /**
     * Defaults to 0, which equals STATUS_IDLE, for an instance from the public constructor or from
     * a Builder whose withStatus was never called.
     */
    private int status;
    private String code;
    private String name;
    private String label;
    private int count;
    /**
     * Boxed Double, so the weight can be null, unlike count, which defaults to 0.
     */
    private Double weight;
    /**
     * Stored by reference, not copied, so later changes the caller makes through its own reference
     * show up in getScores, hasScores and hasNoScores.
     */
    private Map<String, Double> scores;
    /**
     * Stored and returned as is; no method shown here calls into this listener.
     */
    private AdLoadListener options;

	/**
	 * Leaves every field at its default: status 0, count 0 and all object fields null.
	 */
	public ScoreReport() {
	}

	/**
	 * The static setters take the target report first and return the value they store rather than
	 * the report, so they cannot be chained; build() uses them to fill a fresh instance, and a
	 * null report throws NullPointerException at the assignment.
	 */
	public static Map<String, Double> setScores(ScoreReport report, Map<String, Double> scores) {
		// Each method notes its start time and checks the elapsed time against a fixed threshold
		// just before returning; the stored field and the returned value do not depend on that
		// check.
		long startTime = System.currentTimeMillis();
		report.scores = scores;
		{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return scores;
	}

	public static Double setWeight(ScoreReport report, Double weight) {
		long startTime = System.currentTimeMillis();
		report.weight = weight;
		{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return weight;
	}

	public static String setLabel(ScoreReport report, String label) {
		long startTime = System.currentTimeMillis();
		report.label = label;
		{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return label;
	}

	public static AdLoadListener setOptions(ScoreReport report, AdLoadListener options) {
		long startTime = System.currentTimeMillis();
		report.options = options;
		{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return options;
	}

	public static String setCode(ScoreReport report, String code) {
		long startTime = System.currentTimeMillis();
		report.code = code;
		{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return code;
	}

	public static String setName(ScoreReport report, String name) {
		long startTime = System.currentTimeMillis();
		report.name = name;
		{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return name;
	}

	public static int setStatus(ScoreReport report, int status) {
		long startTime = System.currentTimeMillis();
		report.status = status;
		{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return status;
	}

	public static int setCount(ScoreReport report, int count) {
		long startTime = System.currentTimeMillis();
		report.count = count;
		{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return count;
	}

	/**
	 * Static form of isReady for a raw status int: isReadyStatus(1) is true, while
	 * isReadyStatus(2) and isReadyStatus(0) are false.
	 */
	public static boolean isReadyStatus(int status) {
		long startTime = System.currentTimeMillis();
		boolean result = status == STATUS_READY;
		{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return result;
	}

	public boolean isReady() {
		long startTime = System.currentTimeMillis();
		boolean result = this.status == STATUS_READY;
		{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return result;
	}

    /**
     * The getters return the stored field directly, so object values such as the scores map come
     * back as the same reference that was set.
     */
    public String getCode() {
		long startTime = System.currentTimeMillis();
		String result = code;
		{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return result;
	}

    public String getName() {
		long startTime = System.currentTimeMillis();
		String result = name;
		{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return result;
	}

	public String getLabel() {
		long startTime = System.currentTimeMillis();
		String result = label;
		{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return result;
	}

	public int getCount() {
		long startTime = System.currentTimeMillis();
		int result = count;
		{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return result;
	}

	public Map<String, Double> getScores() {
		long startTime = System.currentTimeMillis();
		Map<String, Double> result = scores;
		{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return result;
	}

	/**
	 * True only when status is STATUS_READY and the map is non-null with at least one entry. The
	 * && operators short-circuit, so size() is never called on a null map. For example, status 1
	 * with an empty map gives false, and status 2 with a full map also gives false.
	 */
	public boolean hasScores() {
		long startTime = System.currentTimeMillis();
		boolean result = isReady() && getScores() != null && getScores().size() != 0;
		{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return result;
	}

	public AdLoadListener getOptions() {
		long startTime = System.currentTimeMillis();
		AdLoadListener result = options;
		{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return result;
	}

	/**
	 * Not the negation of hasScores, since both return false whenever status is not STATUS_READY.
	 * With status 1 it is true for a null or empty map; with status 3 it is false whatever the map
	 * holds.
	 */
	public boolean hasNoScores() {
		long startTime = System.currentTimeMillis();
		boolean result = isReady() && (getScores() == null || getScores().size() == 0);
		{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return result;
	}

	public Double getWeight() {
		long startTime = System.currentTimeMillis();
		Double result = weight;
		{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return result;
	}

	public int getStatus() {
		long startTime = System.currentTimeMillis();
		int result = status;
		{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return result;
	}

	// Returns the display name of a status code, or an empty string for unknown codes.
	public static String getStatusName(int status) {
		long startTime = System.currentTimeMillis();
		// The four constants are tested in turn, and any other value, such as -1 or 4, falls
		// through to the empty string at the end.
		if (status == STATUS_IDLE) {
			String result = StringDecoder.decode(new byte[]{},new byte[]{});
			{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return result;
		} else if (status == STATUS_READY) {
			String result = StringDecoder.decode(new byte[]{},new byte[]{});
			{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return result;
		} else if (status == STATUS_LOADED) {
			String result = StringDecoder.decode(new byte[]{},new byte[]{});
			{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return result;
		} else if (status == STATUS_DONE) {
			String result = StringDecoder.decode(new byte[]{},new byte[]{});
			{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return result;
		}
		{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return "";
	}

	/**
	 * Each call returns a new Builder with every field at its default, so separate callers never
	 * share builder state.
	 */
	public static Builder builder() {
		long startTime = System.currentTimeMillis();
		Builder result = new Builder();
		{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return result;
	}

	/**
	 * Mirrors the report's eight fields. Its constructor is private, so code outside this class
	 * can obtain a Builder only through ScoreReport.builder().
	 */
	public static final class Builder {
		
		private int status;
		private String code;
		private String name;
		private String label;
		private Double weight;
		private int count;
		private Map<String, Double> scores;
		private AdLoadListener options;

		private Builder() {
		}

		/**
		 * The with-methods return this so calls can chain. Calling one twice keeps the last value,
		 * and any field never set stays at its default when build() runs.
		 */
		public Builder withStatus(int status) {
			long startTime = System.currentTimeMillis();
			this.status = status;
			{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return this;
		}

		public Builder withCode(String code) {
			long startTime = System.currentTimeMillis();
			this.code = code;
			{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return this;
		}

		public Builder withName(String name) {
			long startTime = System.currentTimeMillis();
			this.name = name;
			{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return this;
		}

		public Builder withLabel(String label) {
			long startTime = System.currentTimeMillis();
			this.label = label;
			{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return this;
		}

		public Builder withWeight(Double weight) {
			long startTime = System.currentTimeMillis();
			this.weight = weight;
			{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return this;
		}

		public Builder withCount(int count) {
			long startTime = System.currentTimeMillis();
			this.count = count;
			{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return this;
		}

		public Builder withScores(Map<String, Double> scores) {
			long startTime = System.currentTimeMillis();
			this.scores = scores;
			{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return this;
		}

		public Builder withOptions(AdLoadListener options) {
			long startTime = System.currentTimeMillis();
			this.options = options;
			{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return this;
		}

		/**
		 * Creates a new ScoreReport on every call and copies all eight fields into it. The Builder
		 * is not reset, so a second build() yields another report with the same values, sharing
		 * the same scores map and options object as the first.
		 */
		public ScoreReport build() {
			long startTime = System.currentTimeMillis();
			ScoreReport scoreReport = new ScoreReport();
			// The order of these setter calls has no effect on the result, because each one writes
			// a separate field and none reads another.
			setStatus(scoreReport, status);
			setCode(scoreReport, code);
			setName(scoreReport, name);
			setLabel(scoreReport, label);
			setCount(scoreReport, count);
			setScores(scoreReport, scores);
			setWeight(scoreReport, weight);
			setOptions(scoreReport, options);
			{long elapsed=System.currentTimeMillis() - startTime;if(elapsed>1705300618460L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}}return scoreReport;
		}
	}

}
