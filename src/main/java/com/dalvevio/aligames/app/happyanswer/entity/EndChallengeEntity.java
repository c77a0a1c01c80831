/*
 * Mutable holder for a response with an int code, a message and a data object that reports the
 * outcome of a challenge: answer and count fields, a reward block and a record block of tallies.
 * All members are plain accessors with no validation, so unset ints stay 0 and unset nested
 * objects stay null. The nested DataBean and RewardBean share simple names with types in other
 * entity classes but are distinct classes, so they must be referred to through EndChallengeEntity.
 */
package com.dalvevio.aligames.app.happyanswer.entity;

public class EndChallengeEntity {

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
	 * Shares answer_code and cha_count with AnswerQuestionEntity's DataBean but adds answersite
	 * and record; the two types are unrelated, so values must be copied field by field between
	 * them.
	 */
	public static class DataBean {

		private int        answer_code;
		private int        answersite;
		private RewardBean reward;
		private int        cha_count;
		private RecordBean record;

		public int getAnswer_code() {
			return answer_code;
		}

		public void setAnswer_code( int answer_code ) {
			this.answer_code = answer_code;
		}

		public int getAnswersite() {
			return answersite;
		}

		public void setAnswersite( int answersite ) {
			this.answersite = answersite;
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

		public RecordBean getRecord() {
			return record;
		}

		public void setRecord( RecordBean record ) {
			this.record = record;
		}

		/**
		 * Four int counters, each stored on its own, so any relation between them comes only from
		 * whoever sets them.
		 */
		public static class RecordBean {

			private int pass_count;

			private int challenge_count;
			private int free_count;
			private int pass_count_today;

			public int getPass_count() {
				return pass_count;
			}

			public void setPass_count( int pass_count ) {
				this.pass_count = pass_count;
			}

			public int getChallenge_count() {
				return challenge_count;
			}

			public void setChallenge_count( int challenge_count ) {
				this.challenge_count = challenge_count;
			}

			public int getFree_count() {
				return free_count;
			}

			public void setFree_count( int free_count ) {
				this.free_count = free_count;
			}

			public int getPass_count_today() {
				return pass_count_today;
			}

			public void setPass_count_today( int pass_count_today ) {
				this.pass_count_today = pass_count_today;
			}
		}


		/**
		 * Same five field names as the String-typed RewardBean in AnswerQuestionEntity, but held
		 * as ints here, so values can be summed directly.
		 */
		public static class RewardBean {

			private int reward_coin;
			private int reward_cash;
			private int cur_coin;
			private int cur_cash;
			private int show_ad_cnt;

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

			public int getShow_ad_cnt() {
				return show_ad_cnt;
			}

			public void setShow_ad_cnt( int show_ad_cnt ) {
				this.show_ad_cnt = show_ad_cnt;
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
		}
	}
}
