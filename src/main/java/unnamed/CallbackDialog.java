/*
 * Android dialog that holds one ResultListener for handing back a string result; each setListener
 * call replaces the previous listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class CallbackDialog extends Dialog {

    private ResultListener listener;

    public CallbackDialog(Context context, String msg) {
        super(context);
    }

    public void setListener(ResultListener listener) {
        long currentTime = System.currentTimeMillis();
        this.listener = listener;
        long tempTime = System.currentTimeMillis() - currentTime;
        if(tempTime >1705300619506L){
            System.out.println(tempTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface ResultListener {
        void onResult(String result);
    }
}
