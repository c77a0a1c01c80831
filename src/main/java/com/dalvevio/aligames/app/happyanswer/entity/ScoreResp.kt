/*
 * Carries the score and score type that the reward requests in HttpHelper return.
 */
package com.dalvevio.aligames.app.happyanswer.entity

data class ScoreResp(
    val score: Int,
    val score_type: String
)
