/*
 * Declares the Model, View and Presenter roles for fetching tasks by group name, fetching answer
 * achievement, and updating or completing a task by int id. Model calls return Observables, and
 * View callbacks come in Success and Fail pairs.
 */
package com.dalvevio.aligames.app.mine.contract;

import com.alnedex.lib_network.HttpResult;
import com.alnedex.lib_uiframework.base.BasePresenter;
import com.alnedex.lib_uiframework.base.BaseView;
import com.dalvevio.aligames.app.home.entity.AnswerAchievementEntity;
import com.dalvevio.aligames.app.mine.entity.CenterTaskEntity;

import io.reactivex.Observable;

public interface NewPeopleWelfareContract {
    interface Model {
         Observable<CenterTaskEntity> getTaskList(String groupName);
         Observable<AnswerAchievementEntity> getAnswerAchievement();
         /**
          * The two task-changing calls return a bare HttpResult, and their View success callbacks
          * receive only a String message rather than an entity.
          */
         Observable<HttpResult> updateTaskStatus(int id);
         Observable<HttpResult> completeTask(int id);
    }

    interface View extends BaseView {
        void getTaskListSuccess(CenterTaskEntity entity);

        void getTaskListFail(String msg);

        void updateTaskStatusSuccess(String msg);

        void updateTaskStatusFail(String msg);

        void getAnswerAchievementSuccess(AnswerAchievementEntity entity);

        void getAnswerAchievementFail(String msg);

        void completeTaskSuccess(String msg);

        void completeTaskFail(String msg);

    }


    interface Presenter extends BasePresenter<View> {
        void getTaskList(String groupName);
        void getAnswerAchievement();
        void updateTaskStatus(int id);
        void completeTask(int id);

    }
}
