/*
 * Holds result fields that start at zero or empty and have private setters, so outside code can
 * only read them; as a plain class, its instances compare by identity.
 */
package com.belrinia.lib_sub.entity

class TaskCompleteResp {
    var add_score = 0
        private set
    var current_score = 0
        private set
    var icon: String = ""
        private set
    var money = 0.0
        private set
    var name: String = ""
        private set
    var surplus = 0
        private set
    var today_score = 0
        private set
    var total_score = 0
        private set

}
