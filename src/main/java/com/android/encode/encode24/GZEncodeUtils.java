/*
 * Compresses text with gzip and Base64-encodes the result, and reverses both steps. Text passed
 * through aEn3, with its bytes read back as a string, comes out of aDe3 unchanged. Both methods
 * turn IOException into IllegalStateException, so callers only ever see unchecked failures.
 */
package com.android.encode.encode24;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The base module's body encoding: the UTF-8 text gzip-compressed, then Base64; decoding reverses both steps.
 */
public final class GZEncodeUtils {

    private GZEncodeUtils() {
    }

    public static byte[] aEn3(String text) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
            // close() must come before toByteArray(). It finishes the deflate data and writes the
            // gzip trailer, and without it the bytes would be cut short.
            gzip.close();
            // NO_WRAP keeps the output on a single line, with no line breaks.
            return Base64.encode(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String aDe3(String text) {
        try {
            // trim() drops surrounding whitespace and line ends before decoding. Input that isn't
            // gzip fails with an IOException, which is rethrown below.
            GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(text.trim(), Base64.NO_WRAP)));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // read() returns -1 at the end of the stream, so the loop stops there.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
