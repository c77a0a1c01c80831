/*
 * Mutable holder for one response: an int code, a message and a nested data object whose fields
 * describe an answer result and its rewards. Every member is a bare getter or setter with no
 * checks or defaults, so unset ints read 0 and unset objects and strings read null. The nested
 * types are static, so each can be created on its own without an outer instance.
 */
package com.dalvevio.aligames.app.happyanswer.entity;

public class AnswerQuestionEntity {

	private int    code;
	private String message;
	/**
	 * May be null; check it before chaining calls such as getData().getReward().
	 */
	private DataBean data;


	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public static class DataBean {

		private int            answer_code;
		private int            cha_count;
		private RewardBean     reward;
		private RightRewardBean right_reward;

		public RightRewardBean getRight_reward() {
			return right_reward;
		}

		public void setRight_reward( RightRewardBean right_reward ) {
			this.right_reward = right_reward;
		}

		public int getAnswer_code() {
			return answer_code;
		}

		public void setAnswer_code( int answer_code ) {
			this.answer_code = answer_code;
		}

		public RewardBean getReward() {
			return reward;
		}

		public void setReward( RewardBean reward ) {
			this.reward = reward;
		}

		public int getCha_count() {
			return cha_count;
		}

		public void setCha_count( int cha_count ) {
			this.cha_count = cha_count;
		}

		/**
		 * All five amounts here are Strings, unlike the int fields with the same names in
		 * EndChallengeEntity's RewardBean, so callers must parse them before any arithmetic and
		 * handle null or non-numeric text.
		 */
		public static class RewardBean {

			private String cur_cash;
			private String cur_coin;
			private String show_ad_cnt;
			private String reward_coin;
			private String reward_cash;

			public String getCur_coin() {
				return cur_coin;
			}

			public void setCur_coin( String cur_coin ) {
				this.cur_coin = cur_coin;
			}

			public String getCur_cash() {
				return cur_cash;
			}

			public void setCur_cash( String cur_cash ) {
				this.cur_cash = cur_cash;
			}

			public String getShow_ad_cnt() {
				return show_ad_cnt;
			}

			public void setShow_ad_cnt( String show_ad_cnt ) {
				this.show_ad_cnt = show_ad_cnt;
			}

			public String getReward_coin() {
				return reward_coin;
			}

			public void setReward_coin( String reward_coin ) {
				this.reward_coin = reward_coin;
			}

			public String getReward_cash() {
				return reward_cash;
			}

			public void setReward_cash( String reward_cash ) {
				this.reward_cash = reward_cash;
			}
		}

		/**
		 * Two int fields only; both read 0 until set.
		 */
		public static class RightRewardBean {

			private int add_persent;
			private int conright;

			public int getAdd_persent() {
				return add_persent;
			}

			public void setAdd_persent( int add_persent ) {
				this.add_persent = add_persent;
			}

			public int getConright() {
				return conright;
			}

			public void setConright( int conright ) {
				this.conright = conright;
			}
		}
	}
}
