// Stand-in for DSBridge's DWebView (wendu.dsbridge): a WebView whose page calls native methods of added objects through
// window._dsbridge.call(name, argsJson); argsJson is {"data": value, "_dscbstub": "jsFunctionName"} and a method with a
// CompletionHandler parameter answers through that JS function (value, done).
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    public static final String BRIDGE_NAME = "_dsbridge";
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return DWebView.this.call(methodName, argStr);
            }
        }, BRIDGE_NAME);
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    /** Runs the named native method ("ns.method" or "method") with the page's argument; returns its result as JSON. */
    public String call(String methodName, String argStr) {
        String namespace = "";
        int dot = methodName.lastIndexOf('.');
        if (dot > 0) {
            namespace = methodName.substring(0, dot);
            methodName = methodName.substring(dot + 1);
        }
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            if (target == null) {
                return ret.toString();
            }
            JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
            Object data = args.opt("data");
            final String callback = args.optString("_dscbstub", null);
            for (Method method : target.getClass().getMethods()) {
                if (!method.getName().equals(methodName) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                    continue;
                }
                Class<?>[] types = method.getParameterTypes();
                Object[] params = new Object[types.length];
                if (types.length > 0) {
                    params[0] = convert(data, types[0]);
                }
                if (types.length > 1) {
                    params[1] = new JsCompletionHandler(callback);
                }
                Object result = method.invoke(target, params);
                ret.put("code", 0);
                ret.put("data", result == null ? JSONObject.NULL : result);
                return ret.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    private static Object convert(Object data, Class<?> type) throws Exception {
        if (data == null || data == JSONObject.NULL) {
            return null;
        }
        if (type == JSONObject.class && !(data instanceof JSONObject)) {
            return new JSONObject(data.toString());
        }
        if (type == String.class) {
            return data.toString();
        }
        return data;
    }

    public void evaluateJavascript(String script) {
        evaluateJavascript(script, null);
    }

    private void runJs(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    private class JsCompletionHandler implements CompletionHandler<Object> {
        private final String callback;

        JsCompletionHandler(String callback) {
            this.callback = callback;
        }

        private void send(Object value, boolean done) {
            if (callback == null) {
                return;
            }
            // In this stub the page always gets the value as a quoted string made by toString(),
            // so numbers and JSON objects arrive as strings; DSBridge itself JSON-encodes the
            // value, so it keeps its type.
            String arg = value == null ? "null" : JSONObject.quote(value.toString());
            runJs("window." + callback + "&&window." + callback + "(" + arg + "," + done + ")");
        }

        @Override
        public void complete(Object retValue) {
            send(retValue, true);
        }

        @Override
        public void complete() {
            send(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            send(value, false);
        }
    }
}
