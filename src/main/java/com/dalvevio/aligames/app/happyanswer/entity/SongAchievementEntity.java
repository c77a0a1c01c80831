/*
 * Mutable holder of one song's id and two boxed counts. The counts are Integer, so they read null
 * when unset, and unboxing them into int throws NullPointerException.
 */
package com.dalvevio.aligames.app.happyanswer.entity;

public class SongAchievementEntity {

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
