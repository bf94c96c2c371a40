/*
 * Holds the base address and the relative endpoint paths that the POST annotations in ApiInterface
 * use. Retrofit resolves each path against BASE_URL, so the paths have no leading slash.
 */
package com.ralvaro.limerr.api

object APIConstants {

    /**
     * The trailing slash is needed so that the v1 segment is kept when Retrofit resolves relative
     * paths against this base.
     */
    const val BASE_URL = "https://backend.example/api/mobile/v1/"

    /**
     * These values are const because annotation arguments must be compile-time constants.
     */
    const val OWNERLOGIN="ownerlogin"
    const val DASHBOARD="dashboard"
    const val SALES="sales"
    const val CUSTOMERS="customers"
    const val PRODUCTS="products"
    const val ONEMINCASHIN="one-min-cash-in"
    const val ENDOFTHEDAY="end-of-the-day"
    const val GETTERMINALS="get-terminals"
    const val STORESTATUSCHANGE="store-status-change"
    const val LOGOUT="logout"
    const val MANAGERORDERLIST="manager-order-list"
    const val MANAGERPLUCATEGORYLIST="manager-plucategorylist"
    const val MANAGERPLUMENUITEM="manager-plumenuitem"
    const val MANAGERORDERDETAIL="manager-order-detail"
    const val MANAGERORDERSTATUSUPDATE="manager-order-status-update"
    const val CANCELORDERREASON="cancel-order-reason"
    const val RIDERLIST="riderlist"
    const val ORDERASSIGN="orderassign"
    const val MANAGERPLUCATEGORYSTATUSUPDATE="manager-plucategory-status-update"
    const val MANAGERPLUMENUITEMSTATUSUPDATE="manager-plumenuitem-status-update"

}
