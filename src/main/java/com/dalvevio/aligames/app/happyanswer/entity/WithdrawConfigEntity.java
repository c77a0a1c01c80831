package com.dalvevio.aligames.app.happyanswer.entity;

import java.util.List;

/**
 * 提现配置 as AlnedexHttp hands it over (data already unwrapped): the red-packet-voucher amounts in
 * fen, each with the tier ids a withdrawal sends (cid, mid).
 */
public class WithdrawConfigEntity {

    private List<HongbaoquanBean> hongbaoquan;

    public List<HongbaoquanBean> getHongbaoquan() {
        return hongbaoquan;
    }

    public static class HongbaoquanBean {

        private Integer amount;
        private int cid;
        private int mid;

        public Integer getAmount() {
            return amount;
        }

        public int getCid() {
            return cid;
        }

        public int getMid() {
            return mid;
        }
    }
}
