/*
 * Mutable holder for a response whose data is one flat object of ten int fields: reward amounts,
 * current and today totals, an ad count, user_type and ruf. There are no nested reward blocks,
 * unlike EndChallengeEntity, so all values sit directly on DataBean. Every accessor is a bare
 * getter or setter, so any field not set reads 0 and data itself reads null.
 */
package com.dalvevio.aligames.app.happyanswer.entity;

public class JuBaoPengReciveEntity {

	private int      code;
	private String   message;
	private DataBean data;


	public int getCode() {
		return code;
	}

	public void setCode( int code ) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage( String message ) {
		this.message = message;
	}

	public DataBean getData() {
		return data;
	}

	public void setData( DataBean data ) {
		this.data = data;
	}

	/**
	 * Because the fields are primitive ints, a value never set and a value set to 0 read the same.
	 */
	public static class DataBean {

		/**
		 * show_ad_cnt, reward_* and cur_* repeat names used in the reward blocks of other entities
		 * here, but these are separate fields on a separate type.
		 */
		private int show_ad_cnt;
		private int reward_cash;
		private int reward_coin;
		private int cur_coin;
		private int cur_cash;
		private int today_coin;
		private int today_cash;
		private int today_ad;
		private int user_type;
		private int ruf;

		public int getUser_type() {
			return user_type;
		}

		public void setUser_type( int user_type ) {
			this.user_type = user_type;
		}

		public int getCur_coin() {
			return cur_coin;
		}

		public void setCur_coin( int cur_coin ) {
			this.cur_coin = cur_coin;
		}

		public int getCur_cash() {
			return cur_cash;
		}

		public void setCur_cash( int cur_cash ) {
			this.cur_cash = cur_cash;
		}

		public int getToday_coin() {
			return today_coin;
		}

		public void setToday_coin( int today_coin ) {
			this.today_coin = today_coin;
		}

		public int getToday_cash() {
			return today_cash;
		}

		public void setToday_cash( int today_cash ) {
			this.today_cash = today_cash;
		}

		public int getShow_ad_cnt() {
			return show_ad_cnt;
		}

		public void setShow_ad_cnt( int show_ad_cnt ) {
			this.show_ad_cnt = show_ad_cnt;
		}

		public int getToday_ad() {
			return today_ad;
		}

		public void setToday_ad( int today_ad ) {
			this.today_ad = today_ad;
		}

		public int getReward_coin() {
			return reward_coin;
		}

		public void setReward_coin( int reward_coin ) {
			this.reward_coin = reward_coin;
		}

		public int getReward_cash() {
			return reward_cash;
		}

		public void setReward_cash( int reward_cash ) {
			this.reward_cash = reward_cash;
		}

		public int getRuf() {
			return ruf;
		}

		public void setRuf( int ruf ) {
			this.ruf = ruf;
		}
	}
}
