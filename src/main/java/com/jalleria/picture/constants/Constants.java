package com.jalleria.picture.constants;

import android.os.Environment;

public class Constants {

    //超级密码的key值: the super password is a setting, with no built-in value
    public final static String zhongjimima = "zhongjimima";

    //第一次初始化
    public static final String ISFIRST = "is_first";
    //是否进行了隐藏文件的操作
    public static final String ISLOCK = "is_lock";

    //隐藏文件夹路径
    public static final String FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/app/hide/";

    //MD5的key值
    public static final String MD5 = "md5";

}
