package com.jalleria.picture.constants;

import android.os.Environment;

public class Constants {

    public final static String zhongjimima = "333";

    //第一次初始化
    public static final String ISFIRST = "is_first";
    //是否进行了隐藏文件的操作
    public static final String ISLOCK = "is_lock";

    //隐藏文件夹路径
    public static final String FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/app/hide/";

    //MD5的key值
    public static final String MD5 = "md5";

}
