/*
 * Base class for presenters. It holds the attached view and the shared ApiService, and runs
 * requests so that each subscription is kept in one CompositeDisposable. attachView must come
 * before any request, since failures are reported to mView. detachView cancels everything pending
 * and drops the view.
 */
package com.jalvivan.readingfamous.base;

import com.jalvivan.readingfamous.service.ApiService;
import com.jalvivan.readingfamous.service.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BasePresenter<V extends BaseMvpCallback> {

    protected V mView;
    /**
     * Every presenter uses the single service that RetrofitHelper builds.
     */
    protected final ApiService mApiService = RetrofitHelper.getApiService();
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        // clear, unlike dispose, leaves the container usable, so requests made after a later
        // attachView are still tracked.
        mDisposables.clear();
        mView = null;
    }

    /**
     * Sends the request off the main thread and hands the reply to onNext on it; a failed request
     * goes to the view's httpError.
     */
    protected <R> void request(Observable<R> observable, Consumer<R> onNext) {
        // The subscription is kept for detachView to cancel. The call runs on the io pool and the
        // result is delivered on the main thread.
        mDisposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Runs on the main thread, like onNext.
                        mView.httpError(throwable.getMessage());
                    }
                }));
    }
}
