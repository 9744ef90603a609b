/*
 * Packs a file or a directory tree into one zip archive. The three-argument zip checks its
 * arguments, creates the output directory, deletes any existing archive, and then calls the
 * recursive zip. The recursive zip walks directories depth-first and writes one entry per regular
 * file, named by that file's path relative to basePath. Empty directories produce no entry.
 */
package com.mf.mpos.pub;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class zipdata {

    public static boolean isEmpty(String s) {
        return (s == null || s.length() == 0);
    }

    /**
     * An entry name is the file's absolute path with everything up to and including basePath and
     * one separator removed. For example, basePath "/data/in" and file "/data/in/a/b.txt" give the
     * entry "a/b.txt". If basePath does not occur in the path, the whole absolute path becomes the
     * entry name.
     */
    public static void zip(String basePath, File source, ZipOutputStream zos) throws Exception {
        if (null == source)
            return;

        if (source.isFile()) {
            int count;
            byte[] buf = new byte[1024];
            String subPath = source.getAbsolutePath();
            int index = subPath.indexOf(basePath);
            if (index != -1) {
                if (basePath.endsWith(File.separator))
                    subPath = subPath.substring(index + basePath.length());
                else
                    subPath = subPath.substring(index + basePath.length() + File.separator.length());
            }
            ZipEntry entry = new ZipEntry(subPath);
            zos.putNextEntry(entry);
            // The file is copied in 1 KB chunks. The input stream is closed in finally even if a
            // write fails, but closeEntry is reached only when the copy succeeds.
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(source));
            try {
                while ((count = bis.read(buf, 0, 1024)) != -1) {
                    zos.write(buf, 0, count);
                }
            } finally {
                bis.close();
            }
            zos.closeEntry();
        } else {
            File[] listFiles = source.listFiles();
            for (int i = 0; i < listFiles.length; i++) {
                listFiles[i].getAbsolutePath().indexOf(source.getAbsolutePath());
                zip(basePath, listFiles[i], zos);
            }
        }

    }

    public static void zip(String rawFile, String zipPath, String zipFile) throws Exception {
        if (isEmpty(rawFile) || isEmpty(zipPath) || isEmpty(zipFile)) {
            throw new Exception("PARAMETER_IS_NULL");
        }

        File raw = new File(rawFile);
        String rawDir = raw.getCanonicalPath();
        // The trailing separator stops a sibling such as "/data/input" from matching the source
        // directory "/data/in" in the startsWith check below.
        if (!rawDir.endsWith(File.separator))
            rawDir += File.separator;
        // An output directory inside the source tree is rejected, so the directory walk can never
        // reach the archive that is being written.
        if (raw.isDirectory() && (new File(zipPath).getCanonicalPath() + File.separator).startsWith(rawDir)) {
            throw new Exception("zipPath must not be the child directory of srcPath.");
        }

        // check zipPath
        File target = new File(zipPath);
        if (!target.exists() || !target.isDirectory())
            target.mkdirs();

        String target_file = zipPath + File.separator + zipFile;
        File file = new File(target_file);
        // An existing archive with the same name is deleted first, so a new archive is written in
        // its place.
        if (file.exists()) {
            SecurityManager sm = new SecurityManager();
            sm.checkDelete(target_file);
            file.delete();
        }

        CheckedOutputStream cos = null;
        ZipOutputStream zos = null;
        try {
            cos = new CheckedOutputStream(new FileOutputStream(file), new CRC32());
            zos = new ZipOutputStream(cos);
            // if raw is file, remove the same file info, just keep the raw file name.
            if (raw.isFile()) {
                // For a single file, basePath is cut back to its parent directory. For example,
                // "/tmp/x/a.txt" gives the base "/tmp/x" and the entry "a.txt".
                int i = rawFile.lastIndexOf(File.separator);
                if (i != -1) {
                    rawFile = rawFile.substring(0, i);
                }
            }
            zip(rawFile, raw, zos);
            zos.flush();
            zos.close();
        } catch (Exception e) {
            throw e;
        } finally {
            // Closing zos in the try writes the archive's central directory, and a failure there
            // is thrown; this close only releases the file after an earlier failure.
            try {
                if (null != zos) {
                    zos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
