/*
 * Declares the Retrofit service: each method is a form-encoded POST to one APIConstants path, with
 * its fields taken from a map that ApiParameters builds. Every method except ownerlogin also takes
 * a header map, which callers get from ApiParameters.header(), so it carries the bearer token.
 * Each call returns an Observable of the raw Response wrapping a CommonResponse envelope. Callers
 * therefore see HTTP status codes and the envelope together. The request is made when the
 * Observable is subscribed.
 */
package com.ralvaro.limerr.api

import com.ralvaro.limerr.model.CancelOrderReason
import com.ralvaro.limerr.model.CategoryList
import com.ralvaro.limerr.model.Customers
import com.ralvaro.limerr.model.Dashboard
import com.ralvaro.limerr.model.Products
import com.ralvaro.limerr.model.RiderList
import com.ralvaro.limerr.model.Sales
import com.ralvaro.limerr.model.Terminals
import com.ralvaro.limerr.model.commonresponse.CommonResponse
import com.ralvaro.limerr.model.menuitem.MenuItem
import com.ralvaro.limerr.model.orderlist.OrderList
import com.ralvaro.limerr.model.storedata.StoreData
import com.ralvaro.limerr.model.userdata.UserData

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface ApiInterface {


    /**
     * This is the only endpoint without a header map, so it is sent with no Authorization header.
     * The returned UserData is the envelope's payload.
     */
    @FormUrlEncoded
    @POST(APIConstants.OWNERLOGIN)
    fun ownerlogin(@FieldMap para:HashMap<String,String>): Observable<Response<CommonResponse<UserData>>>

    /**
     * Because the Observable emits the raw Response, a non-2xx status arrives through onNext like
     * a success, and callers must check it. Only transport failures reach onError.
     */
    @FormUrlEncoded
    @POST(APIConstants.DASHBOARD)
    fun dashboard(@HeaderMap header: HashMap<String, String>,
                    @FieldMap para:HashMap<String,String>): Observable<Response<CommonResponse<Dashboard>>>

    @FormUrlEncoded
    @POST(APIConstants.SALES)
    fun sales(@HeaderMap header: HashMap<String, String>,
                  @FieldMap para:HashMap<String,String>): Observable<Response<CommonResponse<Sales>>>

    @FormUrlEncoded
    @POST(APIConstants.CUSTOMERS)
    fun customers(@HeaderMap header: HashMap<String, String>,
              @FieldMap para:HashMap<String,String>): Observable<Response<CommonResponse<Customers>>>



    @FormUrlEncoded
    @POST(APIConstants.PRODUCTS)
    fun products(@HeaderMap header: HashMap<String, String>,
                  @FieldMap para:HashMap<String,String>): Observable<Response<CommonResponse<Products>>>

    /**
     * This call and endoftheday are sent to different paths but share the StoreData payload type.
     * Their field maps differ: endoftheday also sends filter_date.
     */
    @FormUrlEncoded
    @POST(APIConstants.ONEMINCASHIN)
    fun onemincashin(@HeaderMap header: HashMap<String, String>,
                     @FieldMap para:HashMap<String,String>): Observable<Response<CommonResponse<StoreData>>>

    @FormUrlEncoded
    @POST(APIConstants.ENDOFTHEDAY)
    fun endoftheday(@HeaderMap header: HashMap<String, String>,
                    @FieldMap para:HashMap<String,String>): Observable<Response<CommonResponse<StoreData>>>

    /**
     * The payload is a list. Its terminal ids are what onemincashin and endoftheday expect in
     * their terminal_id field.
     */
    @FormUrlEncoded
    @POST(APIConstants.GETTERMINALS)
    fun getterminals(@HeaderMap header: HashMap<String, String>,
                        @FieldMap para:HashMap<String,String>): Observable<Response<CommonResponse<ArrayList<Terminals>>>>

    /**
     * A payload of type Any means nothing typed is parsed from data. Callers can rely only on the
     * envelope's other fields and the HTTP status.
     */
    @FormUrlEncoded
    @POST(APIConstants.STORESTATUSCHANGE)
    fun storestatuschange(@HeaderMap header: HashMap<String, String>,
                     @FieldMap para:HashMap<String,String>): Observable<Response<CommonResponse<Any>>>


    @FormUrlEncoded
    @POST(APIConstants.LOGOUT)
    fun logout(@HeaderMap header: HashMap<String, String>,
                          @FieldMap para:HashMap<String,String>): Observable<Response<CommonResponse<Any>>>

    /**
     * This returns one page of orders. The order_status and page_no fields come from
     * ApiParameters.managerorderlist.
     */
    @FormUrlEncoded
    @POST(APIConstants.MANAGERORDERLIST)
    fun managerorderlist(@HeaderMap header: HashMap<String, String>,
               @FieldMap para:HashMap<String,String>): Observable<Response<CommonResponse<ArrayList<OrderList>>>>

    /**
     * This uses the same OrderList model as the list call, but wraps a single object instead of an
     * ArrayList.
     */
    @FormUrlEncoded
    @POST(APIConstants.MANAGERORDERDETAIL)
    fun managerorderdetail(@HeaderMap header: HashMap<String, String>,
                         @FieldMap para:HashMap<String,String>): Observable<Response<CommonResponse<OrderList>>>


    /**
     * This is sent with an empty field map. The returned reasons supply the cancel_order_reason_id
     * that managerorderstatusupdate posts.
     */
    @FormUrlEncoded
    @POST(APIConstants.CANCELORDERREASON)
    fun cancelorderreason(@HeaderMap header: HashMap<String, String>,
                           @FieldMap para:HashMap<String,String>): Observable<Response<CommonResponse<ArrayList<CancelOrderReason>>>>

    @FormUrlEncoded
    @POST(APIConstants.RIDERLIST)
    fun riderlist(@HeaderMap header: HashMap<String, String>,
                          @FieldMap para:HashMap<String,String>): Observable<Response<CommonResponse<ArrayList<RiderList>>>>


    /**
     * The rider_id sent here is taken from an entry returned by riderlist.
     */
    @FormUrlEncoded
    @POST(APIConstants.ORDERASSIGN)
    fun orderassign(@HeaderMap header: HashMap<String, String>,
                  @FieldMap para:HashMap<String,String>): Observable<Response<CommonResponse<Any>>>


    /**
     * This is sent with an empty field map. The category ids are what managerplumenuitem sends as
     * department_id.
     */
    @FormUrlEncoded
    @POST(APIConstants.MANAGERPLUCATEGORYLIST)
    fun managerplucategorylist(@HeaderMap header: HashMap<String, String>,
                    @FieldMap para:HashMap<String,String>): Observable<Response<CommonResponse<ArrayList<CategoryList>>>>


    /**
     * The untyped payload means the caller learns the outcome from the envelope and the HTTP
     * status alone.
     */
    @FormUrlEncoded
    @POST(APIConstants.MANAGERORDERSTATUSUPDATE)
    fun managerorderstatusupdate(@HeaderMap header: HashMap<String, String>,
                               @FieldMap para:HashMap<String,String>): Observable<Response<CommonResponse<Any>>>


    @FormUrlEncoded
    @POST(APIConstants.MANAGERPLUCATEGORYSTATUSUPDATE)
    fun managerplucategorystatusupdate(@HeaderMap header: HashMap<String, String>,
                                 @FieldMap para:HashMap<String,String>): Observable<Response<CommonResponse<Any>>>

    /**
     * This is paged and filtered by department_id, page_no and search, and the server returns one
     * page of items.
     */
    @FormUrlEncoded
    @POST(APIConstants.MANAGERPLUMENUITEM)
    fun managerplumenuitem(@HeaderMap header: HashMap<String, String>,
                                   @FieldMap para:HashMap<String,String>): Observable<Response<CommonResponse<ArrayList<MenuItem>>>>

    @FormUrlEncoded
    @POST(APIConstants.MANAGERPLUMENUITEMSTATUSUPDATE)
    fun managerplumenuitemstatusupdate(@HeaderMap header: HashMap<String, String>,
                                       @FieldMap para:HashMap<String,String>): Observable<Response<CommonResponse<Any>>>


}
