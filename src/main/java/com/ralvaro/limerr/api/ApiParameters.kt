/*
 * Builds the maps that ApiInterface sends: one header map and one form-field map per endpoint.
 * header() and riderlist() read stored session data through a new PreferenceManager on every call,
 * so they always reflect what is currently saved. The other builders only copy their String
 * arguments into the map under the server's field names. Some endpoints take no fields, and their
 * builders return a new empty map.
 */
package com.ralvaro.limerr.api

import android.content.Context

import com.ralvaro.limerr.utils.PreferenceManager

import java.util.HashMap

class ApiParameters(val mContext:Context) {

    /**
     * This device type pair is added only in ownerlogin. No other request carries it.
     */
    val KEY_DEVICE_TYPE = "device_type"
    val DEVICE_TYPE = "2"

    /**
     * The token is read fresh on each call, so a token saved after login is picked up without
     * building a new ApiParameters.
     */
    fun header(): HashMap<String, String> {
        var map = HashMap<String, String>()
        val usertoken = PreferenceManager(mContext).getUserToken();
        // The !! throws a NullPointerException if no token is stored. Call this only once a token
        // has been saved.
        map.put("Authorization", "Bearer " + usertoken!!)

        return map
    }


    /**
     * page_no is passed as a String, for example "1". The form encoding sends every value as text.
     */
    fun managerorderlist(order_status:String,page_no:String):HashMap<String,String>{
        var map = HashMap<String, String>()
        map.put("order_status", order_status)
        map.put("page_no", page_no)

        return map
    }

    fun managerorderdetail(order_id:String):HashMap<String,String>{
        var map = HashMap<String, String>()
        map.put("order_id", order_id)
        return map
    }

    /**
     * All three keys are always sent, so a caller that is not cancelling still has to supply some
     * cancel_order_reason_id value.
     */
    fun managerorderstatusupdate(order_id:String,order_status:String,cancel_order_reason_id:String):HashMap<String,String>{
        var map = HashMap<String, String>()
        map.put("order_id", order_id)
        map.put("order_status", order_status)
        map.put("cancel_order_reason_id", cancel_order_reason_id)
        return map
    }

    fun cancelorderreason():HashMap<String,String>{
        var map = HashMap<String, String>()
        return map
    }

    fun riderlist():HashMap<String,String>{
        var map = HashMap<String, String>()
        val user= PreferenceManager(mContext).getUserLoginData()
        // This throws a NullPointerException if there is no stored login data or its store_id is
        // null. Unlike header(), the value goes into the form fields, not the headers.
        val store_id = user?.store_id!!
        map.put("store_id", store_id)
        return map
    }

    fun orderassign(order_id:String,rider_id:String):HashMap<String,String>{
        var map = HashMap<String, String>()
        map.put("order_id", order_id)
        map.put("rider_id", rider_id)
        return map
    }

    fun managerplucategorylist():HashMap<String,String>{
        var map = HashMap<String, String>()
        return map
    }

    /**
     * The keys are identical to those in managerplumenuitemstatusupdate. The two updates differ
     * only in the endpoint that ApiInterface posts them to.
     */
    fun managerplucategorystatusupdate(id:String,pos_status:String,mobile_status:String):HashMap<String,String>{
        var map = HashMap<String, String>()
        map.put("id", id)
        map.put("pos_status", pos_status)
        map.put("mobile_status", mobile_status)
        return map
    }

    /**
     * search is always included, so a caller with no filter has to pass some string for it.
     */
    fun managerplumenuitem(department_id:String,page_no:String,search:String):HashMap<String,String>{
        var map = HashMap<String, String>()
        map.put("department_id", department_id)
        map.put("page_no", page_no)
        map.put("search", search)
        return map
    }

    fun managerplumenuitemstatusupdate(id:String,pos_status:String,mobile_status:String):HashMap<String,String>{
        var map = HashMap<String, String>()
        map.put("id", id)
        map.put("pos_status", pos_status)
        map.put("mobile_status", mobile_status)
        return map
    }
    fun logout():HashMap<String,String>{
        var map = HashMap<String, String>()
        return map
    }



    /**
     * The credentials go into the form body in plain form. The device_token is whatever string the
     * caller supplies.
     */
    fun ownerlogin(username:String,password:String,device_token:String):HashMap<String,String>{
        var map = HashMap<String, String>()
        map.put(KEY_DEVICE_TYPE, DEVICE_TYPE)
        map.put("username", username)
        map.put("password", password)
        map.put("device_token", device_token)
        return map
    }

    /**
     * dashboard, sales, customers and products build identical maps with the same three date
     * fields. Only the endpoint they are posted to differs.
     */
    fun dashboard(start_date:String,end_date:String,filter_date:String):HashMap<String,String>{
        var map = HashMap<String, String>()
        map.put("start_date", start_date)
        map.put("end_date", end_date)
        map.put("filter_date", filter_date)
        return map
    }

    fun sales(start_date:String,end_date:String,filter_date:String):HashMap<String,String>{
        var map = HashMap<String, String>()
        map.put("start_date", start_date)
        map.put("end_date", end_date)
        map.put("filter_date", filter_date)
        return map
    }

    fun customers(start_date:String,end_date:String,filter_date:String):HashMap<String,String>{
        var map = HashMap<String, String>()
        map.put("start_date", start_date)
        map.put("end_date", end_date)
        map.put("filter_date", filter_date)
        return map
    }

    fun products(start_date:String,end_date:String,filter_date:String):HashMap<String,String>{
        var map = HashMap<String, String>()
        map.put("start_date", start_date)
        map.put("end_date", end_date)
        map.put("filter_date", filter_date)
        return map
    }

    /**
     * status is posted as given. No mapping or validation happens here.
     */
    fun storestatuschange(status:String):HashMap<String,String>{
        var map = HashMap<String, String>()
        map.put("status", status)
        return map
    }

    fun getterminals():HashMap<String,String>{
        var map = HashMap<String, String>()
        return map
    }

    /**
     * terminal_id is expected to be an id from the getterminals result.
     */
    fun onemincashin(terminal_id:String):HashMap<String,String>{
        var map = HashMap<String, String>()
        map.put("terminal_id", terminal_id)
        return map
    }

    /**
     * This sends the same terminal_id as onemincashin, plus a filter_date for the day being
     * closed.
     */
    fun endoftheday(terminal_id:String,filter_date:String):HashMap<String,String>{
        var map = HashMap<String, String>()
        map.put("terminal_id", terminal_id)
        map.put("filter_date", filter_date)
        return map
    }



}
