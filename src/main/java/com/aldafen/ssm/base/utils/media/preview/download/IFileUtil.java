/*
 * Copies the bytes of one file to another path, first creating any missing parent directories of
 * the destination; both streams close through try-with-resources, even when a read or write
 * throws.
 */
package com.aldafen.ssm.base.utils.media.preview.download;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IFileUtil {

    public static void copyFile(File src, File dest) throws IOException {
        File dir = dest.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 only at end of stream and may fill less than the buffer, so only the
            // first n bytes are written.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
    }
}
