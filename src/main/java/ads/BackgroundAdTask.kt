/*
 * Shows the manager's ready app-open ad on the tracked activity, if that activity is still alive,
 * and sets isShown. If no ad has loaded yet, it starts a load instead.
 */
package ads

class BackgroundAdTask(private val manager: AppOpenAdManager) : () -> Unit {
    override fun invoke() {
        if (!manager.isShown) {
            val activity = manager.activityRef?.get()
            if (activity != null) {
                val ad = manager.appOpenAd
                if (ad != null) {
                    ad.setAdEventListener(manager.listener)
                    ad.show(activity)
                    manager.isShown = true
                } else {
                    manager.loadAd()
                }
            }
        }
    }
}
