package com.belrinia.lib_sub

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.belrinia.lib_sub.dialog.RankDialog
import com.belrinia.lib_sub.dialog.SignDialog
import com.belrinia.lib_sub.dialog.TaskDialog
import com.belrinia.lib_sub.entity.TaskResp
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.alnedex.network.AlnedexUserManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit

class DataHelper {

    companion object {
        var timeDiff = 0L

        private val GUESS_SONG_COUNT = "GUESS_SONG_COUNT"
        private val GUESS_SONG_RANK_COUNT = "GUESS_SONG_RANK_COUNT"
        private val RED_PACKET_COUNT = "RED_PACKET_COUNT"
        private val SEE_AD_COUNT = "SEE_AD_COUNT"
        private val DRAW_COUNT = "DRAW_COUNT"

        private val SIGN_COUNT = "SIGN_COUNT"
        private val CHEST_COUNT = "CHEST_COUNT"
        private var SIGN_DATE_TIME = "SING_DATE_TIME"

        private val GUESS_SONG_MAX_ARRAYS = arrayListOf(20, 40, 80, 150, 300)
        private val GUESS_SONG_REWARD_ARRAYS = arrayListOf(1500, 1500, 2000, 2000, 5000)

        private val SEE_AD_MAX_ARRAYS = arrayListOf(30, 50, 75, 90, 120)
        private val SEE_AD_REWARD_ARRAYS = arrayListOf(5000, 8000, 10000, 12000, 15000)

        private val SIGN_MAX_ARRAYS = arrayListOf(1, 3, 5, 7)
        private val SIGN_REWARD_ARRAYS = arrayListOf(1000, 1500, 1500, 2000)

        private val CHEST_MAX_ARRAYS = arrayListOf(10, 20, 40, 60)
        private val CHEST_REWARD_ARRAYS = arrayListOf(1000, 1500, 2000, 2000)

        private val DRAW_MAX_ARRAYS = arrayListOf(15, 25, 40, 60, 80)
        private val DRAW_REWARD_ARRAYS = arrayListOf(3000, 3000, 4000, 4000, 5000)

        private val ON_LINE_TIME = "ON_LINE_TIME"

        private val RANK_DATA = "RANK_DATA"
        private val IS_JOIN_RANK = "IS_JOIN_RANK"
        private val JOIN_COUNT = "JOIN_COUNT"

        private val RANK_REWARD = "RANK_REWARD"
        private var IS_SHOW_RANK_RESULT = "IS_SHOW_RANK_RESULT"

        fun getCurrentTime() = System.currentTimeMillis() - timeDiff;

        fun addGuessSongCount(value: Int = 1) {
            val total = SPUtils.getInstance().getInt(GUESS_SONG_COUNT, 0) + value
            SPUtils.getInstance().put(GUESS_SONG_COUNT, total)

            val dailyTotal = SPUtils.getInstance().getInt(getDailyKey(GUESS_SONG_COUNT), 0) + value
            SPUtils.getInstance().put(getDailyKey(GUESS_SONG_COUNT), dailyTotal)

            if (isJoinRank()) {
                val dailyRankTotal =
                    SPUtils.getInstance().getInt(getDailyKey(GUESS_SONG_RANK_COUNT), 0) + value
                SPUtils.getInstance().put(getDailyKey(GUESS_SONG_RANK_COUNT), dailyRankTotal)
            }
        }

        fun addSeeAdCount(value: Int = 1) {

            val total = SPUtils.getInstance().getInt(SEE_AD_COUNT, 0) + value
            SPUtils.getInstance().put(SEE_AD_COUNT, total)

            val dailyTotal = SPUtils.getInstance().getInt(getDailyKey(SEE_AD_COUNT), 0) + value
            SPUtils.getInstance().put(getDailyKey(SEE_AD_COUNT), dailyTotal)
        }

        fun addRedPacket(value: Int = 1) {
            val dailyTotal = SPUtils.getInstance().getInt(getDailyKey(RED_PACKET_COUNT), 0) + value
            SPUtils.getInstance().put(getDailyKey(RED_PACKET_COUNT), dailyTotal)
        }

        fun addDrawCount(value: Int = 1) {
            val total = SPUtils.getInstance().getInt(DRAW_COUNT, 0) + value
            SPUtils.getInstance().put(DRAW_COUNT, total)

            val dailyTotal = SPUtils.getInstance().getInt(getDailyKey(DRAW_COUNT), 0) + value
            SPUtils.getInstance().put(getDailyKey(DRAW_COUNT), dailyTotal)
        }

        fun addSignCount(value: Int = 1) {
            val total = SPUtils.getInstance().getInt(SIGN_COUNT, 0) + value
            SPUtils.getInstance().put(SIGN_COUNT, total)
        }

        fun addChestCount(value: Int = 1) {
            val total = SPUtils.getInstance().getInt(CHEST_COUNT, 0) + value
            SPUtils.getInstance().put(CHEST_COUNT, total)
        }

        fun getGuessSongCount(isDaily: Boolean = false): Int {
            if (isDaily) {
                return getDailyValue(GUESS_SONG_COUNT)
            }
            return getValue(GUESS_SONG_COUNT)
        }

        fun getGuessSongRankCount(): Int {
            return getDailyValue(GUESS_SONG_RANK_COUNT)
        }

        fun getRedpacketCount(): Int {
            return getDailyValue(RED_PACKET_COUNT)
        }

        fun getSeeAdCount(isDaily: Boolean = false): Int {
            if (isDaily) {
                return getDailyValue(SEE_AD_COUNT)
            }
            return getValue(SEE_AD_COUNT)
        }

        fun getDrawCount(isDaily: Boolean = false): Int {
            if (isDaily) {
                return getDailyValue(DRAW_COUNT)
            }
            return getValue(DRAW_COUNT)
        }

        fun getSignCount(): Int {
            return getValue(SIGN_COUNT)
        }

        fun getChestCount(): Int {
            return getValue(CHEST_COUNT)
        }

        fun getDailyTaskList(taskResp: TaskResp): MutableList<TaskDialog.Data> {
            val list = mutableListOf<TaskDialog.Data>()
            taskResp.tasks.forEach {
                val tid = it.id
                val data = TaskDialog.Data()
                data.title = it.name
                data.tid = it.id
                data.isFinished = it.status == 1
                if (tid == 2801) {
                    data.max = 20
                    data.progress = getGuessSongCount(true)
                    data.type = 0
                    data.reward = it.desc.toInt()
                    list.add(data)
                }
                if (tid == 2803) {
                    data.max = 5
                    data.progress = getRedpacketCount()
                    data.type = 0
                    data.reward = it.desc.toInt()
                    list.add(data)
                }
                if (tid == 2805) {
                    data.max = 10
                    data.progress = getSeeAdCount(true)
                    data.type = 0
                    data.reward = it.desc.toInt()
                    list.add(data)
                }
                if (tid == 2807) {
                    data.max = 5
                    data.progress = getDrawCount(true)
                    data.type = 1
                    data.reward = it.desc.toInt()
                    list.add(data)
                }
                if (tid == 2809) {
                    data.max = 1
                    data.progress = if (getOnlineTimeRewardCountRest() == 0) 1 else 0
                    data.type = 0
                    data.reward = it.desc.toInt()
                    list.add(data)
                }
            }
            return list
        }

        fun getAchievementTaskList(taskResp: TaskResp): MutableList<TaskDialog.Data> {
            val list = mutableListOf<TaskDialog.Data>()
            taskResp.tasks.forEach {
                val tid = it.id
                val index = it.done_num
                val data = TaskDialog.Data()
                data.tid = it.id
                data.isFinished = it.status == 1
                if (tid == 2811) {
                    data.title = "猜歌${GUESS_SONG_MAX_ARRAYS[index]}首"
                    data.max = GUESS_SONG_MAX_ARRAYS[index]
                    data.reward = GUESS_SONG_REWARD_ARRAYS[index]
                    data.progress = getGuessSongCount()
                    data.type = 0
                    list.add(data)
                }
                if (tid == 2813) {
                    data.title = "累计观看${SEE_AD_MAX_ARRAYS[index]}次广告"
                    data.max = SEE_AD_MAX_ARRAYS[index]
                    data.reward = SEE_AD_REWARD_ARRAYS[index]
                    data.progress = getSeeAdCount()
                    data.type = 0
                    list.add(data)
                }
                if (tid == 2815) {
                    data.title = "签到${SIGN_MAX_ARRAYS[index]}天"
                    data.max = SIGN_MAX_ARRAYS[index]
                    data.reward = SIGN_REWARD_ARRAYS[index]
                    data.progress = getSignCount()
                    data.type = 2
                    list.add(data)
                }
                if (tid == 2817) {
                    data.title = "开启宝箱奖励${CHEST_MAX_ARRAYS[index]}次"
                    data.max = CHEST_MAX_ARRAYS[index]
                    data.reward = CHEST_REWARD_ARRAYS[index]
                    data.progress = getChestCount()
                    data.type = 0
                    list.add(data)
                }
                if (tid == 2819) {
                    data.title = "进行${DRAW_MAX_ARRAYS[index]}次小额抽奖"
                    data.max = DRAW_MAX_ARRAYS[index]
                    data.reward = DRAW_REWARD_ARRAYS[index]
                    data.progress = getDrawCount()
                    data.type = 1
                    list.add(data)
                }
            }

            return list
        }

        fun getSignTaskList(taskResp: TaskResp): MutableList<SignDialog.Data> {
            val list = mutableListOf<SignDialog.Data>()
            taskResp.tasks.forEach {
                val tid = it.id
                val data = SignDialog.Data()
                data.tid = it.id
                data.isFinished = it.status == 1
                if (tid == 2837) {
                    data.day = 1
                    data.icon = R.drawable.icon_red_packet
                    data.desc = ""
                    data.score = 1000
                    list.add(data)
                }
                if (tid == 2839) {
                    data.day = 2
                    data.icon = R.drawable.icon_coupon
                    data.desc = "小额抽奖机会*1"
                    data.score = 0
                    list.add(data)
                }
                if (tid == 2841) {
                    data.day = 3
                    data.icon = R.drawable.icon_guess_song_coupon
                    data.desc = "猜歌赛参与机会*1"
                    data.score = 0
                    list.add(data)
                }
                if (tid == 2843) {
                    data.day = 4
                    data.icon = R.drawable.icon_red_packet
                    data.desc = ""
                    data.score = 3000
                    list.add(data)
                }
                if (tid == 2845) {
                    data.day = 5
                    data.icon = R.drawable.icon_guess_song_coupon
                    data.desc = "猜歌赛参与机会*2"
                    data.score = 0
                    list.add(data)
                }
                if (tid == 2847) {
                    data.day = 6
                    data.icon = R.drawable.icon_coupon
                    data.desc = "小额抽奖机会*2"
                    data.score = 0
                    list.add(data)
                }
                if (tid == 2849) {
                    data.day = 7
                    data.icon = R.drawable.icon_red_packet
                    data.desc = ""
                    data.score = 10000
                    list.add(data)
                }
            }
            return list
        }

        private fun getDailyKey(key: String): String {
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(getCurrentTime())
            return "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH)}-${calendar.get(Calendar.DAY_OF_MONTH)}-${key}"
        }

        private fun getYesterdayKey(key: String): String {
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(getCurrentTime())
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            return "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH)}-${calendar.get(Calendar.DAY_OF_MONTH)}-${key}"
        }


        private fun getDailyValue(key: String): Int {
            return SPUtils.getInstance().getInt(getDailyKey(key), 0)
        }

        private fun getYesterdayValue(key: String): Int {
            return SPUtils.getInstance().getInt(getYesterdayKey(key), 0)
        }

        private fun getValue(key: String): Int {
            return SPUtils.getInstance().getInt(key, 0)
        }

        fun putSignDateTime() {
            SPUtils.getInstance().put(SIGN_DATE_TIME, getCurrentTime())
        }

        fun getSignDateTime(): Long {
            return SPUtils.getInstance().getLong(SIGN_DATE_TIME, 0)
        }

        fun isSignToday(): Boolean {
            val signDateTime = getSignDateTime()
            val now = getCurrentTime()
            if (signDateTime == 0L) {
                return false
            }

            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(signDateTime)
            val signYear = calendar.get(Calendar.YEAR)
            val signMonth = calendar.get(Calendar.MONTH)
            val signDay = calendar.get(Calendar.DAY_OF_MONTH)

            val nowCalendar = Calendar.getInstance()
            nowCalendar.setTimeInMillis(now)
            val nowYear = nowCalendar.get(Calendar.YEAR)
            val nowMonth = nowCalendar.get(Calendar.MONTH)
            val nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH)
            // Different month: only a sign time in the future counts as signed
            if (nowYear != signYear || nowMonth != signMonth) {
                return signDateTime > now
            }
            val diff = nowDay - signDay
            if (diff == 0) {
                return true
            }
            // Sign time lies ahead of the current time
            if (diff < 0) {
                return true
            }
            return false
        }


        fun putOnlineTime(second: Int) {
            SPUtils.getInstance().put(getDailyKey(ON_LINE_TIME), second)
        }

        fun getOnlineTime(): Int {
            return getDailyValue(ON_LINE_TIME)
        }

        fun getOnlineTimeReward(): Int {
            var reward = 0
            val key = getDailyKey(ON_LINE_TIME)
            var minute = getOnlineTime() / 60
            val is5Reward = SPUtils.getInstance().getBoolean(key + "5")
            val is10Reward = SPUtils.getInstance().getBoolean(key + "10")
            val is20Reward = SPUtils.getInstance().getBoolean(key + "20")
            val is30Reward = SPUtils.getInstance().getBoolean(key + "30")

            if (minute >= 5 && !is5Reward) {
                reward = 500
                SPUtils.getInstance().put(key + "5", true)
            }
            if (minute >= 10 && !is10Reward) {
                reward += 800
                SPUtils.getInstance().put(key + "10", true)
            }

            if (minute >= 20 && !is20Reward) {
                reward += 1200
                SPUtils.getInstance().put(key + "20", true)
            }

            if (minute >= 30 && !is30Reward) {
                reward += 1500
                SPUtils.getInstance().put(key + "30", true)
            }

            return reward
        }

        fun getOnlineTimeRewardCountRest(): Int {
            val key = getDailyKey(ON_LINE_TIME)
            val is5Reward = SPUtils.getInstance().getBoolean(key + "5")
            val is10Reward = SPUtils.getInstance().getBoolean(key + "10")
            val is20Reward = SPUtils.getInstance().getBoolean(key + "20")
            val is30Reward = SPUtils.getInstance().getBoolean(key + "30")
            var rest = 4
            if (is5Reward) rest -= 1
            if (is10Reward) rest -= 1
            if (is20Reward) rest -= 1
            if (is30Reward) rest -= 1
            return rest
        }

        val MAX_ON_LINE_TIME = 30 * 60L
        private var startTime = getOnlineTime()
        private var onlineTimeDisposable: Disposable? = null

        init {
            // Counts today's online seconds until the maximum is passed
            if (startTime <= MAX_ON_LINE_TIME) {
                onlineTimeDisposable =
                    Observable.intervalRange(0, MAX_ON_LINE_TIME * 9, 0, 1000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                var onLineTime = startTime + it
                                putOnlineTime(onLineTime.toInt())
                                if (onLineTime > MAX_ON_LINE_TIME) {
                                    onlineTimeDisposable?.dispose()
                                }
                            },
                            {

                            }
                        )
            }
        }


        private val PERCENT_80 = arrayListOf(1, 1, 1, 1, 1, 1, 1, 1, 0, 0)
        private var PERCENT_30 = arrayListOf(1, 1, 1, 0, 0, 0, 0, 0, 0, 0)
        private var PERCENT_10 = arrayListOf(1, 0, 0, 0, 0, 0, 0, 0, 0, 0)

        fun getRankDataList(): MutableList<RankDialog.Data> {
            val list = getAllRankDataList()
            var userData: RankDialog.Data? = list.firstOrNull {
                it.isUser
            }
            if (userData != null) {
                userData.count = getGuessSongRankCount()
            } else {
                userData = RankDialog.Data()
                userData.name = "游戏用户${AlnedexUserManager.getUser().uid}"
                userData.icon = R.drawable.icon_red_packet
                userData.count = getGuessSongRankCount()
                userData.isUser = true
                list.add(userData)
            }

            if (list.size > 1) list.sortByDescending { it.count }
            var userRank = list.indexOf(userData) + 1
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(getCurrentTime())
            var hour = calendar.get(Calendar.HOUR_OF_DAY)
            if (hour in 21..23 && userRank < 16) {
                list.remove(userData)
                if (list.size > 1) list.sortByDescending { it.count }
                for (index in 0..14) {
                    val data = list[index]
                    data.count = if (data.count < userData.count) userData.count else data.count
                    when (index) {
                        0 -> {
                            data.count += (50..60).random()
                        }

                        1 -> {
                            data.count += (45..49).random()
                        }

                        2 -> {
                            data.count += (40..44).random()
                        }

                        3 -> {
                            data.count += (35..39).random()
                        }

                        4 -> {
                            data.count += (31..34).random()
                        }

                        5 -> {
                            data.count += (28..30).random()
                        }

                        6 -> {
                            data.count += (25..27).random()
                        }

                        7 -> {
                            data.count += (22..24).random()
                        }

                        8 -> {
                            data.count += (19..21).random()
                        }

                        9 -> {
                            data.count += (16..18).random()
                        }

                        10 -> {
                            data.count += (14..15).random()
                        }

                        11 -> {
                            data.count += (10..13).random()
                        }

                        12 -> {
                            data.count += (8..9).random()
                        }

                        13 -> {
                            data.count += (4..7).random()
                        }

                        14 -> {
                            data.count += (2..3).random()
                        }
                    }
                }
                list.add(userData)
            } else if (userRank in 41..50) {

            } else if (userRank in 26..40) {
                for (index in 0 until userRank) {
                    val data = list[index]
                    data.count += PERCENT_30.random()
                }
            } else if (userRank in 16..25) {
                for (index in 0 until userRank) {
                    val data = list[index]
                    data.count += PERCENT_10.random()
                }
            } else if (userRank < 4) {
                for (index in userRank..userRank + 4) {
                    val data = list[index]
                    data.count += PERCENT_80.random() * (1..3).random()
                }
            }
            if (list.size > 1) list.sortByDescending { it.count }
            SPUtils.getInstance()
                .put(getDailyKey(RANK_DATA), GsonBuilder().create().toJson(list))
            return list
        }

        private fun getAllRankDataList(): MutableList<RankDialog.Data> {
            val rankDataStr = SPUtils.getInstance().getString(getDailyKey(RANK_DATA))
            if (!TextUtils.isEmpty(rankDataStr)) {
                val type = object : TypeToken<MutableList<RankDialog.Data>>() {}.type
                return GsonBuilder().create().fromJson<MutableList<RankDialog.Data>>(rankDataStr, type)
            } else {
                val list = mutableListOf<RankDialog.Data>()
                for (index in 0..49) {
                    val data = RankDialog.Data()
                    data.icon = R.drawable.icon_red_packet
                    data.name = "游戏用户"
                    if (index < 3) {
                        data.count = (7..10).random()
                    } else if (index < 47) {
                        data.count = (1..6).random()
                    } else {
                        data.count = 0
                    }

                    list.add(data)
                }
                return list
            }
        }

        fun joinRank() {
            SPUtils.getInstance().put(getDailyKey(IS_JOIN_RANK), true)
            var permanentRankJoinCount = SPUtils.getInstance().getInt(JOIN_COUNT, 0)
            permanentRankJoinCount++;
            SPUtils.getInstance().put(JOIN_COUNT, permanentRankJoinCount)
        }

        fun getJoinCount(): Int {
            return SPUtils.getInstance().getInt(JOIN_COUNT, 0)
        }

        fun isJoinRank(): Boolean {
            return SPUtils.getInstance().getBoolean(getDailyKey(IS_JOIN_RANK), false)
        }

        fun isJoinRankYesterday(): Boolean {
            return SPUtils.getInstance().getBoolean(getYesterdayKey(IS_JOIN_RANK), false)
        }

        fun isShowRankResultToday(): Boolean {
            return SPUtils.getInstance().getBoolean(getDailyKey(IS_SHOW_RANK_RESULT), false)
        }

        fun setShowRankResultToday() {
            SPUtils.getInstance().put(getDailyKey(IS_SHOW_RANK_RESULT), true)
        }

        fun getAllRankDataListYesterday(): MutableList<RankDialog.Data> {
            val rankDataStr = SPUtils.getInstance().getString(getYesterdayKey(RANK_DATA))
            if (!TextUtils.isEmpty(rankDataStr)) {
                val type = object : TypeToken<MutableList<RankDialog.Data>>() {}.type
                val list = GsonBuilder().create()
                    .fromJson<MutableList<RankDialog.Data>>(rankDataStr, type)
                val userData: RankDialog.Data? = list.firstOrNull {
                    it.isUser
                }
                var userRank = list.indexOf(userData) + 1
                if (userRank < 16) {
                    list.remove(userData)
                    if (list.size > 1) list.sortByDescending { it.count }
                    for (index in 0..14) {
                        val data = list[index]
                        data.count =
                            if (data.count < userData?.count ?: 0) userData?.count ?: 0 else data.count

                        when (index) {
                            0 -> {
                                data.count += (50..60).random()
                            }

                            1 -> {
                                data.count += (45..49).random()
                            }

                            2 -> {
                                data.count += (40..44).random()
                            }

                            3 -> {
                                data.count += (35..39).random()
                            }

                            4 -> {
                                data.count += (31..34).random()
                            }

                            5 -> {
                                data.count += (28..30).random()
                            }

                            6 -> {
                                data.count += (25..27).random()
                            }

                            7 -> {
                                data.count += (22..24).random()
                            }

                            8 -> {
                                data.count += (19..21).random()
                            }

                            9 -> {
                                data.count += (16..18).random()
                            }

                            10 -> {
                                data.count += (14..15).random()
                            }

                            11 -> {
                                data.count += (10..13).random()
                            }

                            12 -> {
                                data.count += (8..9).random()
                            }

                            13 -> {
                                data.count += (4..7).random()
                            }

                            14 -> {
                                data.count += (2..3).random()
                            }
                        }
                    }
                    list.add(userData!!)
                    if (list.size > 1) list.sortByDescending { it.count }
                }
                return list
            }
            return mutableListOf()
        }

        fun getRankRewardMoney(): Double {
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(getCurrentTime())
            var hour = calendar.get(Calendar.HOUR_OF_DAY)
            var minute = calendar.get(Calendar.MINUTE)
            // Pool grows by one step per ten minutes of the day
            val step = 1041666
            val current = 50_000_000 + (((hour * 60 + minute) / 10) - 1) * step + (0..step).random()
            val storedCurrent = SPUtils.getInstance().getInt(getDailyKey(RANK_REWARD), 0)
            val result = if (current > storedCurrent) {
                SPUtils.getInstance().put(getDailyKey(RANK_REWARD), current)
                current
            } else {
                storedCurrent
            }
            return (result.toDouble() / 100);
        }

        fun getRankRewardMoneyYesterday(): Double {
            val ySettle = getYesterdayValue(RANK_REWARD)
            var last = ySettle
            if (ySettle < 198958300) {
                last = (198958300..200000000).random()
                SPUtils.getInstance().put(getYesterdayKey(RANK_REWARD), last)
            }

            return last.toDouble() / 100
        }
    }
}
