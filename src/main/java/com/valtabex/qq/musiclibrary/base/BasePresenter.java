/*
 * Presenter contract: attachView hands it a BaseView, and the other methods follow lifecycle
 * stages.
 */
package com.valtabex.qq.musiclibrary.base;

public interface BasePresenter {

	void onCreate();

	void attachView(BaseView view);

	void pause();

	void onStart();

	void onStop();

}
