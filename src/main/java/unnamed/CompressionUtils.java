/*
 * Converts between strings and compressed bytes in two formats: single-entry ZIP archives
 * (zip/unzip) and deflate streams with or without a zlib wrapper (deflate/inflate). Each pair
 * encodes text with the shared CHARSET before compressing and decodes with it after expanding, so
 * data should be read back by the counterpart of the method that wrote it. Null or empty input
 * yields null, and I/O failures are printed and also reported as null rather than thrown.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class CompressionUtils {

    /**
     * Charset name used for every String/byte conversion in the class, obtained from
     * StringDecoder.decode.
     */
    public static final String CHARSET = StringDecoder.decode(new byte[]{},
            new byte[]{});


    /**
     * Feeds all of data to one Inflater and drains it chunk by chunk into a growing buffer; noWrap
     * must match the flag used when compressing, with true meaning a raw stream with no zlib
     * header or checksum. reserved is not read.
     */
    public static String inflate(byte[] data, int reserved, boolean noWrap) {
        if (data == null) {
            return null;
        }

        try {
            byte[] result = new byte[2955];
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            Inflater decompresser = new Inflater(noWrap);
            decompresser.setInput(data);
            while (!decompresser.finished()) {
                int resultLength = decompresser.inflate(result);
                // Ends the loop when nothing was produced and progress needs more input or a
                // preset dictionary, so truncated input stops instead of spinning; the bytes
                // produced so far are still decoded and returned.
                if (resultLength == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    break;
                }
                output.write(result, 0, resultLength);
            }
            decompresser.end();

            return new String(output.toByteArray(), CHARSET);

        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Stores the encoded text as the only entry of an in-memory ZIP archive and returns the
     * archive bytes.
     */
    public static byte[] zip(String txt) {
        if (TextUtils.isEmpty(txt)) {
            return null;
        }


        ByteArrayOutputStream os = null;
        ZipOutputStream zos = null;
        try {
            os = new ByteArrayOutputStream();
            zos = new ZipOutputStream(os);
            // unzip ignores entry names and reads whichever entry comes first.
            ZipEntry zipEntry = new ZipEntry(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            zos.putNextEntry(zipEntry);
            zos.write(txt.getBytes(CHARSET));
            zos.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (zos != null) {
                try {
                    // Closing the ZipOutputStream writes the archive's central directory, and this
                    // finally block runs before the return below, so the returned bytes form a
                    // complete archive.
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return os.toByteArray();
    }

    /**
     * Compresses the encoded text at the given Deflater level; noWrap true omits the zlib header
     * and trailer, and inflate must then be called with the same flag.
     */
    public static byte[] deflate(String txt, int level, boolean noWrap) {
        if (TextUtils.isEmpty(txt)) {
            return null;
        }
        try {
            byte[] input = txt.getBytes(CHARSET);
            int inputLength = input.length;
            // Sizes the output buffer as input length plus a quarter rounded up plus 10, e.g. 100
            // bytes give 10 + 100 + 25 = 135; the single deflate call below writes at most this
            // many bytes.
            int compressionLimit = 10 + inputLength +
                    new Double(Math.ceil(inputLength * 0.25F)).intValue();

            byte[] result = new byte[compressionLimit];
            Deflater compressor = new Deflater(level, noWrap);
            compressor.setInput(txt.getBytes(CHARSET));

            // finish() marks the input as complete, so the one deflate call flushes the final
            // block and trailer instead of holding data back.
            compressor.finish();
            int compressedDataLength = compressor.deflate(result);
            compressor.end();
            return Arrays.copyOf(result, compressedDataLength);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Decodes the first entry's bytes with CHARSET; an archive with no entries yields an empty
     * string, because read returns -1 when no entry is open.
     */
    public static String unzip(byte[] zippedData) {
        if (zippedData == null) {
            return null;
        }
        ByteArrayOutputStream os = null;
        ByteArrayInputStream bais = null;
        ZipInputStream zis = null;
        try {
            byte[] buffer = new byte[1024];
            os = new ByteArrayOutputStream();
            bais = new ByteArrayInputStream(zippedData);
            zis = new ZipInputStream(bais);
            // The returned entry is discarded; this call only positions the stream at the first
            // entry's data, and read stops at that entry's end.
            zis.getNextEntry();
            int count;
            while ((count = zis.read(buffer)) != -1) {
                os.write(buffer, 0, count);
            }

            return os.toString(CHARSET);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (bais != null) {
                try {
                    bais.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
