/*
 * Infers an ad's creative type from two inputs: a platform key taken from the loader's base
 * loader, and that platform's numeric ad type code. A static initializer builds a two-level table
 * before any lookup can run. The outer map goes from a decoded platform key to an inner map, and
 * each inner map goes from type code to AdSourceType. getSourceType only reads this table and
 * falls back to AdSourceType.OTHER whenever either level has no match.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * 用途：广告素材类型推断
 */

public class AdSourceMapper {


    //各广告平台的类型编号到素材类型的映射
    public static final Map<String, Map<Integer, AdSourceType>> adSourceMappings = new HashMap<>();

    static {
        // Each inner table is put into the outer map before it is filled. This works because the
        // outer map holds the same HashMap object, so later puts are seen by lookups. Putting a
        // second table under an equal decoded key would replace the earlier one.
        Map<Integer, AdSourceType> firstTypes = new HashMap<>();
        adSourceMappings.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), firstTypes);
        // A code missing from a table, such as 4 here, makes getSourceType return OTHER. Several
        // codes may share one type: 3, 5 and 7 all mean FEED.
        firstTypes.put(3, AdSourceType.FEED);
        firstTypes.put(5, AdSourceType.FEED);
        firstTypes.put(6, AdSourceType.REWARD_VIDEO);
        firstTypes.put(7, AdSourceType.FEED);
        firstTypes.put(8, AdSourceType.SPLASH);
        firstTypes.put(9, AdSourceType.INTERACTION);
        firstTypes.put(10, AdSourceType.BANNER);
        firstTypes.put(11, AdSourceType.INTERACTION);
        firstTypes.put(12, AdSourceType.FULL_VIDEO);

        // Codes here are sparse, from 1 to 23 with gaps. Code 6 maps to INTERACTION here while the
        // first table maps 6 to REWARD_VIDEO, so a code only has meaning within its own platform's
        // table.
        Map<Integer, AdSourceType> secondTypes = new HashMap<>();
        adSourceMappings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondTypes);
        secondTypes.put(1, AdSourceType.INTERACTION);
        secondTypes.put(2, AdSourceType.REWARD_VIDEO);
        secondTypes.put(4, AdSourceType.FEED);
        secondTypes.put(5, AdSourceType.FULL_VIDEO);
        secondTypes.put(6, AdSourceType.INTERACTION);
        secondTypes.put(7, AdSourceType.SPLASH);
        secondTypes.put(8, AdSourceType.FEED);
        secondTypes.put(12, AdSourceType.INTERACTION);
        secondTypes.put(15, AdSourceType.INTERACTION);
        secondTypes.put(16, AdSourceType.FEED);
        secondTypes.put(17, AdSourceType.FEED);
        secondTypes.put(20, AdSourceType.BANNER);
        secondTypes.put(21, AdSourceType.BANNER);
        secondTypes.put(23, AdSourceType.BANNER);

        Map<Integer, AdSourceType> thirdTypes = new HashMap<>();
        adSourceMappings.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), thirdTypes);
        // A HashMap ignores insertion order, so putting 9 before 4 has no effect on lookups.
        thirdTypes.put(2, AdSourceType.SPLASH);
        thirdTypes.put(3, AdSourceType.FEED);
        thirdTypes.put(9, AdSourceType.FEED);
        thirdTypes.put(4, AdSourceType.FEED);
        thirdTypes.put(5, AdSourceType.FEED);
        thirdTypes.put(6, AdSourceType.REWARD_VIDEO);
        thirdTypes.put(7, AdSourceType.BANNER);
        thirdTypes.put(8, AdSourceType.INTERACTION);
        thirdTypes.put(10, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> fourthTypes = new HashMap<>();
        adSourceMappings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthTypes);
        fourthTypes.put(1, AdSourceType.REWARD_VIDEO);
        fourthTypes.put(2, AdSourceType.FEED);
        fourthTypes.put(3, AdSourceType.INTERACTION);
        fourthTypes.put(4, AdSourceType.BANNER);
        fourthTypes.put(5, AdSourceType.FULL_VIDEO);
        fourthTypes.put(6, AdSourceType.SPLASH);
        fourthTypes.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> fifthTypes = new HashMap<>();
        adSourceMappings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifthTypes);
        // With one entry, only code 1 resolves to FEED, and every other code from this platform
        // yields OTHER.
        fifthTypes.put(1, AdSourceType.FEED);

        Map<Integer, AdSourceType> sixthTypes = new HashMap<>();
        adSourceMappings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixthTypes);
        sixthTypes.put(1, AdSourceType.FEED);
        sixthTypes.put(2, AdSourceType.INTERACTION);
        sixthTypes.put(3, AdSourceType.FEED);
        sixthTypes.put(4, AdSourceType.SPLASH);
        sixthTypes.put(5, AdSourceType.REWARD_VIDEO);
        sixthTypes.put(6, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> seventhTypes = new HashMap<>();
        adSourceMappings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventhTypes);
        seventhTypes.put(1, AdSourceType.REWARD_VIDEO);
        seventhTypes.put(2, AdSourceType.FULL_VIDEO);
        seventhTypes.put(3, AdSourceType.FEED);
        seventhTypes.put(4, AdSourceType.FEED);
        seventhTypes.put(5, AdSourceType.FEED);
        // Code 6 is mapped explicitly to OTHER, which gives the same result as leaving it out.
        seventhTypes.put(6, AdSourceType.OTHER);
        seventhTypes.put(7, AdSourceType.SPLASH);

        Map<Integer, AdSourceType> eighthTypes = new HashMap<>();
        adSourceMappings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighthTypes);
        eighthTypes.put(1, AdSourceType.REWARD_VIDEO);
        eighthTypes.put(2, AdSourceType.INTERACTION);
        eighthTypes.put(3, AdSourceType.FEED);
        eighthTypes.put(4, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> ninthTypes = new HashMap<>();
        adSourceMappings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninthTypes);
        ninthTypes.put(1, AdSourceType.SPLASH);
        ninthTypes.put(2, AdSourceType.REWARD_VIDEO);
        ninthTypes.put(3, AdSourceType.FULL_VIDEO);
        ninthTypes.put(5, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> tenthTypes = new HashMap<>();
        adSourceMappings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenthTypes);
        tenthTypes.put(1, AdSourceType.SPLASH);
        tenthTypes.put(2, AdSourceType.REWARD_VIDEO);
        tenthTypes.put(3, AdSourceType.FULL_VIDEO);
        tenthTypes.put(4, AdSourceType.INTERACTION);
        tenthTypes.put(5, AdSourceType.BANNER);
        tenthTypes.put(6, AdSourceType.FEED);
        tenthTypes.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> eleventhTypes = new HashMap<>();
        adSourceMappings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventhTypes);
        eleventhTypes.put(1, AdSourceType.SPLASH);
        eleventhTypes.put(2, AdSourceType.REWARD_VIDEO);
        eleventhTypes.put(4, AdSourceType.INTERACTION);
        eleventhTypes.put(5, AdSourceType.BANNER);
        eleventhTypes.put(8, AdSourceType.FEED);

        // This table stays empty, so every loader from this platform resolves to OTHER even though
        // its key is present in the outer map.
        Map<Integer, AdSourceType> twelfthTypes = new HashMap<>();
        adSourceMappings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twelfthTypes);
    }


    /**
     * 根据 loader 获取广告素材类型
     *
     * @param loader 广告加载器
     * @return 这个 loader 类型的广告素材
     */
    public static AdSourceType getSourceType(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdSourceType type = null;

        // A null base loader or a DefaultPlatform instance skips the lookup entirely and goes
        // straight to the OTHER fallback.
        BaseLoader info = loader.getBaseLoader();
        if (info != null && !(info instanceof DefaultPlatform)) {
            // fetchValue() selects the platform's inner table, and a null result means the
            // platform has no table. getBaseLoader() is called again here rather than reusing
            // info.
            Map<Integer, AdSourceType> sourceType = adSourceMappings.get(loader.getBaseLoader().fetchValue());
            if (sourceType != null) {
                // Example: if fetchValue matches the key of firstTypes and getAdTypeCode returns
                // 12, the result is FULL_VIDEO. A code of 4 finds nothing and becomes OTHER below.
                type = sourceType.get(loader.getAdTypeCode());
            }
        }

        // 如果没有取到，取默认类型
        if (type == null) {
            type = AdSourceType.OTHER;
        }

        // Elapsed milliseconds are printed with a decoded suffix only when they exceed the fixed
        // threshold. The returned type does not depend on this check.
        long used = System.currentTimeMillis() - start;
        if (used > 1705300618607L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return type;
    }


}
