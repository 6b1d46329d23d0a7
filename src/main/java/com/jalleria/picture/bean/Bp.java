/*
 * Holds one picture or video as the album lists it. Every descriptive value, including size, time,
 * width and height, is kept as a string, and three flags mark a video, a selection and a lock. It
 * is Serializable so it can travel in a Bundle, as DialogDetail.getInstance sends it.
 */
package com.jalleria.picture.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 图片或视频文件
 */
public class Bp implements Serializable {
    private String id;
    private String path;
    //隐藏后的路径
    private String newPath;
    private String name;
    /**
     * DialogDetail shows this as is after its label, so it must already be formatted text such as
     * 12KB.
     */
    private String size;
    /**
     * Seconds as digits. DialogDetail parses this and multiplies it by 1000, so a null or
     * non-numeric value throws there.
     */
    private String time;
    private String width;
    private String height;
    private boolean video;
    private boolean check;
    private boolean lock;
    /**
     * transient, so Java serialization skips it and a deserialized Bp has no bitmap.
     */
    private transient Bitmap bitmap;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getNewPath() {
        return newPath;
    }

    public void setNewPath(String newPath) {
        this.newPath = newPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
