package com.quicksdk;

/**
 * 渠道SDK的替身(stand-in):扩展接口
 */
public class Extend {

    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    /**
     * Fixed at 0 in this stub, unlike the SDK, which reports the type of the channel the build is
     * packaged for.
     */
    public int getChannelType() {
        return 0;
    }
}
