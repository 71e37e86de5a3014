package com.tnkfactory.ad.pub;

/**
 * Result callback with a success path and an error path; subclasses implement both.
 */
public abstract class AsyncCallback {

	/**
	 * 조회가 정상적으로 완료되어 결과를 전달
	 * 
	 * @param result
	 *            조회결과
	 */
	public abstract void onSuccess(Object result);

	/**
	 * 조회가 실패한 경우 오류객체를 전달
	 * 
	 * @param error
	 *            오류객체
	 */
	public abstract void onError(Throwable error);

}
