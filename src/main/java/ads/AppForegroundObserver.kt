package ads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppForegroundObserver(private val task: () -> Unit) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) = task()
}
