/*
 * Reads a field by name through reflection. The field must be declared directly on clazz, because
 * getDeclaredField ignores inherited fields. null is returned for a null class and for any
 * Throwable.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectionUtil {

    //获取一个对象的指定属性值
    public static Object getFieldValue(Object o, Class<?> clazz, String field) {
        long startTime = System.currentTimeMillis();
        // A null class returns null before any lookup is attempted.
        if (clazz == null) {
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1705300618429l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Object res;
        try {
            // This throws NoSuchFieldException when the name is not declared on clazz itself. The
            // catch below turns that into null.
            Field field1 = clazz.getDeclaredField(field);

            field1.setAccessible(true);
            res = field1.get(o);
        } catch (Throwable e) {
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1705300618429l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618429l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

}
