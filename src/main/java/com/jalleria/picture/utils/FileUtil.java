/*
 * Reads and writes whole files as bytes or UTF-8 text, and copies, moves, deletes and renames
 * single files. The overloads that take a directory and a name join them with File.separator and
 * delegate, so every write ends in writeFile(String, byte[]) and every read in readFile(String).
 * Failures are logged or printed and become false or null instead of being thrown. cutFile is
 * copyFile followed by deleting the source, and changeFileName tries a plain rename before falling
 * back to cutFile.
 */
package com.jalleria.picture.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * 文件操作基础类
 */
public class FileUtil {
    private static final String TAG = "FileUtil";

    /**
     * Encodes the text as UTF-8 for the byte overload, which creates the folder first. Null
     * content writes nothing and returns false.
     */
    public static boolean writeFile(String fileDirPath, String fileName, String fileContent) {
        if (fileContent != null) {
            try {
                byte[] datas = fileContent.getBytes("UTF-8");
                return writeFile(fileDirPath, fileName, datas);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns null when the joined path names no file, the read fails or the bytes cannot be
     * decoded.
     */
    public static String readFile(String filePathDir, String fileName) {
        byte[] datas = readFile(filePathDir + File.separator + fileName);
        if (datas != null) {
            try {
                return new String(datas, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * A missing file gives null, while an existing empty file gives a zero-length array. The
     * stream is closed in finally on every path.
     */
    public static byte[] readFile(String path) {
        File file = new File(path);
        byte[] datas = null;
        FileInputStream fis = null;
        try {
            if (file.exists()) {
                fis = new FileInputStream(file);
                datas = readFileStream(fis);
            }
        } catch (Exception ex) {
            android.util.Log.d(TAG, "readFilePathEx:" + ex.toString());
        } finally {
            closeStream(fis);
        }
        return datas;
    }

    public static byte[] readFileStream(FileInputStream fis) {
        byte[] datas = null;
        try {
            // The buffer is sized from available() and filled by one read call. If available()
            // throws, null is returned.
            datas = new byte[fis.available()];
            fis.read(datas);
        } catch (Exception e) {
            android.util.Log.d(TAG, "readFileStream:" + e.toString());
        }
        return datas;
    }

    public static void closeStream(FileInputStream is) {
        try {
            if (is != null) {
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean writeFile(String fileDirPath, String fileName, byte[] datas) {
        createFolder(fileDirPath);
        return writeFile(fileDirPath + File.separator + fileName, datas);
    }

    /**
     * FileOutputStream truncates an existing file. The parent directory must exist, or opening
     * throws and false is returned; true means write and flush both succeeded.
     */
    public static boolean writeFile(String path, byte[] datas) {
        File file = new File(path);
        boolean ret = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            ret = writeFileStream(fos, datas);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeStream(fos);
        }
        return ret;
    }

    private static boolean writeFileStream(FileOutputStream fos, byte[] datas) {
        boolean ret = false;
        try {
            fos.write(datas);
            fos.flush();
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static void closeStream(FileOutputStream os) {
        try {
            if (os != null) {
                os.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 文件剪切， 不允许同目录和子文件夹下的操作
     *
     * @param srcFilePath 原始文件路径
     * @param destDirPath 目标目录
     * @return 是否剪切成功
     */
    public static boolean cutFile(String srcFilePath, String destDirPath, String name) {
        // The test compares text, not path components: src /a/b/c.jpg with dest /a/b is refused,
        // and so is dest /a/bc with src /a/b.
        if (srcFilePath.startsWith(destDirPath) || destDirPath.startsWith(srcFilePath)) {
            android.util.Log.d(TAG, "is on the same targetDirPath");
            return false;
        }
        File srcFile = new File(srcFilePath);
        if (!srcFile.exists()) {
            android.util.Log.d(TAG, "srcFile is not exists");
            return false;
        }
        if (srcFile.isDirectory()) {
            android.util.Log.d(TAG, "is directory");
            return false;
        }
        if (!srcFile.isFile()) {
            android.util.Log.d(TAG, "is not file");
            return false;
        }

        // 复制到目标目录
        boolean copyRet = copyFile(srcFile, new File(destDirPath), name);
        // The source is deleted only after a successful copy, and the delete result does not
        // change the return value, so true reports the copy.
        if (copyRet) {
            srcFile.delete();
        }
        return copyRet;
    }

    /**
     * 文件复制
     *
     * @param srcFile 源文件
     * @param destDir 复制到的目标路径
     * @return 是否复制成功
     */
    public static boolean copyFile(File srcFile, File destDir, String name) {
        String srcFilePath = srcFile.getAbsolutePath();
        String destDirPath = destDir.getAbsolutePath();
        if (srcFilePath.startsWith(destDirPath) || destDirPath.startsWith(srcFilePath)) {
            android.util.Log.d(TAG, "is on the same destDir");
            return false;
        }
        if (!srcFile.exists()) {
            android.util.Log.d(TAG, "srcFile is not exists");
            return false;
        }
        if (srcFile.isDirectory()) {
            android.util.Log.d(TAG, "is not file");
            return false;
        }
        // 目标文件夹不存在就创建
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        // Both channels are closed on every path, the error paths too.
        try (FileChannel fcin = new FileInputStream(srcFile).getChannel();
             FileChannel fcout = new FileOutputStream(
                    new File(destDir, TextUtils.isEmpty(name) ? srcFile.getName() : name))
                    .getChannel()) {
            // Copies from position 0 for the source's current size into a file called name, or the
            // source's own name when name is null or empty; an existing target is truncated.
            fcin.transferTo(0, fcin.size(), fcout);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /***
     * 删除文件
     *
     * @param filePath 需要删除的文件路径
     * @return 是否删除成功
     */
    public static boolean deleteFile(String filePath) {
        // A null or empty path, or one that does not exist, counts as deleted and returns true. An
        // existing directory gives false; for a regular file, File.delete decides.
        boolean ret = false;
        if (filePath != null && filePath.length() > 0) {
            File file = new File(filePath);
            if (!file.exists()) {
                ret = true;
            } else {
                if (file.isFile()) {
                    ret = file.delete();
                }
            }
        } else {
            ret = true;
        }
        return ret;
    }

    /***
     * 创建文件夹
     *
     * @param folder 需要创建的文件夹名
     * @return 创建后的文件夹 File
     */
    public static File createFolder(String folder) {
        File f = new File(folder);
        if (!f.exists()) {
            f.mkdirs();
        }
        return f;
    }

    /**
     * Takes the text after the last '/', so /sdcard/a/b.jpg gives b.jpg. Null, empty, a path with
     * no '/', or one ending in '/' gives the empty string.
     */
    public static String getFileName(String srcPath) {
        String fileName = "";
        if (srcPath != null && srcPath.length() > 0) {
            int index = srcPath.lastIndexOf("/");
            if (index != -1 && index + 1 < srcPath.length()) {
                fileName = srcPath.substring(index + 1);
            }
        }
        return fileName;
    }

    /**
     * Keeps everything up to and including the last '/' and appends newName, so /sdcard/a/b.jpg
     * with x gives /sdcard/a/x. With no '/', the prefix is empty and newName becomes a relative
     * path.
     */
    public static String changeFileName(String oldPath, String newName) {
        File oldFile = new File(oldPath);
        File newFile = new File(oldPath.substring(0, oldPath.lastIndexOf("/")+1)+newName);
        boolean flag = oldFile.renameTo(newFile);
        if (!flag) {
            cutFile(oldPath, oldPath.substring(0, oldPath.lastIndexOf("/")+1), newName);
        }
        return oldPath.substring(0, oldPath.lastIndexOf("/")+1)+newName;
    }
}
