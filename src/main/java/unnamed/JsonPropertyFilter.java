/*
 * Acts as a FastJson pre-filter that decides, per property name, whether properties of one model
 * class are serialized. The constructor collects the name attribute of each JSONField annotation
 * on fields the class itself declares. apply lets through null owners and objects of other types,
 * then rejects excluded names. After that it keeps a name only if it was collected, or if nothing
 * was collected at all. The exclusion set starts empty and is filled through the set returned by
 * getExcludedNames.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * Property filter for FastJson, based on {@link JSONField} annotation.<br/>
 * 基于{@link JSONField}注解的属性过滤
 *
 */
public class JsonPropertyFilter implements PropertyPreFilter {

    /**
     * Holds the names from JSONField annotations. When it is empty, apply treats every
     * non-excluded name as allowed.
     */
    private final Set<String> annotatedNames = new HashSet<>();
    /**
     * apply checks this set before annotatedNames, so an exclusion wins even over an annotated
     * name.
     */
    private final Set<String> excludedNames = new HashSet<>();
    private final Class<?> targetClass;


    public JsonPropertyFilter(Class<? extends BaseModel2> classType) {
        this.targetClass = classType;
        // getDeclaredFields returns only this class's own fields, so JSONField annotations on
        // fields inherited from a superclass are not collected.
        Field[] fields = classType.getDeclaredFields();
        for (Field field : fields) {
            JSONField jsonField = field.getAnnotation(JSONField.class);
            if (jsonField != null) {
                annotatedNames.add(jsonField.name());
            }
        }
    }

    public Set<String> getAnnotatedNames() {
        long start = System.currentTimeMillis();
        Set<String> names = annotatedNames;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return names;
    }

    /**
     * Returns the field itself, which is the set apply consults, so names added through it take
     * effect in later calls to apply.
     */
    public Set<String> getExcludedNames() {
        long start = System.currentTimeMillis();
        Set<String> names = excludedNames;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return names;
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object object, String name) {
        long start = System.currentTimeMillis();
        // A null owner object is not filtered, and the property is kept.
        if (object == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618644L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (targetClass != null) {
            // Properties of objects that are not instances of the target class, such as nested
            // values of other types, are all kept.
            if (!targetClass.isInstance(object)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618644L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        if (excludedNames.contains(name)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618644L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // For example, with annotations a and b, name a returns true and name c falls through to
        // false. With no annotations, c returns true unless it is excluded.
        if (annotatedNames.size() == 0 || annotatedNames.contains(name)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618644L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public Class<?> getTargetClass() {
        long start = System.currentTimeMillis();
        Class<?> type = targetClass;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

}
