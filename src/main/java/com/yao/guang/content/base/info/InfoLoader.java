/*
 * Keeps every item added for one InfoParams in a LinkedHashMap keyed by id, so get finds items
 * from any page loaded into this loader.
 */
package com.yao.guang.content.base.info;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Holds the items of one channel's feed by id. */
public class InfoLoader {
    private final InfoParams params;
    private final Map<String, InfoData> items = new LinkedHashMap<>();

    public InfoLoader(InfoParams params) {
        this.params = params;
    }

    public InfoParams getParams() {
        return params;
    }

    /**
     * Merges a page into the stored items and returns only that page's ids, in the page's order.
     * An id seen before replaces its stored item but keeps its first position; for example, stored
     * a,b plus page b,c returns [b,c] and leaves a, the new b, then c.
     */
    public List<String> add(Map<String, ? extends InfoData> page) {
        items.putAll(page);
        return new ArrayList<>(page.keySet());
    }

    public InfoData get(String itemId) {
        return items.get(itemId);
    }
}
