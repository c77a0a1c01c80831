/*
 * Holds one shared instance each of the task, sign-in, rank and rank-result dialogs and feeds them
 * data from HttpHelper and DataHelper. init must run first with a Context, because every dialog
 * call goes through the nullable companion fields and is skipped while they are null. Each show
 * method waits for requestSystemTime before it reads task lists or rank data, then puts the
 * results into the dialog and refreshes or shows it. Reward and sign actions report back through
 * HttpHelper and post a RefreshActivityEvent on RxBus, and some sign-in tasks also raise counters
 * stored in SPUtils.
 */
package com.belrinia.lib_sub

import android.content.Context
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.belrinia.lib_sub.dialog.RankDialog
import com.belrinia.lib_sub.dialog.RankResultDialog
import com.belrinia.lib_sub.dialog.SignDialog
import com.belrinia.lib_sub.dialog.TaskDialog
import com.alnedex.rxbus.RxBus
import com.alnedex.rxbus.event.RefreshActivityEvent

/**
 * The class has no instance state; everything lives in the companion, so the dialogs are shared
 * process-wide and are replaced by each init call.
 */
class DialogHelper {
    companion object {
        var taskDialog: TaskDialog? = null
        var signDialog: SignDialog? = null
        var rankDialog: RankDialog? = null
        var rankResultDialog: RankResultDialog? = null

        /**
         * SPUtils keys for the counters that onSignClick raises; any code reading these counters
         * must use the same strings.
         */
        val REDPACKETLUCKNUMBER = "redPacketLuckNumber"
        val SONGMATCHNUMBER = "song_match_Number"

        fun init(context: Context) {
            taskDialog = object : TaskDialog(context) {
                override fun onForwardResult(type: Int) {
                    dismiss()
                    // This is the callback stored by showTaskDialog; before that has run it is
                    // null and nothing is invoked.
                    taskDialog?.forwardCallBack?.invoke(type)
                }

                override fun onRewardClick(data: Data) {
                    HttpHelper.requestTaskReward(data.tid, data.reward) {
                        // The task counts as daily only if its tid is in the dailyDatas list
                        // currently held by the dialog; anything else counts as non-daily.
                        val isDailyTask =
                            taskDialog?.dailyDatas?.firstOrNull { it.tid == data.tid } != null
                        // 1 when the task is a daily task, otherwise 2
                        val status = if (isDailyTask) {
                            1
                        } else {
                            2
                        }
                        taskDialog?.callBack?.invoke(status)
                        val event = RefreshActivityEvent(5)
                        event.name = "任务奖励"
                        event.number = data.reward
                        RxBus.getDefault().post(event)

                        // The task list is fetched again only inside the reward callback, so the
                        // refreshed UI reflects the claimed reward.
                        HttpHelper.requestTaskList {
                            val dailyList = DataHelper.getDailyTaskList(it)
                            val achievementList = DataHelper.getAchievementTaskList(it)

                            taskDialog?.dailyDatas = dailyList
                            taskDialog?.achievementDatas = achievementList
                            taskDialog?.refreshUI(false)
                        }
                    }
                }
            }

            signDialog = object : SignDialog(context) {
                override fun onSignClick(data: Data) {
                    // A positive score claims that score as a reward; zero or negative instead
                    // marks the task finished and may raise a counter.
                    if (data.score > 0) {
                        HttpHelper.requestTaskReward(data.tid, data.score) {
                            ToastUtils.showShort("签到成功")
                            val event = RefreshActivityEvent(5)
                            event.name = "在线奖励"
                            event.number = data.score
                            RxBus.getDefault().post(event)
                        }
                    } else {
                        HttpHelper.requestFinishTask(data.tid) {
                            // Days 2 and 6 add 1 and 2 to REDPACKETLUCKNUMBER, and days 3 and 5
                            // each add 1 to SONGMATCHNUMBER; for example, a stored value of 1
                            // becomes 3 after day 6, and other days change nothing.
                            if (data.day == 2) {
                                var number = SPUtils.getInstance().getInt(REDPACKETLUCKNUMBER, 0)
                                SPUtils.getInstance().put(REDPACKETLUCKNUMBER, number + 1)
                            }
                            if (data.day == 3) {
                                var number = SPUtils.getInstance().getInt(SONGMATCHNUMBER, 0)
                                SPUtils.getInstance().put(SONGMATCHNUMBER, number + 1)
                            }
                            if (data.day == 5) {
                                var number = SPUtils.getInstance().getInt(SONGMATCHNUMBER, 0)
                                SPUtils.getInstance().put(SONGMATCHNUMBER, number + 1)
                            }

                            if (data.day == 6) {
                                var number = SPUtils.getInstance().getInt(REDPACKETLUCKNUMBER, 0)
                                SPUtils.getInstance().put(REDPACKETLUCKNUMBER, number + 2)
                            }
                        }
                    }
                }
            }

            // Unlike the other dialogs, this one is used as is, with no overridden handlers.
            rankDialog = RankDialog(context)

            rankResultDialog = object : RankResultDialog(context) {
                override fun onConfirmClick(score: Int) {
                    // The dialog closes and the toast appears right away, without waiting for
                    // requestAddScore, which is given no callback here.
                    dismiss()
                    HttpHelper.requestAddScore(score)
                    ToastUtils.showShort("领取奖励成功")
                }
            }
        }

        /**
         * The callbacks are stored only after the task list arrives, so a reward click made
         * earlier still uses the callbacks from the previous call.
         */
        fun showTaskDialog(callBack: (Int) -> Unit, forwardCallBack: (Int) -> Unit) {
            taskDialog?.show()
            HttpHelper.requestSystemTime {
                HttpHelper.requestTaskList {
                    val dailyList = DataHelper.getDailyTaskList(it)
                    val achievementList = DataHelper.getAchievementTaskList(it)

                    taskDialog?.dailyDatas = dailyList
                    taskDialog?.achievementDatas = achievementList
                    taskDialog?.refreshUI()
                    taskDialog?.callBack = callBack
                    taskDialog?.forwardCallBack = forwardCallBack
                }
            }
        }

        fun showSignDialog() {
            signDialog?.show()
            HttpHelper.requestSystemTime {
                HttpHelper.requestTaskList {
                    val list = DataHelper.getSignTaskList(it)
                    signDialog?.datas = list
                    signDialog?.refreshUI()
                }
            }
        }

        /**
         * The dialog is shown only after the system time returns, whereas the task and sign
         * dialogs open before their data loads.
         */
        fun showRankDialog(adCount: Int) {
            HttpHelper.requestSystemTime {
                rankDialog?.setAdCount(adCount)
                rankDialog?.allDatas = DataHelper.getRankDataList()
                rankDialog?.show()
            }
        }

        fun showRankResultDialog() {
            HttpHelper.requestSystemTime {
                // These checks limit the result dialog to users who joined yesterday's ranking,
                // and to one showing per day.
                if (!DataHelper.isJoinRankYesterday()) return@requestSystemTime

                if (DataHelper.isShowRankResultToday()) return@requestSystemTime

                // The day is marked as shown before the data is checked, so an empty list still
                // uses up today's showing.
                DataHelper.setShowRankResultToday()
                val rankItemYesterdayDatas = DataHelper.getAllRankDataListYesterday()
                if (rankItemYesterdayDatas.isEmpty()) return@requestSystemTime

                val userItem = rankItemYesterdayDatas.firstOrNull {
                    it.isUser
                }

                // userRank is the 1-based position in yesterday's list, capped at 48; for example,
                // index 59 gives 60, which is stored as 48.
                var userRank = rankItemYesterdayDatas.indexOf(userItem) + 1
                if (userRank > 48) {
                    userRank = 48
                }

                rankResultDialog?.datas = rankItemYesterdayDatas.take(3) as MutableList<RankDialog.Data>
                rankResultDialog?.userItem = userItem
                rankResultDialog?.userRank = userRank

                // For example, rank 18 gets 3000, while rank 21 and rank 1 both get 500.
                if (userRank in 16..20) {
                    rankResultDialog?.userReward = 3000
                } else {
                    rankResultDialog?.userReward = 500
                }

                rankResultDialog?.show()
            }
        }
    }
}
