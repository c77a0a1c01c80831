/*
 * Mutable holder for a response whose data reports an int piggystate plus two bank snapshots, one
 * for today and one for yesterday. Each snapshot carries the same four int amounts: ans_coin,
 * ans_count, ad_coin and ingot. All members are bare getters and setters, so a missing snapshot
 * reads null and missing amounts read 0.
 */
package com.dalvevio.aligames.app.happyanswer.entity;

public class JuBaoPengEntity {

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

	public static class DataBean {

		private int           piggystate;
		private TodaybankBean todaybank;
		/**
		 * Either snapshot may be null on its own; check each before reading its amounts.
		 */
		private YesterbankBean yesterbank;

		public int getPiggystate() {
			return piggystate;
		}

		public void setPiggystate( int piggystate ) {
			this.piggystate = piggystate;
		}

		public TodaybankBean getTodaybank() {
			return todaybank;
		}

		public void setTodaybank( TodaybankBean todaybank ) {
			this.todaybank = todaybank;
		}

		public YesterbankBean getYesterbank() {
			return yesterbank;
		}

		public void setYesterbank( YesterbankBean yesterbank ) {
			this.yesterbank = yesterbank;
		}

		/**
		 * Field for field the same as TodaybankBean, but the two share no supertype, so code that
		 * treats both alike must handle each type separately or copy between them.
		 */
		public static class YesterbankBean {

			private int ans_coin;
			private int ans_count;
			private int ad_coin;
			private int ingot;

			public int getAns_coin() {
				return ans_coin;
			}

			public void setAns_coin( int ans_coin ) {
				this.ans_coin = ans_coin;
			}

			public int getIngot() {
				return ingot;
			}

			public void setIngot( int ingot ) {
				this.ingot = ingot;
			}

			public int getAd_coin() {
				return ad_coin;
			}

			public void setAd_coin( int ad_coin ) {
				this.ad_coin = ad_coin;
			}

			public int getAns_count() {
				return ans_count;
			}

			public void setAns_count( int ans_count ) {
				this.ans_count = ans_count;
			}
		}

		/**
		 * Accessors appear in a different order from YesterbankBean's, which has no effect on
		 * behaviour; the fields and their types match exactly.
		 */
		public static class TodaybankBean {

			private int ans_coin;
			private int ans_count;
			private int ad_coin;
			private int ingot;

			public int getAns_coin() {
				return ans_coin;
			}

			public int getIngot() {
				return ingot;
			}

			public void setIngot( int ingot ) {
				this.ingot = ingot;
			}

			public void setAns_coin( int ans_coin ) {
				this.ans_coin = ans_coin;
			}

			public int getAd_coin() {
				return ad_coin;
			}

			public void setAd_coin( int ad_coin ) {
				this.ad_coin = ad_coin;
			}

			public int getAns_count() {
				return ans_count;
			}

			public void setAns_count( int ans_count ) {
				this.ans_count = ans_count;
			}
		}
	}
}
