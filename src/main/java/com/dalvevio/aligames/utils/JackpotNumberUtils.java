/*
 * Keeps one process-wide counter in a lazily created singleton, so the amount keeps rising across
 * screens until the process ends.
 */
package com.dalvevio.aligames.utils;

import java.util.Random;

/**
 * 奖池金额：第一次取值时在区间内随机生成，之后每次取值都增长一点，超过上限后从下限重新开始
 */
public class JackpotNumberUtils {

    private static JackpotNumberUtils jackpotNumberUtils;
    private final Random random = new Random();
    private int jackpotNumber;

    public static JackpotNumberUtils getInstance() {
        if (jackpotNumberUtils == null) {
            jackpotNumberUtils = new JackpotNumberUtils();
        }
        return jackpotNumberUtils;
    }

    /**
     * 取当前奖池金额（元），范围 [min, max]
     */
    public int getAllJackPotNumber(int min, int max) {
        if (jackpotNumber < min || jackpotNumber > max) {
            //从区间前半段随机起步
            jackpotNumber = min + random.nextInt((max - min) / 2 + 1);
        } else {
            //每次增长 1~100 元
            jackpotNumber += random.nextInt(100) + 1;
            if (jackpotNumber > max) {
                jackpotNumber = min;
            }
        }
        return jackpotNumber;
    }
}
