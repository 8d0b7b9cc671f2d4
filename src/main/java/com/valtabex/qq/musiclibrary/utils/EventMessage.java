/*
 * Pairs an EventState with an untyped payload to be posted through EventBus; subscribers switch on
 * the state and cast the object to the type that state carries.
 */
package com.valtabex.qq.musiclibrary.utils;

/**
 * EventBus消息：状态 + 携带的数据
 */
public class EventMessage {

    public enum EventState {
        //登录失效（object：提示语）
        LOGIN_EXIT,
        //网络连接异常
        CONNECT_ERROR,
        //显示/隐藏底部导航（object：boolean）
        HIDE_SHOW_NAVIDATION,
        //刷新首页信息
        UPDATE_FIRST_INFO,
        //相机、存储权限通过
        CAMERA_RECORD,
        CC_PERMISSION_PASS,
        //录音权限通过
        RECORD_AUDIO_PERMISSION_PASS,
        //答题/背题模式切换（object：1答题 2背题）
        CHANGE_ANSWER_RECITE,
        //下一题（object：题目位置）
        NEXT_QUESTION,
        //答对、答错数量（object："对,错"）
        RIGHT_WRONG_NUM,
        //字号变化（object：1小 2中 3大）
        TEXT_SIZE,
        //专题购买成功
        SPECIAL_SUCCESS,
        //订单倒计时结束
        COUNT_DOWN,
        //微信支付成功/取消
        WECHAT_PAY_SUCCESS,
        WECHAT_PAY_CANCEL,
        //微信授权成功（object：授权code）
        WEXIN_AUTHORIZATION_SUCCESS
    }

    /**
     * Set only by the constructor, because the class has no setters.
     */
    private EventState state;
    private Object object;

    public EventMessage(EventState state, Object object) {
        this.state = state;
        this.object = object;
    }

    public EventState getState() {
        return state;
    }

    /**
     * May be null. The caller casts it according to the state; for example, TEXT_SIZE carries 1, 2
     * or 3.
     */
    public Object getObject() {
        return object;
    }
}
