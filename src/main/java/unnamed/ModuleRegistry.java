/*
 * Keeps modules in two stages: register records a class under a name, initAll creates one instance
 * per recorded class, gives it the Application and stores it under that same name, and get finds
 * instances by canonical class name. A name passed to register must therefore equal the canonical
 * name of the type later passed to get. Both maps are static HashMaps with no synchronization.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ModuleRegistry {
    /**
     * Name to class, filled through register before initAll runs.
     */
    private static final Map<String, Class<?>> classRegistry;
    /**
     * Name to created module; once it holds any entry, initialization counts as done.
     */
    private static final Map<String, Module> instanceRegistry;

    static{
        classRegistry=new HashMap<String, Class<?>>();
        instanceRegistry=new HashMap<String,Module>();
    }

    public static void register(String name, Class<?> cls) {
        long timeCost=System.currentTimeMillis();
        // Registering a name again replaces the earlier class.
        classRegistry.put(name, cls);
        timeCost=System.currentTimeMillis()-timeCost;
        if(timeCost>1705300618962L) System.out.println(timeCost+ StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static void initAll(Application application) {
        long timeCost=System.currentTimeMillis();
        // A non-empty registry makes initAll a no-op, so classes registered after a successful run
        // are never instantiated.
        if(!instanceRegistry.isEmpty()) {
            timeCost=System.currentTimeMillis()-timeCost;
            if(timeCost>1705300618962L) System.out.println(timeCost+StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        for (Map.Entry<String, Class<?>> entry : classRegistry.entrySet()) {
            String name =entry.getKey();
            Class<?> cls = entry.getValue();
            Module module=null;
            try {
                // Needs an accessible no-argument constructor; a failure here, or a class that is
                // not a Module, is caught, logged, and that entry is skipped.
                module = (Module) cls.newInstance();
            } catch (Exception e) {
                Logger.warn(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + cls + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            if(module!=null){
                // setApplication runs before the module is stored, so get never hands out a module
                // that has not received the application.
                module.setApplication(application);
                instanceRegistry.put(name, module);
            }
        }
        timeCost=System.currentTimeMillis()-timeCost;
        if(timeCost>1705300618962L) System.out.println(timeCost+ StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Nullable
    public static <T extends Module> T get(Class<T> type) {
        long timeCost=System.currentTimeMillis();
        // The lookup key is the canonical name, so get(UserService.class) finds an entry
        // registered as "unnamed.UserService". An absent entry gives null, and the cast is
        // unchecked.
        T module=(T) instanceRegistry.get(type.getCanonicalName());
        timeCost=System.currentTimeMillis()-timeCost;
        if(timeCost>1705300618962L) System.out.println(timeCost+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return module;
    }
}
