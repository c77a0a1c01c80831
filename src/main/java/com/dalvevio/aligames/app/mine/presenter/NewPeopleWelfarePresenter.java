/*
 * Runs the welfare screen's task and achievement requests. Each method creates a listener, wraps
 * it in a ProgressSubscriber built from the view's context, and subscribes it through
 * addIoSubscription to an observable from NewPeopleWelfareModel. Code 0 is success, any other code
 * is failure, and onError always reports failure with its msg. Both task mutations pass true to
 * ProgressSubscriber, while the two reads pass false.
 */
package com.dalvevio.aligames.app.mine.presenter;

import com.alnedex.lib_network.HttpResult;
import com.alnedex.lib_network.ProgressSubscriber;
import com.alnedex.lib_network.SubscriberOnNextListener;
import com.alnedex.lib_uiframework.base.RxPresenter;
import com.dalvevio.aligames.app.home.entity.AnswerAchievementEntity;
import com.dalvevio.aligames.app.mine.contract.NewPeopleWelfareContract;
import com.dalvevio.aligames.app.mine.entity.CenterTaskEntity;
import com.dalvevio.aligames.app.mine.model.NewPeopleWelfareModel;

public class NewPeopleWelfarePresenter extends RxPresenter<NewPeopleWelfareContract.View>
        implements NewPeopleWelfareContract.Presenter{

    /**
     * Assigned once in the constructor, and the source of every observable here.
     */
    private NewPeopleWelfareModel newPeopleWelfareModel;

    public NewPeopleWelfarePresenter(NewPeopleWelfareModel newPeopleWelfareModel, NewPeopleWelfareContract.View view) {
        this.newPeopleWelfareModel = newPeopleWelfareModel;
        // Attaches the view through the base class, so mvpView can be used by the requests and
        // callbacks that follow.
        attachView(view);
    }

    /**
     * 获取任务列表
     * @param groupName
     */
    @Override
    public void getTaskList(String groupName) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<CenterTaskEntity>() {
            @Override
            public void onNext(CenterTaskEntity centerTaskEntity) {
                // Code 0 sends the whole CenterTaskEntity to getTaskListSuccess. Otherwise the
                // failure text is taken from getMsg(), while the other methods here read
                // getMessage().
                if (centerTaskEntity.getCode() == 0){
                    mvpView.getTaskListSuccess(centerTaskEntity);
                }else {
                    mvpView.getTaskListFail(centerTaskEntity.getMsg());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.getTaskListFail(msg);
            }
        };

        // groupName goes to the model unchanged. The false flag matches getAnswerAchievement.
        addIoSubscription(newPeopleWelfareModel.getTaskList(groupName), new ProgressSubscriber(subscriberOnNextListener,mvpView.getContext(),false));
    }

    /**
     * 更新任务状态
     * @param taskId
     */
    @Override
    public void updateTaskStatus(int taskId) {
        // Listens for a plain HttpResult rather than an entity, so the view gets only text in both
        // outcomes.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult httpResult) {
                // Reads the public code field directly. On code 0 the server's message is passed
                // to updateTaskStatusSuccess.
                if (httpResult.code == 0){
                    mvpView.updateTaskStatusSuccess(httpResult.getMessage());
                }else {
                    mvpView.updateTaskStatusFail(httpResult.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.updateTaskStatusFail(msg);
            }
        };

        // taskId is forwarded as given. This request passes true to ProgressSubscriber, as
        // completeTask does.
        addIoSubscription(newPeopleWelfareModel.updateTaskStatus(taskId), new ProgressSubscriber(subscriberOnNextListener,mvpView.getContext(),true));
    }

    /**
     * 完成任务
     * @param taskId
     */
    @Override
    public void completeTask(int taskId) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult httpResult) {
                // Reads the code through getCode(). With code 0, completeTaskSuccess receives the
                // message. With any other value, such as 1, completeTaskFail receives it.
                if (httpResult.getCode() == 0){
                    mvpView.completeTaskSuccess(httpResult.getMessage());
                }else {
                    mvpView.completeTaskFail(httpResult.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.completeTaskFail(msg);
            }
        };

        // Uses the same true flag as updateTaskStatus.
        addIoSubscription(newPeopleWelfareModel.completeTask(taskId), new ProgressSubscriber(subscriberOnNextListener,mvpView.getContext(),true));
    }

    /**
     * 获取答题成就
     */
    @Override
    public void getAnswerAchievement() {
        // Same flow as getAnswerAchievement in MyWalletPresenter. Code 0 passes the whole entity
        // to the view, and any other result passes only text.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<AnswerAchievementEntity>() {
            @Override
            public void onNext(AnswerAchievementEntity answerAchievementEntity) {
                if (answerAchievementEntity.getCode() == 0){
                    mvpView.getAnswerAchievementSuccess(answerAchievementEntity);
                }else {
                    mvpView.getAnswerAchievementFail(answerAchievementEntity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.getAnswerAchievementFail(msg);
            }
        };

        // Passes false to ProgressSubscriber, like getTaskList.
        addIoSubscription(newPeopleWelfareModel.getAnswerAchievement(),new ProgressSubscriber(subscriberOnNextListener,mvpView.getContext(),false));
    }

}
