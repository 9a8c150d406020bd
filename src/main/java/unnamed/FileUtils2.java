/*
 * Static helpers for file and asset I/O with no shared state. The readers join lines without
 * separators, and the writers first create the file and its parent directories through createFile.
 * Deletion pairs deleteContents with deleteRecursively so that a directory is emptied before it is
 * removed. Most failures are caught and printed, and callers see them only as null, false or
 * partial text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

/**
 * 文件工具类
 * 提供文件读写、压缩解压、目录管理等功能
 */
public class FileUtils2 {
    /**
     * 删除目录下的所有文件
     * 
     * @param filePath 目录路径
     * @return 目录下是否存在子目录
     */
    public static boolean deleteContents(String filePath) {
        // Becomes true once any subdirectory is found; a missing path or a plain file returns
        // false and deletes nothing.
        boolean flag = false;
        File dir = new File(filePath);
        if (!dir.exists()) {
            return flag;
        }
        if (!dir.isDirectory()) {
            return flag;
        }
        String[] tempList = dir.list();
        File temp = null;
        for (String s : tempList) {
            // Avoids a doubled separator: both "/a/" and "/a" with child "b" give "/a/b".
            if (filePath.endsWith(File.separator)) {
                temp = new File(filePath + s);
            } else {
                temp = new File(filePath + File.separator + s);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            // File.delete removes only empty directories, so recursion empties the subdirectory
            // before deleteRecursively deletes it. This path is joined with a decoded separator
            // rather than by the check above.
            if (temp.isDirectory()) {
                deleteContents(filePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);  //再删除目录下面的文件
                deleteRecursively(filePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 创建文件及其父目录
     * 
     * @param filePath 文件路径
     * @return 文件对象，失败返回null
     */
    public static File createFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) return null;
        File file = null;
        try {
            file = new File(filePath);
            File parentDir = file.getParentFile();
            // Parents are created first because createNewFile throws when the parent directory is
            // missing.
            if (!parentDir.exists()) {
                parentDir.mkdirs();
            }
            // An existing file keeps its content; only a missing file is created, and it starts
            // empty.
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * 读取文件内容为字符串
     * 
     * @param path 文件路径
     * @return 文件内容字符串
     */
    public static String readFileToString(String path) {
        // Empty paths and missing files give null, while a read error gives whatever text was read
        // so far.
        if (TextUtils.isEmpty(path)) return null;
        File srcFile = new File(path);
        if (!srcFile.exists()) return null;

        StringBuilder builder = new StringBuilder();
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            String temp;
            inputStreamReader = new InputStreamReader(new FileInputStream(srcFile));
            bufferedReader = new BufferedReader(inputStreamReader);
            while ((temp = bufferedReader.readLine()) != null) {
                // readLine drops line terminators and nothing is put back in their place, so
                // "a\nb" comes back as "ab". No charset is named, so the platform default is used.
                builder.append(temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStreamReader);
            closeQuietly(bufferedReader);
        }
        return builder.toString();
    }

    /**
     * 安静地关闭资源，捕获并打印异常
     * 
     * @param closeable 要关闭的资源
     */
    private static void closeQuietly(Closeable closeable) {
        // Errors are printed, not thrown, so a finally block calling this cannot replace the
        // method's result or an earlier exception.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将字节数组转换为字符串，GZIP数据先解压
     * 
     * @param bytes 字节数组
     * @return 转换后的字符串
     */
    public static String decompressToString(byte[] bytes) {
        // bytes must not be null, because its length is read outside the try. With fewer than two
        // bytes, magic stays 0 and the data is read as plain text.
        int magic = 0;
        if (bytes.length >= 2) {
            // This parses as (bytes[1] & 0xff) | (bytes[0] << 8). The GZIP leading bytes 0x1f and
            // 0x8b give 0x1f00 | 0x8b = 7936 + 139 = 8075.
            magic = bytes[1] & 0xff | bytes[0] << 8;
        }

        boolean isGZIPStream = magic == 8075;
        InputStream targetInputStream = null;
        StringBuilder builder = new StringBuilder();
        String line;
        try {
            ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
            if (isGZIPStream) {
                targetInputStream = new GZIPInputStream(byteStream);
            } else {
                targetInputStream = byteStream;
            }

            // The charset name comes from StringDecoder.decode; an unsupported name throws here,
            // and the caught result is an empty string. 1000 is the reader's buffer size in chars.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(targetInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            targetInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(targetInputStream);
        }
        return builder.toString();
    }

    /**
     * 读取asset目录下的文件内容
     * 
     * @param context 上下文对象
     * @param fileName 文件名
     * @return 文件内容字符串
     */
    public static String readAsset(Context context, String fileName) {
        // A null context or empty name gives null; an asset that cannot be opened is caught and
        // gives an empty string.
        if (context == null || TextUtils.isEmpty(fileName)) {
            return null;
        }
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        StringBuilder builder = new StringBuilder();
        String line;
        try {
            inputStreamReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            bufferedReader = new BufferedReader(inputStreamReader);
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStreamReader);
            closeQuietly(bufferedReader);
        }
        return builder.toString();
    }

    /**
     * 将字节数组写入文件
     * 
     * @param bytes 要写入的字节数组
     * @param path 文件路径
     * @param append 是否追加模式
     * @return 是否写入成功
     */
    public static boolean writeBytes(byte[] bytes, String path, boolean append) {
        // An empty array is accepted: with append false it leaves an empty file, and with append
        // true the file is unchanged.
        if (null == bytes || TextUtils.isEmpty(path)) {
            return false;
        }
        FileOutputStream fileOutputStream = null;
        boolean isWrite = false;
        try {
            File dstFile = createFile(path);
            fileOutputStream = new FileOutputStream(dstFile, append);
            fileOutputStream.write(bytes);
            fileOutputStream.flush();
            isWrite = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileOutputStream);
        }
        return isWrite;
    }

    /**
     * 将Bitmap保存到文件
     * 
     * @param bitmap 要保存的Bitmap
     * @param path 文件路径
     * @param format 压缩格式
     * @return 是否保存成功
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (null == bitmap || bitmap.isRecycled() || TextUtils.isEmpty(path) || null == format) {
            return false;
        }
        FileOutputStream fileOutputStream = null;
        boolean isWrite = false;
        try {
            // The return value is ignored; if the parent directories are still missing, opening
            // the stream below throws and false is returned.
            createFile(path);
            fileOutputStream = new FileOutputStream(path);
            // 100 requests maximum quality; lossless formats such as PNG ignore it.
            isWrite = bitmap.compress(format, 100, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileOutputStream);
        }
        return isWrite;
    }

    /**
     * 将字符串写入文件
     * 
     * @param path 文件路径
     * @param content 要写入的字符串内容
     * @param append 是否追加写入
     * @return 是否写入成功
     */
    public static boolean writeString(String path, String content, boolean append) {
        // Empty content is rejected, so this method cannot truncate a file to empty.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(content)) {
            return false;
        }
        FileWriter fileWriter = null;
        boolean isWrite = false;
        try {
            createFile(path);
            fileWriter = new FileWriter(path, append);
            fileWriter.write(content);
            // FileWriter buffers its output and uses the default charset; the text reaches the
            // file when the finally block closes the writer.
            isWrite = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileWriter);
        }
        return isWrite;
    }

    /**
     * 递归删除文件或目录
     * 
     * @param path 文件/目录路径
     */
    public static void deleteRecursively(String path) {
        try {
            // deleteContents does nothing for a plain file or a missing path, so the delete below
            // handles those cases on its own.
            FileUtils2.deleteContents(path);
            File file = new File(path);
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
