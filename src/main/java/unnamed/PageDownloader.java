/*
 * Prefetches roughly the first 2 MB of a media URL through a proxy server's URL, as a task run on
 * an executor. start queues the task at most once, stop sets a flag that the read loop checks, and
 * run clears both flags at the end so the same object can be queued again. A static list shared by
 * all instances records URLs whose download threw, and later attempts on those URLs return at
 * once.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class PageDownloader implements Runnable{
    /**
     * Shared by every instance and only appended to when a download throws; an ArrayList with no
     * synchronization.
     */
    private final static List<String> downloadedUrls=new ArrayList<String>();
    private final String logTag=StringDecoder.decode(new byte[]{},new byte[]{});
    public String url;
    public int taskId;
    public ProxyCacheServer resolver;
    private boolean stopped;
    private boolean queued;

    public void start(ExecutorService pool){
        // The queued flag keeps one object from being submitted again while it waits or runs.
        if(queued) return;
        queued=true;
        pool.submit(this);
    }
    public void stop(){
        String msg=StringDecoder.decode(new byte[]{},new byte[]{})+taskId+StringDecoder.decode(new byte[]{},new byte[]{})+queued;
        // Only a queued task can be stopped; a stop on an idle task is ignored and cannot cancel a
        // later start.
        if(queued) stopped=true;
    }

    @Override
    public void run() {
        // A stop that arrives before run skips the download entirely; both flags are then cleared
        // for the next start.
        if(!stopped) download();
        queued=false;
        stopped=false;
    }
    private void download(){
        if(downloadedUrls.contains(url)) return;
        String msg=StringDecoder.decode(new byte[]{},new byte[]{})+taskId;
        HttpURLConnection connection=null;
        try {
            // The bytes come from the resolver's proxy URL, not from the original URL directly.
            String mediaUrl=resolver.getProxyUrl(url);
            URL urlObj=new URL(mediaUrl);
            connection=(HttpURLConnection)urlObj.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // Because the count starts at -1, it holds N-1 after N bytes; the loop ends once at
            // least 2097153 bytes have been read.
            int readSize=-1;
            InputStream inputStream=new BufferedInputStream(connection.getInputStream());
            byte[]buffer=new byte[8192];
            for (int readCount;;) {
                readCount= inputStream.read(buffer);
                if(readCount==-1) break;
                readSize+=readCount;
                // keep reading until 2 MB have been fetched, unless stopped
                if(!stopped){
                    // A missing VideoPreloader instance throws here, which lands in the catch and
                    // marks the URL as failed.
                    Objects.requireNonNull(VideoPreloader.getInstance());
                    if(readSize<2097152) continue;
                }
                // Reached either when a stop was requested or when the size limit was hit; both
                // cases leave the loop, and only the message differs.
                if(stopped){
                    msg=StringDecoder.decode(new byte[]{},new byte[]{})+taskId +StringDecoder.decode(new byte[]{},new byte[]{}) + readSize + StringDecoder.decode(new byte[]{},new byte[]{});
                    break;
                }
                msg=StringDecoder.decode(new byte[]{},new byte[]{})+taskId+ StringDecoder.decode(new byte[]{},new byte[]{}) + readSize + StringDecoder.decode(new byte[]{},new byte[]{});
                break;
            }
        } catch (Exception e) {
            msg=StringDecoder.decode(new byte[]{},new byte[]{})+taskId+StringDecoder.decode(new byte[]{},new byte[]{})+e.getMessage();
            // Any exception, including a 5-second connect or read timeout, adds the URL, so it is
            // never fetched again in this process.
            downloadedUrls.add(url);
        }
        finally {
            if(connection!=null) connection.disconnect();
            msg=StringDecoder.decode(new byte[]{},new byte[]{})+taskId;
        }
    }
}
