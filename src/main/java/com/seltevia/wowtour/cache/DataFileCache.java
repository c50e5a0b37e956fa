/*
 * Stores string values under keys, each key passed through CommonUtils.md5, with the hash naming
 * both a map entry and a file in the "data" cache directory. readData answers from the map when it
 * can, and otherwise loads the file and remembers its text. writeData updates the map, and
 * rewrites the file only when the value has changed. One instance is shared through getInstance,
 * and both methods synchronize on it, so a read and a write never interleave.
 */
package com.seltevia.wowtour.cache;

import android.content.Context;

import com.seltevia.wowtour.util.CacheDirs;
import com.seltevia.wowtour.util.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

// In-memory map in front of files kept in the "data" cache directory, keyed by the hashed key
public class DataFileCache {

    private Map<String, String> cache;
    private Context context;

    private static DataFileCache instance;

    private DataFileCache(Context context) {
        this.context = context;
        this.cache = new HashMap<>();
    }

    /**
     * The Context from the first call is kept for all later calls, and any Context passed later is
     * ignored.
     */
    public static DataFileCache getInstance(Context context) {
        if (instance == null) {
            instance = new DataFileCache(context);
        }

        return instance;
    }

    public synchronized String readData(String key) {
        String result = null;
        String md5key = CommonUtils.md5(key);

        if (cache.containsKey(md5key)) {
            result = cache.get(md5key);
        } else {
            try {
                File file = new File(CacheDirs.getCacheDirectory(this.context, "data"), md5key);
                // A missing or zero-length file gives null and nothing is cached, so the next call
                // for that key checks the disk again; an IOException also gives null.
                if (file.exists() && file.length() > 0) {
                    FileInputStream is = new FileInputStream(file);
                    byte[] buffer = new byte[(int) file.length()];
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    while (is.read(buffer) != -1) {
                        baos.write(buffer);
                    }
                    baos.close();
                    is.close();
                    // The bytes are decoded with the platform default charset, which matches the
                    // getBytes() encoding used by writeData.
                    cache.put(md5key, baos.toString());
                    result = baos.toString();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public synchronized void writeData(String key, String data) {
        String md5key = CommonUtils.md5(key);

        // An unchanged value skips the disk write. The map is updated before the file is written,
        // so if writing fails, readData still returns the new value from memory for the life of
        // this instance.
        if (!cache.containsKey(md5key) || !cache.get(md5key).equals(data)) {
            cache.put(md5key, data);

            try {
                File newfile = new File(CacheDirs.getCacheDirectory(this.context, "data"), md5key);
                FileOutputStream fos = new FileOutputStream(newfile);
                fos.write(data.getBytes());
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
