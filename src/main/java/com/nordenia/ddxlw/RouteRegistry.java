/*
 * Scans the class files that sit beside RouteRegistry for @Route and registers each matching class
 * with ARouter under its path. registerAll finds the folder or jar that holds this class. collect
 * and readRoute then turn each matching class file into a "className\npath" string, and ClassFile,
 * a small class-file parser, reads the path element out of the annotation. A second loop loads
 * each class without initialising it, and register picks the route type from the class's
 * supertype. Failures are logged one class at a time, so a bad entry doesn't stop the others.
 */
package com.nordenia.ddxlw;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import unnamed.Logger;

/**
 * Registers the app's @Route classes with ARouter. ARouter finds its route tables in the APK's dex files, which a JVM
 * host doesn't have; here the classes next to the app's own are read instead (@Route is kept in the class files).
 */
public class RouteRegistry {
    private static final String TAG = "RouteRegistry";
    /**
     * The annotation type's JVM descriptor, exactly as it appears in the constant pool. Both
     * readRoute's quick byte test and readAnnotation's type check compare against it.
     */
    private static final String ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;";

    public static void registerAll(Context context) {
        List<String> classNames = new ArrayList<>();
        try {
            // the folder or jar that holds this class, from its own resource URL (file: or jar:file:...!/)
            String self = RouteRegistry.class.getName().replace('.', '/') + ".class";
            // The class's own resource URL ends with self. It is either a file: URL inside the
            // classes folder or a jar:file: URL of the form "jar:<jar url>!/" followed by self.
            String url = RouteRegistry.class.getResource("/" + self).toString();
            // Cutting self from the end leaves the folder URL, or for a jar "jar:<jar url>!/",
            // which the regex reduces to the jar's own URL. File(URI) accepts only file: URIs, so
            // any other scheme throws and is logged below.
            File root = new File(new URL(url.substring(0, url.length() - self.length()).replaceFirst("^jar:(.*)!/$", "$1")).toURI());
            if (root.isDirectory()) {
                collect(root, root, classNames);
            } else {
                try (JarFile jar = new JarFile(root)) {
                    for (JarEntry entry : java.util.Collections.list(jar.entries())) {
                        if (entry.getName().endsWith(".class")) {
                            // Jar entry names always use '/', and readRoute converts them to
                            // dotted class names.
                            readRoute(entry.getName(), jar.getInputStream(entry), classNames);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A scan that fails part way keeps the entries collected so far, and those are still
            // registered below.
            Logger.warn(TAG, "route scan failed: " + e);
        }
        // Classes load through the app's class loader with initialize set to false, so no static
        // initialiser runs during registration.
        ClassLoader loader = context.getClassLoader();
        for (String entry : classNames) {
            // readRoute always adds both parts, so parts[0] is the class name and parts[1] is the
            // path.
            String[] parts = entry.split("\n");
            try {
                register(Class.forName(parts[0], false, loader), parts[1]);
            } catch (Throwable e) {
                Logger.warn(TAG, "route " + parts[1] + " not registered: " + e);
            }
        }
    }

    /**
     * Classes that are not an Activity, an androidx Fragment or an IProvider return early and are
     * never registered.
     */
    private static void register(Class<?> cls, String path) {
        RouteType type;
        if (Activity.class.isAssignableFrom(cls)) {
            type = RouteType.ACTIVITY;
        } else if (Fragment.class.isAssignableFrom(cls)) {
            type = RouteType.FRAGMENT;
        } else if (IProvider.class.isAssignableFrom(cls)) {
            type = RouteType.PROVIDER;
        } else {
            return;
        }
        // The group is the first path segment. "/main/home" gives "main", and "/main", which has
        // no second slash, also gives "main" because the end index falls back to the path's
        // length.
        String group = path.substring(1, path.indexOf('/', 1) > 0 ? path.indexOf('/', 1) : path.length());
        RouteMeta meta = RouteMeta.build(type, cls, path, group, -1, Integer.MIN_VALUE);
        // Each route is added as a group of its own, whose loader puts just this one entry into
        // the atlas it is handed.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path, meta));
    }

    private static void collect(File root, File dir, List<String> out) throws IOException {
        File[] files = dir.listFiles();
        // listFiles() returns null when the directory can't be read, and that subtree is then
        // skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(root, file, out);
            } else if (file.getName().endsWith(".class")) {
                // relativize gives a path such as com/x/Y.class in the platform's separator, and
                // readRoute turns it into a class name.
                readRoute(root.toPath().relativize(file.toPath()).toString(), Files.newInputStream(file.toPath()), out);
            }
        }
    }

    /** Adds "className\npath" when the class file carries @Route(path = ...). */
    private static void readRoute(String fileName, InputStream stream, List<String> out) throws IOException {
        byte[] bytes;
        try (InputStream in = stream) {
            bytes = in.readAllBytes();
        }
        // This is a cheap filter. ISO-8859-1 maps each byte to exactly one char, so the ASCII
        // descriptor is found whenever its bytes occur anywhere in the file, and only those files
        // are parsed.
        if (!new String(bytes, StandardCharsets.ISO_8859_1).contains(ROUTE)) {
            return;
        }
        String path = new ClassFile(bytes).routePath();
        // Paths that are missing or don't start with "/" are dropped.
        if (path != null && path.startsWith("/")) {
            // Both separators are replaced because jar names use '/' while folder paths use the
            // platform separator, so "com/x/Y.class" becomes "com.x.Y". Nested classes keep their
            // '$', which Class.forName expects.
            String className = fileName.substring(0, fileName.length() - ".class".length()).replace(File.separatorChar, '.').replace('/', '.');
            out.add(className + "\n" + path);
        }
    }

    /** Just enough of the class-file format to read a class annotation's string element. */
    private static class ClassFile {
        /**
         * The stream is read forward only once, so routePath may be called just once per instance.
         */
        private final DataInputStream in;
        /**
         * Indexed by constant-pool index. Only Utf8 entries are stored, and every other slot stays
         * null.
         */
        private Object[] pool;

        ClassFile(byte[] bytes) {
            in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        }

        String routePath() throws IOException {
            // Skips the 4-byte magic number and the two 2-byte version fields.
            in.skipBytes(8);
            int count = in.readUnsignedShort();
            pool = new Object[count];
            // Constant-pool indices start at 1, and count is one more than the number of slots.
            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();
                switch (tag) {
                    // Tag 1 is a Utf8 entry. readUTF reads its 2-byte length and its modified
                    // UTF-8 bytes, which is the encoding class files use.
                    case 1: pool[i] = in.readUTF(); break;
                    // Integer and float entries take 4 bytes.
                    case 3: case 4: in.readInt(); break;
                    // Long and double entries take two pool slots, hence the extra i++.
                    case 5: case 6: in.readLong(); i++; break;
                    // These entries (class, string, method type, module and package) each hold one
                    // 2-byte index.
                    case 7: case 8: case 16: case 19: case 20: in.readUnsignedShort(); break;
                    // A method handle is a 1-byte kind followed by a 2-byte index.
                    case 15: in.skipBytes(3); break;
                    // The remaining tags (member refs, name-and-type, dynamic and invokedynamic)
                    // each hold 4 bytes.
                    default: in.skipBytes(4); break;
                }
            }
            // Skips the access flags, this_class and super_class, 2 bytes each, then the interface
            // indices.
            in.skipBytes(6);
            in.skipBytes(2 * in.readUnsignedShort());
            // Fields and then methods share one layout: 6 bytes of flags, name and descriptor,
            // followed by their attributes.
            for (int members = 0; members < 2; members++) {
                int n = in.readUnsignedShort();
                for (int i = 0; i < n; i++) {
                    in.skipBytes(6);
                    skipAttributes();
                }
            }
            int attributes = in.readUnsignedShort();
            for (int i = 0; i < attributes; i++) {
                String name = (String) pool[in.readUnsignedShort()];
                int length = in.readInt();
                // This matches both RuntimeVisibleAnnotations and RuntimeInvisibleAnnotations.
                // Their contents are read value by value because annotation entries have no
                // per-entry length.
                if (name.endsWith("Annotations") && name.startsWith("Runtime")) {
                    int annotations = in.readUnsignedShort();
                    for (int a = 0; a < annotations; a++) {
                        String path = readAnnotation();
                        if (path != null) {
                            // Nothing after the first path found is read.
                            return path;
                        }
                    }
                } else {
                    in.skipBytes(length);
                }
            }
            return null;
        }

        /**
         * Each attribute is a 2-byte name index and a 4-byte length, followed by that many bytes.
         */
        private void skipAttributes() throws IOException {
            int n = in.readUnsignedShort();
            for (int i = 0; i < n; i++) {
                in.skipBytes(2);
                in.skipBytes(in.readInt());
            }
        }

        /** Reads one annotation; returns its "path" when it is @Route. */
        private String readAnnotation() throws IOException {
            // The annotation's type index points at a Utf8 descriptor, which is compared against
            // ROUTE.
            boolean route = ROUTE.equals(pool[in.readUnsignedShort()]);
            String path = null;
            int pairs = in.readUnsignedShort();
            for (int i = 0; i < pairs; i++) {
                String name = (String) pool[in.readUnsignedShort()];
                // Every value is read even when it isn't used, to keep the stream in step.
                Object value = readValue();
                if (route && "path".equals(name)) {
                    // The path element is a string constant whose index points at a Utf8 entry, so
                    // the pool slot already holds the String.
                    path = (String) value;
                }
            }
            return path;
        }

        private Object readValue() throws IOException {
            int tag = in.readUnsignedByte();
            switch (tag) {
                // An enum value is two 2-byte indices: its type and its constant name.
                case 'e':
                    in.skipBytes(4);
                    return null;
                case '@':
                    // A nested annotation is parsed only to skip past it.
                    readAnnotation();
                    return null;
                case '[':
                    int n = in.readUnsignedShort();
                    for (int i = 0; i < n; i++) {
                        readValue();
                    }
                    return null;
                // Primitive, string and class values are all a single 2-byte index. For numeric
                // constants the slot is null, because only Utf8 entries are kept.
                default:
                    return pool[in.readUnsignedShort()];
            }
        }
    }
}
