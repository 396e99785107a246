/*
 * Declares the app's HTTP endpoints as Retrofit interface methods, each returning an RxJava
 * Observable that emits the parsed response. POST methods send a bean as the request body, and
 * @Path arguments are inserted into the relative URL. Several methods share one path but declare
 * different response classes, so the method chosen decides how the same endpoint's reply is read.
 * MainActivity chains login and accountInformation, saving the login result as a token before
 * asking for the account.
 */
package com.jalvivan.readingfamous.service;

import com.jalvivan.readingfamous.base.BaseResponse;
import com.jalvivan.readingfamous.bean.AddPayOrderBean;
import com.jalvivan.readingfamous.bean.ChangeCollectStateListBean;
import com.jalvivan.readingfamous.bean.FeedBackBean;
import com.jalvivan.readingfamous.bean.GetBookExtTopListBean;
import com.jalvivan.readingfamous.bean.GetBookListBean;
import com.jalvivan.readingfamous.bean.GetResExtListBean;
import com.jalvivan.readingfamous.bean.GetSubBookDetailBean;
import com.jalvivan.readingfamous.bean.GetSubjectListBean;
import com.jalvivan.readingfamous.bean.GetTabTitleBean;
import com.jalvivan.readingfamous.bean.RemoveBookBean;
import com.jalvivan.readingfamous.bean.VersionUpdataBean;
import com.jalvivan.readingfamous.bean.XgKcListBean;
import com.jalvivan.readingfamous.dragger.bean.User;
import com.jalvivan.readingfamous.response.AccountInformationResponse;
import com.jalvivan.readingfamous.response.AddPayOrderResponse;
import com.jalvivan.readingfamous.response.BannerListResponse;
import com.jalvivan.readingfamous.response.BookExtTopListResponse;
import com.jalvivan.readingfamous.response.BookInfo;
import com.jalvivan.readingfamous.response.BookListResponse;
import com.jalvivan.readingfamous.response.BuddhistSoundListResponse;
import com.jalvivan.readingfamous.response.DailyReadingListResponse;
import com.jalvivan.readingfamous.response.DailyReadingTitleResponse;
import com.jalvivan.readingfamous.response.LoginResponse;
import com.jalvivan.readingfamous.response.MemberLevelResponse;
import com.jalvivan.readingfamous.response.QueryOrderResponse;
import com.jalvivan.readingfamous.response.SubjectDetailResponse;
import com.jalvivan.readingfamous.response.SubjectResponse;
import com.jalvivan.readingfamous.response.TabTitleResponse;
import com.jalvivan.readingfamous.response.VersionUpdataResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Callers subscribe to the returned Observables. Unsubscribed calls build a request that is not
 * sent.
 */
public interface ApiService {

    /**
     * MainActivity builds the User with its loginType method and stores a successful non-empty
     * result under "token".
     */
    @POST("user/login")
    Observable<LoginResponse> login(@Body User user);

    //轮播图
    @POST("app-ad/list")
    Observable<BannerListResponse> bannerList(@Body XgKcListBean bean);

    //版本更新
    @POST("app-v/check")
    Observable<VersionUpdataResponse> versionUpdata(@Body VersionUpdataBean bean);

    /**
     * Takes no arguments, so nothing in this call selects which account is returned.
     */
    @GET("user/me/")
    Observable<AccountInformationResponse> accountInformation();

    @GET("member-level/list")
    Observable<MemberLevelResponse> memberLevel();

    /**
     * Creates an order from the bean; queryOrder reads an order back by its id.
     */
    @POST("order/")
    Observable<AddPayOrderResponse> addPayOrder(@Body AddPayOrderBean bean);

    /**
     * Retrofit URL-encodes the id before putting it in place of {id}.
     */
    @GET("order/{id}")
    Observable<QueryOrderResponse> queryOrder(@Path("id") String id);

    //书城
    @POST("book-ext/top-list")
    Observable<BookListResponse> getRecommondBookList(@Body GetBookListBean bean);

    /**
     * Same path, body type and response type as getHomeList; the two differ only in the
     * GetBookListBean contents callers pass.
     */
    @POST("book-ext/list")
    Observable<BookListResponse> getNewestBookList(@Body GetBookListBean bean);

    /**
     * Identical request to getNewestBookList under another name.
     */
    @POST("book-ext/list")
    Observable<BookListResponse> getHomeList(@Body GetBookListBean bean);

    /**
     * Subject list; sub-book/list below returns the books of one subject, selected through its
     * bean.
     */
    @POST("subject/list")
    Observable<SubjectResponse> getSubjectData(@Body GetSubjectListBean bean);

    @POST("sub-book/list")
    Observable<SubjectDetailResponse> getSubjectDetailData(@Body GetSubBookDetailBean bean);

    /**
     * Reads entries from the dict endpoint to fill tab titles.
     */
    @POST("dict/list")
    Observable<TabTitleResponse> getTabTitleList(@Body GetTabTitleBean bean);

    /**
     * Same GET as getStar, which also maps book-ext/{id} to BookInfo.
     */
    @GET("book-ext/{id}")
    Observable<BookInfo> getBookInfo(@Path("id") String id);

    /**
     * No arguments; the server decides the day's motto.
     */
    @GET("motto/daily")
    Observable<DailyReadingTitleResponse> getDailyTitle();

    /**
     * res-ext/list is declared three times here plus getPraiseDetailList; this one and
     * getListenSoundData parse into DailyReadingListResponse.
     */
    @POST("res-ext/list")
    Observable<DailyReadingListResponse> getDailyReading(@Body GetResExtListBean bean);

    /**
     * Same request as getDailyReading, but the reply is parsed as BuddhistSoundListResponse.
     */
    @POST("res-ext/list")
    Observable<BuddhistSoundListResponse> getBookList(@Body GetResExtListBean bean);

    /**
     * Same request and response type as getDailyReading; only the bean contents distinguish them.
     */
    @POST("res-ext/list")
    Observable<DailyReadingListResponse> getListenSoundData(@Body GetResExtListBean bean);

    /**
     * Returns one book picked by the server, parsed like getBookInfo.
     */
    @GET("book-ext/random")
    Observable<BookInfo> getRandomBookInfo();

    /**
     * Same path as getRecommondBookList, but parsed into BookExtTopListResponse instead of
     * BookListResponse.
     */
    @POST("book-ext/top-list")
    Observable<BookExtTopListResponse> getIfChineClassifyData(@Body GetBookExtTopListBean bean);

    /**
     * Same path as getNewestBookList and getHomeList, parsed into BookExtTopListResponse.
     */
    @POST("book-ext/list")
    Observable<BookExtTopListResponse> getIfChineClassifyListData(@Body GetBookExtTopListBean bean);

    //书架
    @POST("book/star-list")
    Observable<BookListResponse> getBookShelfList(@Body GetBookListBean bean);

    /**
     * Posts to the same path and body type as removeBook, so adding versus removing can only be
     * told apart by the RemoveBookBean contents.
     */
    @POST("book/star/")
    Observable<BaseResponse> addWithRemoveBook(@Body RemoveBookBean bean);

    /**
     * Request identical in shape to addWithRemoveBook.
     */
    @POST("book/star/")
    Observable<BaseResponse> removeBook(@Body RemoveBookBean bean);

    //阅读
    @GET("book-ext/{id}")
    Observable<BookInfo> getStar(@Path("id") String id);

    //【我的】
    @POST("res-ext/star-list")
    Observable<DailyReadingListResponse> getCollectList(@Body GetResExtListBean bean);

    /**
     * Reads one resource by id into BookInfo, from which callers take its collect state.
     */
    @GET("res-ext/{id}")
    Observable<BookInfo> getCollectState(@Path("id") String id);

    /**
     * Another res-ext/list query, parsed the same way as getDailyReading.
     */
    @POST("res-ext/list")
    Observable<DailyReadingListResponse> getPraiseDetailList(@Body GetResExtListBean bean);

    /**
     * 改变收藏状态
     */
    @POST("res/{resId}/{starType}/")
    Observable<BaseResponse> changeCollectState(@Path("resId") String resId, @Path("starType") String resState);

    /**
     * 批量收藏
     */
    @POST("res/star/batch")
    Observable<DailyReadingListResponse> changeCollectStateList(@Body ChangeCollectStateListBean bean);

    /**
     * 退出登录
     */
    @GET("user/logout")
    Observable<BaseResponse> logOut();

    /**
     * 反馈接口
     */
    @POST("feedback/")
    Observable<BaseResponse> feedBack(@Body FeedBackBean bean);
}
