package tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle

import ads.AppOpenAdManager

import java.lang.ref.WeakReference

class ActivityTracker(private val manager: AppOpenAdManager) : Application.ActivityLifecycleCallbacks {
    override fun onActivityStarted(activity: Activity) {
        manager.activityRef = WeakReference(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
