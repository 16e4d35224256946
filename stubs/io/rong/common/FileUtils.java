// Stand-in for RongCloud IM (io.rong.common): where the kit keeps downloaded media of one kind.
package io.rong.common;

import android.content.Context;
import java.io.File;

public class FileUtils {
    public static String getMediaDownloadDir(Context context, String type) {
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        return new File(base, type).getAbsolutePath();
    }
}
