/*
 * One lifecycle observer whose work is chosen by type. Type 0 removes argsf from its host on
 * ON_DESTROY. Type 1 sets or clears flags on owner according to the current state, and on
 * destruction cancels the job in argsf. Any other type runs setup on ON_CREATE. owner and argsf
 * are cast per branch, so a mismatched type throws ClassCastException.
 */
package ui.viewtree

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

public class LifecycleCallbackObserver(
  private val owner: Any,
  private val type: Int,
  private val argsf: Any
) : LifecycleEventObserver {

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (type) {
      0 -> { // Provider removal on destroy
        val host = owner as ProviderHost
        if (event === Lifecycle.Event.ON_DESTROY) host.removeProvider(argsf as HostedProvider)
      }
      1 -> { // Dispatch queue bound to the lifecycle
        if (source.lifecycle.currentState !== Lifecycle.State.DESTROYED) {
          // DESTROYED is ruled out above, so only INITIALIZED falls below CREATED here.
          if (source.lifecycle.currentState.compareTo(Lifecycle.State.CREATED) < 0) (owner as androidx.lifecycle.s_2).b.a = true
          else (owner as androidx.lifecycle.s_2).b.apply {
            // Runs a() only when a is set and b is not; if both are set it throws.
            if (a) if (!b) { a = false; a() } else throw IllegalStateException("Cannot resume a finished dispatcher")
          }
        } else {
          (argsf as Job).cancel(null)
          (owner as androidx.lifecycle.s_2).a()
        }
      }
      else -> { // Back invoked dispatcher
        val dispatcher = owner as b.B_2
        val host = argsf as b.p_2
        if (event === Lifecycle.Event.ON_CREATE) {
          dispatcher.e = b.h.a.a(host)
          dispatcher.d(dispatcher.g)
        }
      }
    }
  }
}
