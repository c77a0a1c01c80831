/*
 * Immutable value that holds an integer score along with its type and comment text.
 */
package com.belrinia.lib_sub.entity

data class ScoreResp(
    val score: Int,
    val type: String,
    val comment: String,
)
