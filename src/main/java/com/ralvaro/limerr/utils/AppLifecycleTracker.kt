/*
 * Logs each activity lifecycle event under the tag "AppLifecycleTracker" once it is registered
 * with an Application. It keeps no state, and it does not use the activity or the bundles it is
 * given.
 */
package com.ralvaro.limerr.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

class AppLifecycleTracker : Application.ActivityLifecycleCallbacks
{
    // savedInstanceState is null on a first creation and non-null when the activity is recreated.
    // Here it is only ignored.
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?)
    {
        LogHelper.d("AppLifecycleTracker","onActivityCreated")
    }

    override fun onActivityStarted(activity: Activity)
    {
        LogHelper.d("AppLifecycleTracker","onActivityStarted")
    }

    override fun onActivityResumed(activity: Activity)
    {
        LogHelper.d("AppLifecycleTracker","onActivityResumed")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle)
    {
        LogHelper.d("AppLifecycleTracker","onActivitySaveInstanceState")
    }

    override fun onActivityPaused(activity: Activity)
    {
        LogHelper.d("AppLifecycleTracker","onActivityPaused")
    }

    override fun onActivityStopped(activity: Activity)
    {
        LogHelper.d("AppLifecycleTracker","onActivityStopped")
    }

    override fun onActivityDestroyed(activity: Activity)
    {
        LogHelper.d("AppLifecycleTracker","onActivityDestroyed")
    }

}
