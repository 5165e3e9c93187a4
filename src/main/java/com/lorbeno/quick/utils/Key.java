/*
 * Holds the product key, the product code and the game's start page address as private constants,
 * each read through its own static getter.
 */
package com.lorbeno.quick.utils;

public class Key {

    private static final String productKey = "YOUR_PRODUCT_KEY";
    private static final String productCode = "YOUR_PRODUCT_CODE";

    // 游戏连接
	private static final String gameStartUrl = "https://isp.game.example/index/100/h0050/mhxx_mt/quick_az";

    public static String productKey() {
        return productKey;
    }

    public static String productCode() {
        return productCode;
    }

    public static String gameStartUrl() {
        return gameStartUrl;
    }

}
