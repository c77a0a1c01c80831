/*
 * Wraps a list of task records, each a mutable value with only non-null properties.
 */
package com.belrinia.lib_sub.entity

data class TaskResp(

	var tasks: List<Data>

) {
	/**
	 * No field has a default, so building a Data needs all twenty-four values.
	 */
	data class Data(
		var id : Int ,
		var group_name :String ,
		var name : String ,
		var event_name :String ,
		var tag : String ,
		var desc :String ,
		var icon : String ,
		var daily : Int ,
		var auto : Int ,
		var total_num : Int ,
		var done_num : Int ,
		var award : String ,
		var award_num : Int ,
		var button : String ,
		var location : String ,
		var action : Int ,
		var interval : Int ,
		var weight : Int ,
		var status : Int ,
		var ts : Int ,
		var min_ver : Int ,
		var max_ver : Int ,
		var score_type : String ,
		var payout : String
	)
}
