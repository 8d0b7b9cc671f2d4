/*
 * View side of the presenter contract, letting a presenter show or hide progress.
 */
package com.valtabex.qq.musiclibrary.base;

public interface BaseView {

	void showProgress();

	void hideProgress();

}
