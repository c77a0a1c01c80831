/*
 * Read-only holder for points values (current, today's and total points), a level type string and
 * an exchange rate, each with a getter and no setter.
 */
package com.alnedex.network.resp;

public class AlnedexIntegralResult {
    private int current; //当前等级积分
    private int today; //当天可获取积分
    private int total; // 总共可获取积分
    private String type; // 当前等级
    /**
     * Kept in snake_case, unlike the other fields, so its getter is named getExchange_rate.
     */
    private int exchange_rate;//当前等级竹币兑换率
    public int getCurrent() {
        return current;
    }

    public int getToday() {
        return today;
    }

    public int getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }

    public int getExchange_rate() {
        return exchange_rate;
    }
}
