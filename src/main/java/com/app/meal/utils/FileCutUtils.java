package com.app.meal.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Cuts a file into slices for the slice upload. The slices live in one cache directory, named
 * slice_0.ext, slice_1.ext ... after the source file's extension; a new cut deletes the old ones.
 */
public class FileCutUtils {
    private final ArrayList<File> littlefilelist = new ArrayList<>();

    private static File sliceDir() {
        Context context = TUIConfig.getAppContext();
        File dir = new File(context.getCacheDir(), "littlefile");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Deletes the slices of the previous cut.
     */
    public void deleteLittlelist() {
        littlefilelist.clear();
        File[] files = sliceDir().listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /**
     * Writes the file as slices of at most size bytes, in order, and returns their count.
     */
    public int getSplitFile(File file, long size) throws IOException {
        String name = file.getName();
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : ".tmp";
        File dir = sliceDir();
        littlefilelist.clear();
        byte[] buffer = new byte[8192];
        try (FileInputStream in = new FileInputStream(file)) {
            int index = 0;
            long left = file.length();
            while (left > 0 || index == 0) {
                File slice = new File(dir, "slice_" + index + ext);
                long want = Math.min(size, left);
                try (FileOutputStream out = new FileOutputStream(slice)) {
                    while (want > 0) {
                        int n = in.read(buffer, 0, (int) Math.min(buffer.length, want));
                        if (n < 0) {
                            break;
                        }
                        out.write(buffer, 0, n);
                        want -= n;
                        left -= n;
                    }
                }
                littlefilelist.add(slice);
                index++;
                if (left <= 0) {
                    break;
                }
            }
        }
        return littlefilelist.size();
    }

    public ArrayList<File> getLittlefilelist() {
        return littlefilelist;
    }
}
