/*
 * Mutable holder pairing a reward, made of a list of typed scores, with song data. Unlike the
 * response classes in this package it has no code or message fields. SongDataBean repeats the
 * three fields of SongAchievementEntity but is a separate type, so values must be copied between
 * them field by field.
 */
package com.dalvevio.aligames.app.happyanswer.entity;

import java.util.List;

public class SongRewardEntity {

	private RewardBean   reward;
	private SongDataBean song_data;

	public RewardBean getReward() {
		return reward;
	}

	public void setReward( RewardBean reward ) {
		this.reward = reward;
	}

	public SongDataBean getSong_data() {
		return song_data;
	}

	public void setSong_data( SongDataBean song_data ) {
		this.song_data = song_data;
	}

	public static class SongDataBean {

		private Integer        right_count;
		private String         song_id;
		private Integer        song_count;

		public Integer getSong_count() {
			return song_count;
		}

		public void setSong_count( Integer song_count ) {
			this.song_count = song_count;
		}

		public Integer getRight_count() {
			return right_count;
		}

		public void setRight_count( Integer right_count ) {
			this.right_count = right_count;
		}

		public String getSong_id() {
			return song_id;
		}

		public void setSong_id( String song_id ) {
			this.song_id = song_id;
		}
	}

	public static class RewardBean {
		/**
		 * May be null or empty; iterate only after a null check.
		 */
		private List<ScoresBean> scores;

		public List<ScoresBean> getScores() {
			return scores;
		}

		public void setScores( List<ScoresBean> scores ) {
			this.scores = scores;
		}

		public static class ScoresBean {

			private String  score_type;
			/**
			 * Boxed, so a missing score reads null rather than 0.
			 */
			private Integer score;

			public Integer getScore() {
				return score;
			}

			public void setScore( Integer score ) {
				this.score = score;
			}

			public String getScore_type() {
				return score_type;
			}

			public void setScore_type( String score_type ) {
				this.score_type = score_type;
			}
		}
	}
}
