/*
 * Wraps a single mutable date string and compares it by value, as a data class.
 */
package com.belrinia.lib_sub.entity

data class SystemDate(
    var sys_date: String,
)
