/*
 * Pairs one winner with each loser and tells both sides of each pair.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 竞价结果：告诉胜出的加载器和落败的加载器
 */
public class BidResultReporter {
    public static void report(AdLoader winner, AdLoader... losers) {
        if (winner == null) {
            return;
        }
        // Null entries and the winner itself are skipped: report(a, b, a, null) only calls
        // a.notifyBidWin(b) and b.notifyBidLose(a).
        for (AdLoader loser : losers) {
            if (loser != null && loser != winner) {
                winner.notifyBidWin(loser);
                loser.notifyBidLose(winner);
            }
        }
    }
}
