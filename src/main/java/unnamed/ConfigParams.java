/*
 * Parses ad configuration from a string map, with all the work done in the constructor. Three keys
 * are copied into fields. Then the config string is split into items, and each item that starts
 * with one of four prefixes fills a URL field with the text after that prefix, optionally trimmed
 * of a leading and a trailing marker. The rest are plain getters and a toString. A null map leaves
 * every field null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ConfigParams {

    /**
     * The four URL fields stay null unless some config item starts with their prefix; if several
     * items match the same prefix, the last one wins because each match overwrites the field.
     */
    private String impressionUrl;
    private String clickUrl;
    private String signature;
    private String downloadUrl;
    private String appKey;
    private String closeUrl;
    private String configString;

    /**
     * trim is only passed on to trimValue for each URL and does not affect appKey, configString or
     * signature.
     */
    public ConfigParams(Map<String, String> paramsMap, boolean trim){
        if(null == paramsMap){
            return;
        }

        // Each key is compared with TextUtils.equals against three names, and a key matching none
        // of them is ignored; the map's own iteration order does not matter because each name can
        // match only one key.
        for (String k : paramsMap.keySet()){
            if(TextUtils.equals(k, StringDecoder.decode(new byte[]{}, new byte[]{})))
                this.appKey = paramsMap.get(k);
            else if(TextUtils.equals(k, StringDecoder.decode(new byte[]{}, new byte[]{})))
                this.configString = paramsMap.get(k);
            else if(TextUtils.equals(k, StringDecoder.decode(new byte[]{}, new byte[]{})))
                this.signature = paramsMap.get(k);
        }

        // A null config string gives an empty array, so the loop does nothing and the URL fields
        // stay null. String.split reads its separator as a regular expression.
        String[] configStr = configString == null ? new String[0] : configString.split(StringDecoder.decode(new byte[]{23}, new byte[]{}));
        for(String item : configStr){
            // Prefixes are tested in order, so an item matching more than one sets only the first
            // matching field.
            if(item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                // stripPrefix receives the same prefix that was just tested, so it cuts off
                // exactly that prefix's length.
                this.impressionUrl = trimValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item), trim);
            } else if(item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                this.clickUrl = trimValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item), trim);
            } else if(item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                this.downloadUrl = trimValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item), trim);
            } else if(item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.closeUrl = trimValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item), trim);
            }
        }
    }


    /**
     * Removes the leading and trailing markers from the value when trim is set
     */
    private String trimValue(String url, boolean trim) {
        long startTime = System.currentTimeMillis();
        if(trim){
            if(!TextUtils.isEmpty(url)){
                if(url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    url = url.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                }
                if(url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    url = url.substring(0, url.length() - 1);
                }
            }
        }
        long elapsed =System.currentTimeMillis()-startTime; if(elapsed>1705300619113L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return url;
    }

    /**
     * 去除前缀
     */
    private String stripPrefix(String prefix, String url){
        long startTime = System.currentTimeMillis();
        String str = url.substring(prefix.length(), url.length());
        long elapsed=System.currentTimeMillis()-startTime; if(elapsed>1705300619113L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return  str;
    }

    public String getSignature() {
        long startTime = System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime; if(elapsed>1705300619113L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return signature;
    }

    public String getDownloadUrl() {
        long startTime = System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime; if(elapsed>1705300619113L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return downloadUrl;
    }

    public String getClickUrl() {
        long startTime = System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime; if(elapsed>1705300619113L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return clickUrl;
    }

    public String getImpressionUrl() {
        long startTime = System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime; if(elapsed>1705300619113L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return impressionUrl;
    }

    public String getCloseUrl() {
        long startTime = System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime; if(elapsed>1705300619113L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return closeUrl;
    }

    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime; if(elapsed>1705300619113L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return appKey;
    }

    public String getConfigString(){
        long startTime = System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime; if(elapsed>1705300619113L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return configString;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                this.downloadUrl  + StringDecoder.decode(new byte[]{}, new byte[]{})+
                this.appKey+ StringDecoder.decode(new byte[]{}, new byte[]{}) +
                this.signature+ StringDecoder.decode(new byte[]{}, new byte[]{})+
                this.configString + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed =System.currentTimeMillis()-startTime; if(elapsed>1705300619113L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return str;
    }
}
