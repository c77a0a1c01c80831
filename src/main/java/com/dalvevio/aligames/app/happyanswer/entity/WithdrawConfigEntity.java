package com.dalvevio.aligames.app.happyanswer.entity;

import java.util.List;

/**
 * 提现配置 as AlnedexHttp hands it over (data already unwrapped): the red-packet-voucher amounts in
 * fen.
 */
public class WithdrawConfigEntity {

    private List<HongbaoquanBean> hongbaoquan;

    public List<HongbaoquanBean> getHongbaoquan() {
        return hongbaoquan;
    }

    public static class HongbaoquanBean {

        private Integer amount;

        public Integer getAmount() {
            return amount;
        }
    }
}
