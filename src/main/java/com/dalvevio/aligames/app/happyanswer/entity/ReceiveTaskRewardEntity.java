/*
 * Mutable holder for a response whose data reports a task id, the reward amounts for that task and
 * a nested cur_bank block. All members are bare getters and setters, so unset ints read 0 and an
 * unset taskid or cur_bank reads null.
 */
package com.dalvevio.aligames.app.happyanswer.entity;

public class ReceiveTaskRewardEntity {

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

		private String     taskid;
		/**
		 * These two ints are distinct from the same-named fields inside cur_bank; nothing here
		 * keeps the pairs equal, so read whichever copy the caller needs.
		 */
		private int        reward_coin;
		private int        reward_cash;
		/**
		 * May be null; check it before reading its balances.
		 */
		private CurBankBean cur_bank;

		public String getTaskid() {
			return taskid;
		}

		public void setTaskid( String taskid ) {
			this.taskid = taskid;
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

		public CurBankBean getCur_bank() {
			return cur_bank;
		}

		public void setCur_bank( CurBankBean cur_bank ) {
			this.cur_bank = cur_bank;
		}

		/**
		 * Same five int fields as EndChallengeEntity's RewardBean but a separate type, so the two
		 * cannot be passed for one another.
		 */
		public static class CurBankBean {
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
