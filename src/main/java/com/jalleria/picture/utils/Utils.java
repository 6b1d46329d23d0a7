/*
 * Lists media from MediaStore, caches thumbnails and locks or unlocks media files. Locking renames
 * each file in place to the MD5 of its path, removes its MediaStore row and adds it to a JSON
 * index kept under Constants.FILE_PATH by read and save; unlocking reverses each step. lock and
 * unLock run on a new thread, save the index once after the last item and report progress to a
 * FileCallback. Thumbnails are cached under Constants.FILE_PATH by the MD5 of the original path.
 */
package com.jalleria.picture.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import com.jalleria.picture.bean.Bp;
import com.jalleria.picture.callback.FileCallback;
import com.jalleria.picture.constants.Constants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Utils {

    /***
     * 获取全部图片视频
     */
    public static List<Bp> getAllImage(Context context) {
        // Appends every external image and then every video, each in cursor order. Only images get
        // width and height; both kinds get their size as text from getSize and the date_added
        // column as time.
        List<Bp> list = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = resolver.query(uri, null, null, null, null);
        while (cursor.moveToNext()) {
            Bp bp = new Bp();
            String id = cursor.getString(cursor.getColumnIndex("_id"));
            String name = cursor.getString(cursor
                    .getColumnIndex("_display_name"));
            String path = cursor.getString(cursor.getColumnIndex("_data"));
            String width = cursor.getString(cursor.getColumnIndex("width"));
            String height = cursor.getString(cursor.getColumnIndex("height"));
            String size = cursor.getString(cursor.getColumnIndex("_size"));
            String time = cursor.getString(cursor.getColumnIndex("date_added"));
            bp.setId(id);
            bp.setName(name);
            bp.setPath(path);
            bp.setTime(time);
            bp.setWidth(width);
            bp.setHeight(height);
            bp.setSize(getSize(size));
            bp.setBitmap(null);
            bp.setVideo(false);
            list.add(bp);
        }
        cursor.close();
        // 视频
        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        cursor = resolver.query(uri, null, null, null, null);

        while (cursor.moveToNext()) {
            Bp bp = new Bp();
            String id = cursor.getString(cursor.getColumnIndex("_id"));
            String name = cursor.getString(cursor
                    .getColumnIndex("_display_name"));
            String path = cursor.getString(cursor.getColumnIndex("_data"));
            String size = cursor.getString(cursor.getColumnIndex("_size"));
            String time = cursor.getString(cursor.getColumnIndex("date_added"));

            bp.setId(id);
            bp.setName(name);
            bp.setPath(path);
            bp.setSize(getSize(size));
            bp.setTime(time);
            bp.setVideo(true);
            list.add(bp);
        }
        cursor.close();
        return list;
    }

    //删除一个多媒体
    public static void deleteFromMedia(Context context, Bp bp) {
        // Removes the rows in the video or image table, chosen by isVideo, whose DATA column
        // equals the item's path.
        if (bp.isVideo()) {
            context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Video.Media.DATA + "=?", new String[]{bp.getPath()});
        } else {
            context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media.DATA + "=?", new String[]{bp.getPath()});
        }
    }

    //插入一个多媒体
    public static void insertToMedia(Context context, Bp bp) {
        // Adds a row carrying the item's id and path back to the video or image table.
        // Long.valueOf throws NumberFormatException when the id is null or not numeric.
        if (bp.isVideo()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media._ID, Long.valueOf(bp.getId()));
            values.put(MediaStore.Video.Media.DATA, bp.getPath());
            context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media._ID, Long.valueOf(bp.getId()));
            values.put(MediaStore.Images.Media.DATA, bp.getPath());
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /**
     * Uses integer division: 500 gives 500B, 2048 gives 2KB, and 5500000 gives 5M, as 5500000 /
     * 1024 = 5371 and 5371 / 1024 = 5. A null or non-numeric size throws NumberFormatException.
     */
    private static String getSize(String s) {
        long a = Long.valueOf(s);
        if (a < 1024) {
            return a + "B";
        } else if (1024 <= a && a < 1024 * 1024) {
            return (a / 1024) + "KB";
        } else {
            return (a / 1024 / 1024) + "M";
        }
    }

    /***
     * MD5加密
     *
     * @return 返回加密32位md5码
     */
    public static String MD5(String str) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance(String.valueOf('M') + String.valueOf('D')
                    + String.valueOf(1 + 4));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        // Each char keeps only its low 8 bits, so ASCII paths hash as their bytes. Any change here
        // changes every hash and with it the names of cached thumbnails and locked files.
        char[] charArray = str.toCharArray();
        byte[] byteArray = new byte[charArray.length];

        for (int i = 0; i < charArray.length; i++) {
            byteArray[i] = (byte) charArray[i];
        }

        byte[] md5Bytes = md5.digest(byteArray);

        StringBuffer hexValue = new StringBuffer();

        for (int i = 0; i < md5Bytes.length; i++) {
            // Masks to 0..255 and pads values below 16 with a zero, so each byte gives two hex
            // digits, 0x0a giving 0a, and the result has 32 lowercase characters.
            int val = ((int) md5Bytes[i]) & 0xff;
            if (val < 16) {
                hexValue.append(String.valueOf(0));
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    /***
     * List转MAP，将文件放入文件夹
     */
    public static Map<String, List<Bp>> groupList(List<Bp> bps) {
        // Keys each item by its path before the last '/', so /sdcard/DCIM/a.jpg goes under
        // /sdcard/DCIM; every path must contain a '/'. Folder order follows the HashMap, while
        // items within a folder keep list order.
        Map<String, List<Bp>> map = new HashMap<>();
        for (int i = 0; i < bps.size(); i++) {
            Bp bp = bps.get(i);
            String key = bp.getPath().substring(0, bp.getPath().lastIndexOf("/"));
            if (map.containsKey(key)) {
                List<Bp> bs = map.get(key);
                bs.add(bp);
                map.put(key, bs);
            } else {
                List<Bp> bs = new ArrayList<>();
                bs.add(bp);
                map.put(key, bs);
            }
        }
        return map;
    }

    /**
     * Checks the cache under Constants.FILE_PATH, keyed by MD5 of the original path, first.
     * Otherwise it asks the video or the image thumbnails, as bp is, for a MICRO then a MINI
     * thumbnail by id and caches a hit as PNG.
     */
    public static Bitmap getBitmap(Context context, Bp bp) {
        Bitmap bitmap = null;
        try {
            // A read or decode failure is ignored, as is a cache file that decodes to null; both
            // fall through to MediaStore.
            byte[] datas = FileUtil.readFile(Constants.FILE_PATH + MD5(bp.getPath()));
            if (datas != null) {
                bitmap = BitmapFactory.decodeByteArray(datas, 0, datas.length);
            }

        } catch (Exception e) {
        }

        if (bitmap == null) {
            ContentResolver cr = context.getContentResolver();
            bitmap = getThumbnail(cr, bp, MediaStore.Images.Thumbnails.MICRO_KIND);
            if (bitmap == null) {
                bitmap = getThumbnail(cr, bp, MediaStore.Images.Thumbnails.MINI_KIND);
            }
            if (bitmap != null) {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                // PNG ignores the quality argument, so the cached copy is lossless; writeFile
                // creates the folder if needed.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                FileUtil.writeFile(Constants.FILE_PATH,
                        MD5(bp.getPath()), os.toByteArray());
            }
        }
        return bitmap;
    }

    //视频或图片的缩略图
    private static Bitmap getThumbnail(ContentResolver cr, Bp bp, int kind) {
        long id = Long.valueOf(bp.getId());
        return bp.isVideo()
                ? MediaStore.Video.Thumbnails.getThumbnail(cr, id, kind, null)
                : MediaStore.Images.Thumbnails.getThumbnail(cr, id, kind, null);
    }


    /***
     * 创建图片
     *
     * @param bp
     * @param FORMAT jpg或者png
     */
    public static void createBitmap(Context context, int width, int height, Bp bp, String FORMAT) {
        //取出宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(bp.getPath(), options);

        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;

        Matrix matrix = new Matrix();
        // Scale factors are the requested width and height over the source's, e.g. 540 / 1080 = 0.5.
        float scaleWidth = (float) width / options.outWidth;
        float scaleHeight = (float) height / options.outHeight;
        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap bitmap = BitmapFactory.decodeFile(bp.getPath(), options);
        // Decodes at full size, then rescales with the matrix and filtering, so the output has the
        // requested width and height even when the aspect ratio differs.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        ByteArrayOutputStream os = new ByteArrayOutputStream();

        String p = null;
        // Only the exact string png selects PNG; any other value, PNG in upper case included,
        // gives JPEG.
        if (FORMAT.equals("png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            // The output goes in the source's folder: the name is removed from the path and the
            // current time in milliseconds plus the extension is appended, so /sdcard/a/b.jpg
            // gives /sdcard/a/ followed by that number and .png.
            p = bp.getPath().replace(bp.getName(), "") + System.currentTimeMillis() + ".png";
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            p = bp.getPath().replace(bp.getName(), "") + System.currentTimeMillis() + ".jpg";
        }
        FileUtil.writeFile(p, os.toByteArray());
        ToastUtils.makeText(context, "恭喜！图片创建成功，路径：" + p);
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(p, options);
    }

    /***
     * 取出每组的第一个
     */
    public static List<Bp> getTheFirstFromMap(Map<String, List<Bp>> map) {
        List<Bp> bps = new ArrayList<>();
        for (Map.Entry<String,List<Bp>> entry : map.entrySet()) {
            // Takes element 0 of each group, so every list must be non-empty, as groupList makes
            // them; the result follows the map's iteration order.
            bps.add(entry.getValue().get(0));
        }
        return bps;
    }

    //读取
    public static List<Bp> read() {
        String json = null;
        try {
            // A missing index makes readFile return null and the String constructor throw. json
            // stays null, and parseBpsJson returns an empty list.
            json = new String(FileUtil.readFile(Constants.FILE_PATH + "json"));
        } catch (Exception e) {
        }
        // An unreadable index reads as an empty one; save keeps it aside.
        List<Bp> bps = Json.parseBpsJson(json);
        // Callers always get a mutable list, which lock and unLock add to and remove from.
        return bps == null ? new ArrayList<Bp>() : bps;
    }

    //保存
    public static void save(List<Bp> bps) {
        try{
            FileUtil.deleteFile(Constants.FILE_PATH);
        }catch (Exception e){

        }
        // An index that is there but unreadable is kept aside, not written over with its records.
        if (Json.parseBpsJson(FileUtil.readFile(Constants.FILE_PATH, "json")) == null) {
            // Each set-aside copy gets the current millisecond time as its suffix, so it does not
            // replace an earlier one.
            new File(Constants.FILE_PATH + "json").renameTo(new File(Constants.FILE_PATH + "json." + System.currentTimeMillis()));
        }
        String json = Json.getBpsJson(bps);
        // The whole index is replaced by bps, so callers pass the list from read with their
        // changes applied.
        FileUtil.writeFile(Constants.FILE_PATH, "json", json);
    }

    //上锁
    public static void lock(Context context, List<Bp> bps, FileCallback fileCallback) {
        // Runs on a new thread, so onSuccess is called off the main thread with (done, total),
        // such as 1/3, 2/3, 3/3. An empty bps list saves nothing and never calls back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Starts from the stored index so newly locked items are appended to those already
                // listed.
                List<Bp> hiddenBps = read();
                for (int i= 0;i<bps.size();i++){
                    Bp bp = bps.get(i);
                    // Renames the file within its folder to the MD5 of its full path; that new
                    // path is kept as newPath for unLock to rename back from.
                    String newPath = FileUtil.changeFileName(bp.getPath(), MD5(bp.getPath()));
                    bp.setNewPath(newPath);
                    hiddenBps.add(bp);
                    deleteFromMedia(context, bp);
                    // The index is written once, after every file has been handled and before the
                    // last step is reported, as the page reloads from it then.
                    if (i + 1 == bps.size()) {
                        save(hiddenBps);
                    }
                    fileCallback.onSuccess(i+1,bps.size());
                }
            }
        }).start();
    }

    //解锁
    public static void unLock(Context context, List<Bp> bps, FileCallback fileCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Bp> hiddenBps = read();
                for (int i = 0;i<bps.size();i++){
                    Bp bp = bps.get(i);
                    // Renames the hidden file back to its name within the folder it now sits in,
                    // and newPath is then cleared.
                    FileUtil.changeFileName(bp.getNewPath(), bp.getName());
                    bp.setNewPath(null);
                    try {
                        // Only the first entry with the same original path is removed; breaking
                        // right after remove keeps the for-each from advancing its iterator over a
                        // changed list.
                        for (Bp b : hiddenBps) {
                            if (b.getPath().equals(bp.getPath())) {
                                hiddenBps.remove(b);
                                break;
                            }
                        }
                    } catch (Exception e) {
                    }
                    insertToMedia(context, bp);
                    if (i + 1 == bps.size()) {
                        save(hiddenBps);
                    }
                    fileCallback.onSuccess(i+1,bps.size());
                }
            }
        }).start();
    }

    //删除
    public static void delete(Context context, Bp bp) {
        try {
            // A locked item is dropped from the index, the index is rewritten and the renamed file
            // at newPath is deleted; an unlocked one only loses its MediaStore row. All exceptions
            // are swallowed.
            if (bp.isLock()) {
                List<Bp> bps = read();
                for (Bp b : bps) {
                    if (b.getPath().equals(bp.getPath())) {
                        bps.remove(b);
                        break;
                    }
                }
                save(bps);
                FileUtil.deleteFile(bp.getNewPath());
            } else {
                deleteFromMedia(context, bp);
            }
        } catch (Exception e) {
        }
    }


    /***
     * 时间转化
     * @param s 时间
     * @return 格式化时间
     */
    public static String stampToDate(long s) {
        // Takes milliseconds since the epoch and formats them in the default time zone, building a
        // new formatter on each call.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
        return simpleDateFormat.format(new Date(s));
    }
}
