/*
 * Plain mutable holder; either field is null until a caller sets it.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 链上选出的加载器：首选和备选
 */
public class LoaderSelection {
    public AdLoader primary;
    public AdLoader fallback;
}
