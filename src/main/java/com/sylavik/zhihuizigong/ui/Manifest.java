/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.sylavik.zhihuizigong.ui;

public final class Manifest {
    public static final class permission {
        public static final String BAIDU_LOCATION_SERVICE="android.permission.BAIDU_LOCATION_SERVICE";
    }
}
